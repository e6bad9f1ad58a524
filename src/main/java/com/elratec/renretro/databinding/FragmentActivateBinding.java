/*
 * Wraps fragment_activate, a RelativeLayout root, and exposes sixteen children as typed final
 * fields. They include the app's own channel view, rewarded button and progress bar, a
 * RippleBackground, a CardView, an image and a text view, three limit text views, and several
 * LinearLayout and FrameLayout containers. inflate creates the tree and hands its root to bind,
 * which looks up each child in declaration order. bind returns a binding only when all sixteen are
 * present; otherwise it throws a NullPointerException naming the first missing ID. A view found
 * under an expected ID but of another class throws a ClassCastException instead.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.elratec.renretro.R;
import com.elratec.renretro.ui.BIDMainChannelView;
import com.elratec.renretro.ui.BIDProgressBar;
import com.elratec.renretro.ui.BIDRewardedButton;
import com.skyfishjy.library.RippleBackground;

public final class FragmentActivateBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final BIDMainChannelView channelView;

    @NonNull
    public final FrameLayout containerGoldAmount;

    @NonNull
    public final LinearLayout containerLimits;

    /**
     * content is a RippleBackground from the skyfishjy library, so the layout must declare that
     * class (or a subclass) under R.id.content.
     */
    @NonNull
    public final RippleBackground content;

    @NonNull
    public final ImageView imgCall;

    @NonNull
    public final AppCompatTextView limitAddDoubletime;

    @NonNull
    public final AppCompatTextView limitAddFriend;

    @NonNull
    public final AppCompatTextView limitGold;

    @NonNull
    public final LinearLayout lytPlus;

    @NonNull
    public final LinearLayout lytPlusRoot;

    @NonNull
    public final LinearLayout lytProgress;

    @NonNull
    public final BIDRewardedButton rewardedButton;

    @NonNull
    public final LinearLayout secondChanceVoice;

    @NonNull
    public final TextView txCall;

    @NonNull
    public final CardView viewCallCenter;

    @NonNull
    public final BIDProgressBar viewProgressBar;

    /**
     * Private; only bind creates instances, after checking each of the seventeen arguments (the
     * root plus sixteen children) for null.
     */
    private FragmentActivateBinding(@NonNull RelativeLayout rootView,
            @NonNull BIDMainChannelView channelView,
            @NonNull FrameLayout containerGoldAmount,
            @NonNull LinearLayout containerLimits, @NonNull RippleBackground content,
            @NonNull ImageView imgCall, @NonNull AppCompatTextView limitAddDoubletime,
            @NonNull AppCompatTextView limitAddFriend, @NonNull AppCompatTextView limitGold,
            @NonNull LinearLayout lytPlus, @NonNull LinearLayout lytPlusRoot,
            @NonNull LinearLayout lytProgress, @NonNull BIDRewardedButton rewardedButton,
            @NonNull LinearLayout secondChanceVoice, @NonNull TextView txCall,
            @NonNull CardView viewCallCenter, @NonNull BIDProgressBar viewProgressBar) {
        this.rootView = rootView;
        this.channelView = channelView;
        this.containerGoldAmount = containerGoldAmount;
        this.containerLimits = containerLimits;
        this.content = content;
        this.imgCall = imgCall;
        this.limitAddDoubletime = limitAddDoubletime;
        this.limitAddFriend = limitAddFriend;
        this.limitGold = limitGold;
        this.lytPlus = lytPlus;
        this.lytPlusRoot = lytPlusRoot;
        this.lytProgress = lytProgress;
        this.rewardedButton = rewardedButton;
        this.secondChanceVoice = secondChanceVoice;
        this.txCall = txCall;
        this.viewCallCenter = viewCallCenter;
        this.viewProgressBar = viewProgressBar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates detached and unparented by delegating with null and false.
     */
    @NonNull
    public static FragmentActivateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentActivateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is never requested from the inflater, because that form returns the parent,
        // and bind would then look for children and cast to RelativeLayout on the wrong view;
        // attaching happens by hand on the next lines.
        View root = inflater.inflate(R.layout.fragment_activate, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentActivateBinding bind(@NonNull View rootView) {
        // id is updated before each lookup and is the only thing the error path reads, so a break
        // at any check reports that check's ID. With several children missing, only the first in
        // this order is reported.
        int id;
        missingId: {
            id = R.id.channelView;
            // findViewById infers its type from the variable, so a view of another class under
            // this ID throws a ClassCastException here rather than reaching the missing-ID error;
            // the same holds for each lookup below.
            BIDMainChannelView channelView = rootView.findViewById(id);
            if (channelView == null) {
                break missingId;
            }

            id = R.id.containerGoldAmount;
            FrameLayout containerGoldAmount = rootView.findViewById(id);
            if (containerGoldAmount == null) {
                break missingId;
            }

            id = R.id.containerLimits;
            LinearLayout containerLimits = rootView.findViewById(id);
            if (containerLimits == null) {
                break missingId;
            }

            id = R.id.content;
            RippleBackground content = rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }

            id = R.id.imgCall;
            ImageView imgCall = rootView.findViewById(id);
            if (imgCall == null) {
                break missingId;
            }

            // The XML IDs keep underscores that the field names drop, e.g. limit_addDoubletime
            // becomes limitAddDoubletime and limit_gold becomes limitGold, so search the layout
            // for the underscore form.
            id = R.id.limit_addDoubletime;
            AppCompatTextView limitAddDoubletime = rootView.findViewById(id);
            if (limitAddDoubletime == null) {
                break missingId;
            }

            id = R.id.limit_addFriend;
            AppCompatTextView limitAddFriend = rootView.findViewById(id);
            if (limitAddFriend == null) {
                break missingId;
            }

            id = R.id.limit_gold;
            AppCompatTextView limitGold = rootView.findViewById(id);
            if (limitGold == null) {
                break missingId;
            }

            id = R.id.lytPlus;
            LinearLayout lytPlus = rootView.findViewById(id);
            if (lytPlus == null) {
                break missingId;
            }

            id = R.id.lytPlusRoot;
            LinearLayout lytPlusRoot = rootView.findViewById(id);
            if (lytPlusRoot == null) {
                break missingId;
            }

            id = R.id.lytProgress;
            LinearLayout lytProgress = rootView.findViewById(id);
            if (lytProgress == null) {
                break missingId;
            }

            id = R.id.rewardedButton;
            BIDRewardedButton rewardedButton = rootView.findViewById(id);
            if (rewardedButton == null) {
                break missingId;
            }

            id = R.id.secondChanceVoice;
            LinearLayout secondChanceVoice = rootView.findViewById(id);
            if (secondChanceVoice == null) {
                break missingId;
            }

            id = R.id.txCall;
            TextView txCall = rootView.findViewById(id);
            if (txCall == null) {
                break missingId;
            }

            id = R.id.viewCallCenter;
            CardView viewCallCenter = rootView.findViewById(id);
            if (viewCallCenter == null) {
                break missingId;
            }

            // This is the last lookup, so reaching the return below means all sixteen children
            // were found.
            id = R.id.viewProgressBar;
            BIDProgressBar viewProgressBar = rootView.findViewById(id);
            if (viewProgressBar == null) {
                break missingId;
            }

            // Arguments must follow constructor order. Three AppCompatTextViews and five
            // LinearLayouts share types, so putting two of them in the wrong order would still
            // compile but attach the fields to the wrong views. The root must be a RelativeLayout
            // for the cast.
            return new FragmentActivateBinding((RelativeLayout) rootView, channelView,
                    containerGoldAmount, containerLimits, content, imgCall, limitAddDoubletime,
                    limitAddFriend, limitGold, lytPlus, lytPlusRoot, lytProgress, rewardedButton,
                    secondChanceVoice, txCall, viewCallCenter, viewProgressBar);
        }
        // The name is package-qualified, e.g. a missing progress bar gives a message ending in
        // ":id/viewProgressBar".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
