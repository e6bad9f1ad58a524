/*
 * Binds the nine child views of the dialog_second_chance_incoming_call layout, rooted in a
 * RelativeLayout, to typed fields. These are a BIDAvatar and its LinearLayout container, a call
 * type icon, content, nickname and title texts, and the block, cancel and okey buttons. Both
 * inflate overloads end in bind, which looks up each id in a fixed order and returns a binding
 * only when every lookup succeeds. On the first null result, bind throws NullPointerException
 * carrying that id's resource name. The cancel, nickname and okey ids come from the
 * dormedor.com.amr_adapter_prinerel R class; the rest come from the app's R.
 */
package com.elratec.renretro.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.elratec.renretro.R;
import com.elratec.renretro.ui.newdesign.custom.BIDAvatar;

public final class DialogSecondChanceIncomingCallBinding implements ViewBinding {
    /**
     * Root view; bind casts its argument to RelativeLayout, so another root type fails there.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * BIDAvatar is the app's own view class from ui.newdesign.custom; the assignment in bind casts
     * to it.
     */
    @NonNull
    public final BIDAvatar avatar;

    @NonNull
    public final LinearLayout avatarPart;

    @NonNull
    public final AppCompatButton block;

    @NonNull
    public final ImageView callTypeIcon;

    /**
     * Filled from dormedor.com.amr_adapter_prinerel.R.id.checkErrors.
     */
    @NonNull
    public final AppCompatButton cancel;

    @NonNull
    public final TextView contentText;

    /**
     * Filled from dormedor.com.amr_adapter_prinerel.R.id.rewarded_interstitial_control_view.
     */
    @NonNull
    public final TextView nickname;

    /**
     * Filled from dormedor.com.amr_adapter_prinerel.R.id.scrollIndicatorUp.
     */
    @NonNull
    public final AppCompatButton okey;

    @NonNull
    public final TextView txTitle;

    private DialogSecondChanceIncomingCallBinding(@NonNull RelativeLayout rootView, @NonNull BIDAvatar avatar,
            @NonNull LinearLayout avatarPart, @NonNull AppCompatButton block, @NonNull ImageView callTypeIcon,
            @NonNull AppCompatButton cancel, @NonNull TextView contentText, @NonNull TextView nickname,
            @NonNull AppCompatButton okey, @NonNull TextView txTitle) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.avatarPart = avatarPart;
        this.block = block;
        this.callTypeIcon = callTypeIcon;
        this.cancel = cancel;
        this.contentText = contentText;
        this.nickname = nickname;
        this.okey = okey;
        this.txTitle = txTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with no parent and no attaching.
     */
    @NonNull
    public static DialogSecondChanceIncomingCallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSecondChanceIncomingCallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view itself; addView below does it on request, so parent
        // must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_second_chance_incoming_call, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @SuppressLint("ResourceType")
    @NonNull
    public static DialogSecondChanceIncomingCallBinding bind(@NonNull View rootView) {
        // Reassigned before each of the nine lookups, so after a failed lookup it names the view
        // that was not found.
        int id;
        missingId: {
            // Lookups run in the field order. A view whose id exists but whose class differs from
            // the field type throws ClassCastException at its assignment instead of counting as
            // missing.
            id = R.id.avatar;
            BIDAvatar avatar = rootView.findViewById(R.id.avatar);
            if (avatar != null) {
                id = R.id.avatarPart;
                LinearLayout avatarPart = rootView.findViewById(R.id.avatarPart);
                if (avatarPart != null) {
                    id = R.id.block;
                    AppCompatButton block = rootView.findViewById(R.id.block);
                    if (block != null) {
                        id = R.id.callTypeIcon;
                        ImageView callTypeIcon = rootView.findViewById(R.id.callTypeIcon);
                        if (callTypeIcon != null) {
                            // Uses the external checkErrors id; findViewById only compares the int
                            // value, whichever R class declares it.
                            id = dormedor.com.amr_adapter_prinerel.R.id.checkErrors;
                            AppCompatButton cancel = rootView.findViewById(dormedor.com.amr_adapter_prinerel.R.id.checkErrors);
                            if (cancel != null) {
                                id = R.id.contentText;
                                TextView contentText = rootView.findViewById(R.id.contentText);
                                if (contentText != null) {
                                    // The nickname text is taken from the view with the external
                                    // rewarded_interstitial_control_view id.
                                    id = dormedor.com.amr_adapter_prinerel.R.id.rewarded_interstitial_control_view;
                                    TextView nickname = rootView.findViewById(dormedor.com.amr_adapter_prinerel.R.id.rewarded_interstitial_control_view);
                                    if (nickname != null) {
                                        // The okey button is taken from the external
                                        // scrollIndicatorUp id.
                                        id = dormedor.com.amr_adapter_prinerel.R.id.scrollIndicatorUp;
                                        AppCompatButton okey = rootView.findViewById(dormedor.com.amr_adapter_prinerel.R.id.scrollIndicatorUp);
                                        if (okey != null) {
                                            id = R.id.tx_title;
                                            TextView txTitle = rootView.findViewById(R.id.tx_title);
                                            if (txTitle != null) {
                                                // Every lookup succeeded; the root cast to
                                                // RelativeLayout happens here.
                                                return new DialogSecondChanceIncomingCallBinding((RelativeLayout) rootView,
                                                        avatar, avatarPart, block, callTypeIcon, cancel, contentText,
                                                        nickname, okey, txTitle);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when one of the nine lookups returned null.
            break missingId;
        }
        // For example, if block is missing, id is R.id.block, and its full resource name ends the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
