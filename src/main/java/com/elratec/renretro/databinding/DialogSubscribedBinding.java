/*
 * Binds the ten child views of the dialog_subscribed layout, rooted in a LinearLayout, to typed
 * fields. These are an image, two LinearLayouts, a RelativeLayout, an ok button, three texts and
 * the app's BIDTextView. The inflate overloads inflate the layout and pass its root to bind. bind
 * checks each id in order, and a single null lookup ends the chain and produces a
 * NullPointerException naming that id. Only when every lookup succeeds does bind create the
 * binding, whose final fields never change afterwards. One id, for linearLayoutVideoCall, comes
 * from the dormedor.com.amr_adapter_prinerel R class.
 */
package com.elratec.renretro.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elratec.renretro.R;
import com.elratec.renretro.ui.BIDTextView;

public final class DialogSubscribedBinding implements ViewBinding {
    /**
     * Root of the layout; a root that is not a LinearLayout makes the cast in bind throw
     * ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgClouds;

    /**
     * Filled from dormedor.com.amr_adapter_prinerel.R.id.native_icon_and_text_layout, not an id
     * named after the field.
     */
    @NonNull
    public final LinearLayout linearLayoutVideoCall;

    @NonNull
    public final Button okBtn;

    @NonNull
    public final TextView rejectCallDescription;

    /**
     * Typed as LinearLayout, while relativeLayoutID below is a RelativeLayout; each assignment in
     * bind casts to its field's type.
     */
    @NonNull
    public final LinearLayout relID;

    @NonNull
    public final RelativeLayout relativeLayoutID;

    @NonNull
    public final TextView textViewAddFriendLimit;

    @NonNull
    public final TextView textViewDoubletimeLimit;

    /**
     * BIDTextView is the app's own class from com.elratec.renretro.ui.
     */
    @NonNull
    public final BIDTextView tx;

    private DialogSubscribedBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgClouds,
            @NonNull LinearLayout linearLayoutVideoCall, @NonNull Button okBtn,
            @NonNull TextView rejectCallDescription, @NonNull LinearLayout relID,
            @NonNull RelativeLayout relativeLayoutID, @NonNull TextView textViewAddFriendLimit,
            @NonNull TextView textViewDoubletimeLimit, @NonNull BIDTextView tx) {
        this.rootView = rootView;
        this.imgClouds = imgClouds;
        this.linearLayoutVideoCall = linearLayoutVideoCall;
        this.okBtn = okBtn;
        this.rejectCallDescription = rejectCallDescription;
        this.relID = relID;
        this.relativeLayoutID = relativeLayoutID;
        this.textViewAddFriendLimit = textViewAddFriendLimit;
        this.textViewDoubletimeLimit = textViewDoubletimeLimit;
        this.tx = tx;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating without a parent and without attaching.
     */
    @NonNull
    public static DialogSubscribedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSubscribedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates unattached and calls addView only on request; parent is dereferenced then, so
        // it must be non-null.
        View root = inflater.inflate(R.layout.dialog_subscribed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @SuppressLint("ResourceType")
    @NonNull
    public static DialogSubscribedBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so the exception after the block names the first
        // view not found.
        int id;
        missingId: {
            id = R.id.imgClouds;
            ImageView imgClouds = rootView.findViewById(R.id.imgClouds);
            if (imgClouds != null) {
                // linearLayoutVideoCall is found by an id from the external
                // dormedor.com.amr_adapter_prinerel R class; findViewById only matches the int
                // value.
                id = dormedor.com.amr_adapter_prinerel.R.id.native_icon_and_text_layout;
                LinearLayout linearLayoutVideoCall = rootView.findViewById(dormedor.com.amr_adapter_prinerel.R.id.native_icon_and_text_layout);
                if (linearLayoutVideoCall != null) {
                    id = R.id.okBtn;
                    Button okBtn = rootView.findViewById(R.id.okBtn);
                    if (okBtn != null) {
                        id = R.id.rejectCallDescription;
                        TextView rejectCallDescription = rootView.findViewById(R.id.rejectCallDescription);
                        if (rejectCallDescription != null) {
                            id = R.id.relID;
                            LinearLayout relID = rootView.findViewById(R.id.relID);
                            if (relID != null) {
                                id = R.id.relativeLayoutID;
                                // Assigning to RelativeLayout casts the result, so a view with
                                // this id of another class throws ClassCastException rather than
                                // counting as missing.
                                RelativeLayout relativeLayoutID = rootView.findViewById(R.id.relativeLayoutID);
                                if (relativeLayoutID != null) {
                                    id = R.id.textViewAddFriendLimit;
                                    TextView textViewAddFriendLimit = rootView.findViewById(R.id.textViewAddFriendLimit);
                                    if (textViewAddFriendLimit != null) {
                                        id = R.id.textViewDoubletimeLimit;
                                        TextView textViewDoubletimeLimit = rootView.findViewById(R.id.textViewDoubletimeLimit);
                                        if (textViewDoubletimeLimit != null) {
                                            id = R.id.tx;
                                            // The last of the ten lookups; the view must be a
                                            // BIDTextView or the assignment throws.
                                            BIDTextView tx = rootView.findViewById(R.id.tx);
                                            if (tx != null) {
                                                // Every lookup succeeded; the root is cast to
                                                // LinearLayout as the binding is built.
                                                return new DialogSubscribedBinding((LinearLayout) rootView, imgClouds,
                                                        linearLayoutVideoCall, okBtn, rejectCallDescription, relID,
                                                        relativeLayoutID, textViewAddFriendLimit, textViewDoubletimeLimit, tx);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup returned null, leaving id at that view's id.
            break missingId;
        }
        // For example, if okBtn is absent, id is R.id.okBtn and its resource name goes into the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
