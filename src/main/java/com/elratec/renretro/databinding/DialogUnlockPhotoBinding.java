/*
 * Binds the views of the dialog_unlock_photo layout, rooted in a CardView, to typed fields for the
 * buyGold and dismiss buttons, title and description texts and a line. The inflate overloads
 * inflate the layout, add it to a parent only when asked, and hand the root to bind. bind looks up
 * each of the five ids in turn and returns a new binding only if none is missing; otherwise it
 * throws NullPointerException with the first missing id's resource name.
 */
package com.elratec.renretro.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.elratec.renretro.R;

public final class DialogUnlockPhotoBinding implements ViewBinding {
    /**
     * Root view; bind casts the given view to CardView, which throws ClassCastException for any
     * other root type.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final AppCompatButton buyGoldButton;

    @NonNull
    public final TextView description;

    /**
     * Filled from R.id.end, not an id named dismiss.
     */
    @NonNull
    public final AppCompatButton dismiss;

    @NonNull
    public final View line;

    @NonNull
    public final TextView title;

    /**
     * Only bind constructs instances, once each lookup has returned non-null.
     */
    private DialogUnlockPhotoBinding(@NonNull CardView rootView, @NonNull AppCompatButton buyGoldButton,
            @NonNull TextView description, @NonNull AppCompatButton dismiss, @NonNull View line,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.buyGoldButton = buyGoldButton;
        this.description = description;
        this.dismiss = dismiss;
        this.line = line;
        this.title = title;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent and without attaching.
     */
    @NonNull
    public static DialogUnlockPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUnlockPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches the root; addView below does that, so parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_unlock_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @SuppressLint("ResourceType")
    @NonNull
    public static DialogUnlockPhotoBinding bind(@NonNull View rootView) {
        // Reassigned before each lookup, so when one returns null it still names that view for the
        // message.
        int id;
        missingId: {
            id = R.id.buyGoldButton;
            AppCompatButton buyGoldButton = rootView.findViewById(R.id.buyGoldButton);
            if (buyGoldButton != null) {
                id = R.id.description;
                TextView description = rootView.findViewById(R.id.description);
                if (description != null) {
                    // The dismiss button is looked up by R.id.end.
                    id = R.id.end;
                    AppCompatButton dismiss = rootView.findViewById(R.id.end);
                    if (dismiss != null) {
                        id = R.id.line;
                        View line = rootView.findViewById(R.id.line);
                        if (line != null) {
                            id = R.id.title;
                            TextView title = rootView.findViewById(R.id.title);
                            if (title != null) {
                                // All five lookups succeeded; the root cast to CardView happens
                                // here.
                                return new DialogUnlockPhotoBinding((CardView) rootView, buyGoldButton, description, dismiss, line, title);
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // For example, if only buyGoldButton is missing, id stays R.id.buyGoldButton, and its
        // resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
