/*
 * Binds the views of the dialog_retrive_friend layout, whose root is a CardView, to typed fields
 * for an avatar, a line, a nickname text, an okey button and a title. Both inflate overloads
 * inflate the layout and hand the root to bind. bind finds each view by id in a fixed order and
 * returns a new binding only if all five exist; otherwise it throws NullPointerException naming
 * the missing id. Two of the ids come from the dormedor.com.amr_adapter_prinerel R class instead
 * of the app's own R.
 */
package com.elratec.renretro.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.elratec.renretro.R;
import com.elratec.renretro.ui.newdesign.custom.BIDAvatar;

public final class DialogRetriveFriendBinding implements ViewBinding {
    /**
     * Root view, cast from the view given to bind; a non-CardView root makes that cast throw.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final BIDAvatar avatar;

    @NonNull
    public final View line;

    @NonNull
    public final TextView nickname;

    @NonNull
    public final Button okeyButton;

    @NonNull
    public final TextView title;

    /**
     * Private, so bind is the only way to get an instance, and it always passes non-null views.
     */
    private DialogRetriveFriendBinding(@NonNull CardView rootView, @NonNull BIDAvatar avatar, @NonNull View line, @NonNull TextView nickname, @NonNull Button okeyButton, @NonNull TextView title) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.line = line;
        this.nickname = nickname;
        this.okeyButton = okeyButton;
        this.title = title;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with no parent and no attaching.
     */
    @NonNull
    public static DialogRetriveFriendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRetriveFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached and added to parent only when asked, and bind runs in
        // both cases. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_retrive_friend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @SuppressLint("ResourceType")
    @NonNull
    public static DialogRetriveFriendBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up, so the exception after the block can name the first view
        // that was not found.
        int id;
        missingId: {
            id = R.id.avatar;
            BIDAvatar avatar = rootView.findViewById(R.id.avatar);
            if (avatar != null) {
                id = R.id.line;
                View line = rootView.findViewById(R.id.line);
                if (line != null) {
                    // nickname is located by an id from dormedor.com.amr_adapter_prinerel.R.
                    // findViewById compares only the int value, so the declaring R class does not
                    // change the search.
                    id = dormedor.com.amr_adapter_prinerel.R.id.rewarded_interstitial_control_view;
                    TextView nickname = rootView.findViewById(dormedor.com.amr_adapter_prinerel.R.id.rewarded_interstitial_control_view);
                    if (nickname != null) {
                        id = dormedor.com.amr_adapter_prinerel.R.id.scrollView;
                        // Assigning to Button casts the result, so a view with this id of another
                        // class throws ClassCastException instead of yielding null.
                        Button okeyButton = rootView.findViewById(dormedor.com.amr_adapter_prinerel.R.id.scrollView);
                        if (okeyButton != null) {
                            id = R.id.title;
                            TextView title = rootView.findViewById(R.id.title);
                            if (title != null) {
                                return new DialogRetriveFriendBinding((CardView) rootView, avatar, line, nickname, okeyButton, title);
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // For example, if only the title lookup fails, id is R.id.title and its resource name goes
        // into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
