/*
 * Gives typed access to the views of the fragment_in_call layout, so callers read fields instead
 * of searching the tree themselves. Creation starts in inflate, which builds the view tree from
 * the layout resource and hands its root to bind. bind finds each required child by ID and only
 * then calls the private constructor, so any instance that exists has every field set. The root
 * must be a RelativeLayout, because bind casts it to that type and exposes it through both getRoot
 * and the lytRoot field. Instances share no state; each one is tied to the single view tree it was
 * bound to.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.elratec.renretro.R;
import com.elratec.renretro.ScrollViewText;
import com.elratec.renretro.ui.CustomProgressBar;
import com.elratec.renretro.ui.newdesign.custom.SpeakerView;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Every public field is
 * final and assigned once in the constructor, so each keeps pointing at the view found at bind
 * time even if the tree is later changed.
 */
public final class FragmentInCallBinding implements ViewBinding {
    /**
     * Kept private and returned through getRoot; it is the same object as lytRoot, because bind
     * passes the cast root view for both.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout aboveContent;

    @NonNull
    public final TextView addFreindText;

    @NonNull
    public final CardView addFriendCard;

    @NonNull
    public final LinearLayout addFriendLyt;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final LottieAnimationView animationViewCoin;

    @NonNull
    public final RoundedImageView avatarChange;

    @NonNull
    public final CardView btnFinishCall;

    @NonNull
    public final RelativeLayout centerView;

    @NonNull
    public final LinearLayout channelLyt;

    @NonNull
    public final ScrollViewText channelName;

    @NonNull
    public final CustomProgressBar circularProgressView;

    @NonNull
    public final LottieAnimationView coinSentAnim;

    @NonNull
    public final RelativeLayout containerBadge;

    @NonNull
    public final CardView doubleBtnLyt;

    @NonNull
    public final TextView doubleTxt;

    @NonNull
    public final ImageView finishText;

    @NonNull
    public final TextView friendName;

    @NonNull
    public final TextView goldAmnt;

    @NonNull
    public final CardView heartCardView;

    @NonNull
    public final ImageView heartImage;

    @NonNull
    public final LinearLayout heartLyt;

    /**
     * Typed as AppCompatTextView rather than TextView, so callers can use AppCompat-specific
     * methods without a cast; the assignment in bind checks that the view really is that class.
     */
    @NonNull
    public final AppCompatTextView inCallTotalLikeCount;

    @NonNull
    public final ImageView levelBadge;

    @NonNull
    public final TextView levelBar;

    @NonNull
    public final LinearLayout likeCountContainer;

    /**
     * Unlike the other fields, this one is not looked up as a child: bind assigns it the root view
     * itself, so lytRoot and getRoot() return the same RelativeLayout.
     */
    @NonNull
    public final RelativeLayout lytRoot;

    @NonNull
    public final ImageView micRec;

    @NonNull
    public final TextView myTimeText;

    @NonNull
    public final ImageView premiumImage;

    @NonNull
    public final CardView sencCoinLyt;

    @NonNull
    public final SpeakerView speakerView;

    @NonNull
    public final TextView txRemainingTime;

    @NonNull
    public final CardView viewCallCenter;

    /**
     * Private so that only bind creates instances, and only after checking each argument for null.
     * The argument order must match the call in bind exactly, since many parameters share a type
     * and swapping two of the same type would still compile.
     */
    private FragmentInCallBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout aboveContent,
            @NonNull TextView addFreindText, @NonNull CardView addFriendCard, @NonNull LinearLayout addFriendLyt,
            @NonNull LottieAnimationView animationView, @NonNull LottieAnimationView animationViewCoin,
            @NonNull RoundedImageView avatarChange, @NonNull CardView btnFinishCall,
            @NonNull RelativeLayout centerView, @NonNull LinearLayout channelLyt, @NonNull ScrollViewText channelName,
            @NonNull CustomProgressBar circularProgressView, @NonNull LottieAnimationView coinSentAnim,
            @NonNull RelativeLayout containerBadge, @NonNull CardView doubleBtnLyt, @NonNull TextView doubleTxt,
            @NonNull ImageView finishText, @NonNull TextView friendName, @NonNull TextView goldAmnt,
            @NonNull CardView heartCardView, @NonNull ImageView heartImage, @NonNull LinearLayout heartLyt,
            @NonNull AppCompatTextView inCallTotalLikeCount, @NonNull ImageView levelBadge, @NonNull TextView levelBar,
            @NonNull LinearLayout likeCountContainer, @NonNull RelativeLayout lytRoot, @NonNull ImageView micRec,
            @NonNull TextView myTimeText, @NonNull ImageView premiumImage, @NonNull CardView sencCoinLyt,
            @NonNull SpeakerView speakerView, @NonNull TextView txRemainingTime, @NonNull CardView viewCallCenter) {
        this.rootView = rootView;
        this.aboveContent = aboveContent;
        this.addFreindText = addFreindText;
        this.addFriendCard = addFriendCard;
        this.addFriendLyt = addFriendLyt;
        this.animationView = animationView;
        this.animationViewCoin = animationViewCoin;
        this.avatarChange = avatarChange;
        this.btnFinishCall = btnFinishCall;
        this.centerView = centerView;
        this.channelLyt = channelLyt;
        this.channelName = channelName;
        this.circularProgressView = circularProgressView;
        this.coinSentAnim = coinSentAnim;
        this.containerBadge = containerBadge;
        this.doubleBtnLyt = doubleBtnLyt;
        this.doubleTxt = doubleTxt;
        this.finishText = finishText;
        this.friendName = friendName;
        this.goldAmnt = goldAmnt;
        this.heartCardView = heartCardView;
        this.heartImage = heartImage;
        this.heartLyt = heartLyt;
        this.inCallTotalLikeCount = inCallTotalLikeCount;
        this.levelBadge = levelBadge;
        this.levelBar = levelBar;
        this.likeCountContainer = likeCountContainer;
        this.lytRoot = lytRoot;
        this.micRec = micRec;
        this.myTimeText = myTimeText;
        this.premiumImage = premiumImage;
        this.sencCoinLyt = sencCoinLyt;
        this.speakerView = speakerView;
        this.txRemainingTime = txRemainingTime;
        this.viewCallCenter = viewCallCenter;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentInCallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentInCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attachToRoot set to false, even when the caller asks for
        // attachment, so that LayoutInflater returns the layout's own root rather than parent.
        // Passing parent still lets the root's layout parameters be generated for that parent's
        // type.
        View root = inflater.inflate(R.layout.fragment_in_call, parent, false);
        // Attachment is done by hand afterwards. When attachToParent is true, parent must not be
        // null, or addView throws a NullPointerException; when it is false, a null parent is
        // allowed.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind receives the inflated root, not parent, so every lookup is confined to this
        // layout's tree.
        return bind(root);
    }

    @NonNull
    public static FragmentInCallBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its ID.
        int id;
        // The labelled block serves as an early exit: each break jumps past the return to the
        // error code below, with id still holding the ID that failed, so one throw site covers all
        // lookups.
        missingId: {
            id = R.id.aboveContent;
            // findChildViewById searches inside rootView's children and returns null when nothing
            // matches. Its result is cast to the variable's type, so a view with the right ID but
            // a different class fails here with ClassCastException rather than producing null. For
            // example, if aboveContent is absent, this first check breaks out at once and no later
            // ID is examined.
            LinearLayout aboveContent = ViewBindings.findChildViewById(rootView, id);
            if (aboveContent == null) {
                break missingId;
            }

            id = R.id.addFreindText;
            TextView addFreindText = ViewBindings.findChildViewById(rootView, id);
            if (addFreindText == null) {
                break missingId;
            }

            id = R.id.addFriendCard;
            CardView addFriendCard = ViewBindings.findChildViewById(rootView, id);
            if (addFriendCard == null) {
                break missingId;
            }

            id = R.id.addFriendLyt;
            LinearLayout addFriendLyt = ViewBindings.findChildViewById(rootView, id);
            if (addFriendLyt == null) {
                break missingId;
            }

            // The lookup depends only on the layout's ID, here animation_view, not on the Java
            // field name, so renaming the field alone would not change which view is found.
            id = R.id.animation_view;
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            id = R.id.animation_view_coin;
            LottieAnimationView animationViewCoin = ViewBindings.findChildViewById(rootView, id);
            if (animationViewCoin == null) {
                break missingId;
            }

            id = R.id.avatar_change;
            RoundedImageView avatarChange = ViewBindings.findChildViewById(rootView, id);
            if (avatarChange == null) {
                break missingId;
            }

            id = R.id.btnFinishCall;
            CardView btnFinishCall = ViewBindings.findChildViewById(rootView, id);
            if (btnFinishCall == null) {
                break missingId;
            }

            id = R.id.centerView;
            RelativeLayout centerView = ViewBindings.findChildViewById(rootView, id);
            if (centerView == null) {
                break missingId;
            }

            id = R.id.channelLyt;
            LinearLayout channelLyt = ViewBindings.findChildViewById(rootView, id);
            if (channelLyt == null) {
                break missingId;
            }

            id = R.id.channelName;
            ScrollViewText channelName = ViewBindings.findChildViewById(rootView, id);
            if (channelName == null) {
                break missingId;
            }

            id = R.id.circularProgressView;
            CustomProgressBar circularProgressView = ViewBindings.findChildViewById(rootView, id);
            if (circularProgressView == null) {
                break missingId;
            }

            id = R.id.coinSentAnim;
            LottieAnimationView coinSentAnim = ViewBindings.findChildViewById(rootView, id);
            if (coinSentAnim == null) {
                break missingId;
            }

            id = R.id.container_badge;
            RelativeLayout containerBadge = ViewBindings.findChildViewById(rootView, id);
            if (containerBadge == null) {
                break missingId;
            }

            id = R.id.doubleBtnLyt;
            CardView doubleBtnLyt = ViewBindings.findChildViewById(rootView, id);
            if (doubleBtnLyt == null) {
                break missingId;
            }

            id = R.id.doubleTxt;
            TextView doubleTxt = ViewBindings.findChildViewById(rootView, id);
            if (doubleTxt == null) {
                break missingId;
            }

            id = R.id.finishText;
            ImageView finishText = ViewBindings.findChildViewById(rootView, id);
            if (finishText == null) {
                break missingId;
            }

            id = R.id.friend_name;
            TextView friendName = ViewBindings.findChildViewById(rootView, id);
            if (friendName == null) {
                break missingId;
            }

            id = R.id.goldAmnt;
            TextView goldAmnt = ViewBindings.findChildViewById(rootView, id);
            if (goldAmnt == null) {
                break missingId;
            }

            id = R.id.heartCardView;
            CardView heartCardView = ViewBindings.findChildViewById(rootView, id);
            if (heartCardView == null) {
                break missingId;
            }

            id = R.id.heartImage;
            ImageView heartImage = ViewBindings.findChildViewById(rootView, id);
            if (heartImage == null) {
                break missingId;
            }

            id = R.id.heartLyt;
            LinearLayout heartLyt = ViewBindings.findChildViewById(rootView, id);
            if (heartLyt == null) {
                break missingId;
            }

            id = R.id.in_call_totalLikeCount;
            AppCompatTextView inCallTotalLikeCount = ViewBindings.findChildViewById(rootView, id);
            if (inCallTotalLikeCount == null) {
                break missingId;
            }

            id = R.id.level_badge;
            ImageView levelBadge = ViewBindings.findChildViewById(rootView, id);
            if (levelBadge == null) {
                break missingId;
            }

            id = R.id.levelBar;
            TextView levelBar = ViewBindings.findChildViewById(rootView, id);
            if (levelBar == null) {
                break missingId;
            }

            id = R.id.like_count_container;
            LinearLayout likeCountContainer = ViewBindings.findChildViewById(rootView, id);
            if (likeCountContainer == null) {
                break missingId;
            }

            // No lookup or null check is needed, because the root itself is reused. If the root is
            // not a RelativeLayout, this cast throws before micRec and the IDs after it are
            // checked.
            RelativeLayout lytRoot = (RelativeLayout) rootView;

            // Lookups continue in the same pattern. Their order matters only for which ID gets
            // reported when several are missing: with both micRec and viewCallCenter absent, the
            // error names micRec.
            id = R.id.micRec;
            ImageView micRec = ViewBindings.findChildViewById(rootView, id);
            if (micRec == null) {
                break missingId;
            }

            id = R.id.myTimeText;
            TextView myTimeText = ViewBindings.findChildViewById(rootView, id);
            if (myTimeText == null) {
                break missingId;
            }

            id = R.id.premiumImage;
            ImageView premiumImage = ViewBindings.findChildViewById(rootView, id);
            if (premiumImage == null) {
                break missingId;
            }

            id = R.id.sencCoinLyt;
            CardView sencCoinLyt = ViewBindings.findChildViewById(rootView, id);
            if (sencCoinLyt == null) {
                break missingId;
            }

            id = R.id.speakerView;
            SpeakerView speakerView = ViewBindings.findChildViewById(rootView, id);
            if (speakerView == null) {
                break missingId;
            }

            id = R.id.txRemainingTime;
            TextView txRemainingTime = ViewBindings.findChildViewById(rootView, id);
            if (txRemainingTime == null) {
                break missingId;
            }

            // Last check; reaching the return below means every child lookup succeeded.
            id = R.id.viewCallCenter;
            CardView viewCallCenter = ViewBindings.findChildViewById(rootView, id);
            if (viewCallCenter == null) {
                break missingId;
            }

            // rootView is cast again here and passed both as the binding's root and as lytRoot, so
            // both refer to one object.
            return new FragmentInCallBinding((RelativeLayout) rootView, aboveContent, addFreindText, addFriendCard,
                    addFriendLyt, animationView, animationViewCoin, avatarChange, btnFinishCall, centerView,
                    channelLyt, channelName, circularProgressView, coinSentAnim, containerBadge, doubleBtnLyt,
                    doubleTxt, finishText, friendName, goldAmnt, heartCardView, heartImage, heartLyt,
                    inCallTotalLikeCount, levelBadge, levelBar, likeCountContainer, lytRoot, micRec, myTimeText,
                    premiumImage, sencCoinLyt, speakerView, txRemainingTime, viewCallCenter);
        }
        // This turns the failing numeric ID into its full resource name, for example
        // "com.elratec.renretro:id/micRec", so the error names the view rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view throws rather than returning null, so bind never yields a partly filled
        // binding and callers can use each field without checking it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
