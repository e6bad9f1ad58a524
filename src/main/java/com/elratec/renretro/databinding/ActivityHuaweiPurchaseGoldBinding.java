/*
 * Turns one inflated screen layout into an object whose public final fields point straight at its
 * views, so callers reach each view through a typed field instead of repeated findViewById calls.
 * Control runs inflate, then bind, then the private constructor: inflate builds the view tree from
 * the layout resource and may attach it to a parent, bind looks up every required id under the
 * root in a fixed order, and the constructor only stores what bind found. Each binding holds
 * references into exactly one view tree and its fields never change, so a rebuilt tree needs a
 * fresh bind call. If any lookup fails, no binding is returned and a NullPointerException naming
 * the first missing id is thrown instead.
 */
package com.elratec.renretro.databinding;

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

import com.airbnb.lottie.LottieAnimationView;
import com.elratec.renretro.R;

/**
 * Implements the ViewBinding contract, whose only required member is getRoot. The constructor is
 * private, so the static inflate and bind methods are the only ways to get an instance, and each
 * of them finishes in bind.
 */
public final class ActivityHuaweiPurchaseGoldBinding implements ViewBinding {
    /**
     * Stores the exact view that was handed to bind, cast to LinearLayout there. It is kept
     * private and exposed through getRoot so callers can pass it to setContentView or add it to a
     * container.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The view fields come in eight sets of six with suffixes 1 to 6: amountgoldID, gold,
     * lottiePromot, packaceID, popularityTextID, priceID, promotionID and promotionText. Every
     * field is final, is assigned once in the constructor, and is non-null whenever a binding
     * exists, because bind throws before constructing if any lookup comes back empty.
     */
    @NonNull
    public final TextView amountgoldID1;

    @NonNull
    public final TextView amountgoldID2;

    @NonNull
    public final TextView amountgoldID3;

    @NonNull
    public final TextView amountgoldID4;

    @NonNull
    public final TextView amountgoldID5;

    @NonNull
    public final TextView amountgoldID6;

    /**
     * Typed as ImageView rather than Button. Click listeners still work on it because
     * setOnClickListener is defined on View.
     */
    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final ImageView gold1;

    @NonNull
    public final ImageView gold2;

    @NonNull
    public final ImageView gold3;

    @NonNull
    public final ImageView gold4;

    @NonNull
    public final ImageView gold5;

    @NonNull
    public final ImageView gold6;

    /**
     * A LinearLayout container. A field's declared type must match the class of the view carrying
     * this id in the layout, or the assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final LinearLayout goldPackagesID;

    @NonNull
    public final TextView haveGoldID;

    @NonNull
    public final ImageView imgClouds;

    /**
     * Typed as LottieAnimationView from the Lottie library, so callers can drive the animation
     * through that class's API. The layout must declare this id on a Lottie view for the lookup in
     * bind to succeed.
     */
    @NonNull
    public final LottieAnimationView lottiePromot1;

    @NonNull
    public final LottieAnimationView lottiePromot2;

    @NonNull
    public final LottieAnimationView lottiePromot3;

    @NonNull
    public final LottieAnimationView lottiePromot4;

    @NonNull
    public final LottieAnimationView lottiePromot5;

    @NonNull
    public final LottieAnimationView lottiePromot6;

    /**
     * RelativeLayout containers. Like the promotionID set, they are grouped views, not text or
     * images, so callers usually toggle visibility or attach listeners on them.
     */
    @NonNull
    public final RelativeLayout packaceID1;

    @NonNull
    public final RelativeLayout packaceID2;

    @NonNull
    public final RelativeLayout packaceID3;

    @NonNull
    public final RelativeLayout packaceID4;

    @NonNull
    public final RelativeLayout packaceID5;

    @NonNull
    public final RelativeLayout packaceID6;

    /**
     * The only field typed as Button. Changing its tag in the layout to another widget breaks bind
     * at the assignment from findViewById.
     */
    @NonNull
    public final Button plusPackID;

    @NonNull
    public final TextView popularityTextID1;

    @NonNull
    public final TextView popularityTextID2;

    @NonNull
    public final TextView popularityTextID3;

    @NonNull
    public final TextView popularityTextID4;

    @NonNull
    public final TextView popularityTextID5;

    @NonNull
    public final TextView popularityTextID6;

    @NonNull
    public final TextView priceID1;

    @NonNull
    public final TextView priceID2;

    @NonNull
    public final TextView priceID3;

    @NonNull
    public final TextView priceID4;

    @NonNull
    public final TextView priceID5;

    @NonNull
    public final TextView priceID6;

    @NonNull
    public final RelativeLayout promotionID1;

    @NonNull
    public final RelativeLayout promotionID2;

    @NonNull
    public final RelativeLayout promotionID3;

    @NonNull
    public final RelativeLayout promotionID4;

    @NonNull
    public final RelativeLayout promotionID5;

    @NonNull
    public final RelativeLayout promotionID6;

    @NonNull
    public final TextView promotionText1;

    @NonNull
    public final TextView promotionText2;

    @NonNull
    public final TextView promotionText3;

    @NonNull
    public final TextView promotionText4;

    @NonNull
    public final TextView promotionText5;

    @NonNull
    public final TextView promotionText6;

    /**
     * relID is a LinearLayout, while relaID and relativeLayoutID just below are RelativeLayouts.
     * Each field type mirrors the tag in the layout, not the name, so edit both together.
     */
    @NonNull
    public final LinearLayout relID;

    @NonNull
    public final RelativeLayout relaID;

    @NonNull
    public final RelativeLayout relativeLayoutID;

    @NonNull
    public final TextView someTEXT;

    @NonNull
    public final TextView textIDM;

    @NonNull
    public final TextView titleID;

    /**
     * A LinearLayout, not a button. Any tap handling on it goes through View's click listener.
     */
    @NonNull
    public final LinearLayout watchAds;

    /**
     * Receives the root followed by every looked-up view, in the same order as the field
     * declarations. Many neighbouring parameters share a type, for example the six priceID
     * TextViews. So swapping two arguments in bind's call would still compile and silently route
     * one view into the wrong field. Keep the parameter list, the assignments and the call in bind
     * in matching order.
     */
    private ActivityHuaweiPurchaseGoldBinding(@NonNull LinearLayout rootView,
            @NonNull TextView amountgoldID1, @NonNull TextView amountgoldID2,
            @NonNull TextView amountgoldID3, @NonNull TextView amountgoldID4,
            @NonNull TextView amountgoldID5, @NonNull TextView amountgoldID6,
            @NonNull ImageView btnBack, @NonNull ImageView gold1, @NonNull ImageView gold2,
            @NonNull ImageView gold3, @NonNull ImageView gold4, @NonNull ImageView gold5,
            @NonNull ImageView gold6, @NonNull LinearLayout goldPackagesID,
            @NonNull TextView haveGoldID, @NonNull ImageView imgClouds,
            @NonNull LottieAnimationView lottiePromot1, @NonNull LottieAnimationView lottiePromot2,
            @NonNull LottieAnimationView lottiePromot3, @NonNull LottieAnimationView lottiePromot4,
            @NonNull LottieAnimationView lottiePromot5, @NonNull LottieAnimationView lottiePromot6,
            @NonNull RelativeLayout packaceID1, @NonNull RelativeLayout packaceID2,
            @NonNull RelativeLayout packaceID3, @NonNull RelativeLayout packaceID4,
            @NonNull RelativeLayout packaceID5, @NonNull RelativeLayout packaceID6,
            @NonNull Button plusPackID, @NonNull TextView popularityTextID1,
            @NonNull TextView popularityTextID2, @NonNull TextView popularityTextID3,
            @NonNull TextView popularityTextID4, @NonNull TextView popularityTextID5,
            @NonNull TextView popularityTextID6, @NonNull TextView priceID1,
            @NonNull TextView priceID2, @NonNull TextView priceID3, @NonNull TextView priceID4,
            @NonNull TextView priceID5, @NonNull TextView priceID6,
            @NonNull RelativeLayout promotionID1, @NonNull RelativeLayout promotionID2,
            @NonNull RelativeLayout promotionID3, @NonNull RelativeLayout promotionID4,
            @NonNull RelativeLayout promotionID5, @NonNull RelativeLayout promotionID6,
            @NonNull TextView promotionText1, @NonNull TextView promotionText2,
            @NonNull TextView promotionText3, @NonNull TextView promotionText4,
            @NonNull TextView promotionText5, @NonNull TextView promotionText6,
            @NonNull LinearLayout relID, @NonNull RelativeLayout relaID,
            @NonNull RelativeLayout relativeLayoutID, @NonNull TextView someTEXT,
            @NonNull TextView textIDM, @NonNull TextView titleID, @NonNull LinearLayout watchAds) {
        // Plain stores with no checks. Non-null values are guaranteed only because bind returns
        // early through its labelled block before reaching the constructor call.
        this.rootView = rootView;
        this.amountgoldID1 = amountgoldID1;
        this.amountgoldID2 = amountgoldID2;
        this.amountgoldID3 = amountgoldID3;
        this.amountgoldID4 = amountgoldID4;
        this.amountgoldID5 = amountgoldID5;
        this.amountgoldID6 = amountgoldID6;
        this.btnBack = btnBack;
        this.gold1 = gold1;
        this.gold2 = gold2;
        this.gold3 = gold3;
        this.gold4 = gold4;
        this.gold5 = gold5;
        this.gold6 = gold6;
        this.goldPackagesID = goldPackagesID;
        this.haveGoldID = haveGoldID;
        this.imgClouds = imgClouds;
        this.lottiePromot1 = lottiePromot1;
        this.lottiePromot2 = lottiePromot2;
        this.lottiePromot3 = lottiePromot3;
        this.lottiePromot4 = lottiePromot4;
        this.lottiePromot5 = lottiePromot5;
        this.lottiePromot6 = lottiePromot6;
        this.packaceID1 = packaceID1;
        this.packaceID2 = packaceID2;
        this.packaceID3 = packaceID3;
        this.packaceID4 = packaceID4;
        this.packaceID5 = packaceID5;
        this.packaceID6 = packaceID6;
        this.plusPackID = plusPackID;
        this.popularityTextID1 = popularityTextID1;
        this.popularityTextID2 = popularityTextID2;
        this.popularityTextID3 = popularityTextID3;
        this.popularityTextID4 = popularityTextID4;
        this.popularityTextID5 = popularityTextID5;
        this.popularityTextID6 = popularityTextID6;
        this.priceID1 = priceID1;
        this.priceID2 = priceID2;
        this.priceID3 = priceID3;
        this.priceID4 = priceID4;
        this.priceID5 = priceID5;
        this.priceID6 = priceID6;
        this.promotionID1 = promotionID1;
        this.promotionID2 = promotionID2;
        this.promotionID3 = promotionID3;
        this.promotionID4 = promotionID4;
        this.promotionID5 = promotionID5;
        this.promotionID6 = promotionID6;
        this.promotionText1 = promotionText1;
        this.promotionText2 = promotionText2;
        this.promotionText3 = promotionText3;
        this.promotionText4 = promotionText4;
        this.promotionText5 = promotionText5;
        this.promotionText6 = promotionText6;
        this.relID = relID;
        this.relaID = relaID;
        this.relativeLayoutID = relativeLayoutID;
        this.someTEXT = someTEXT;
        this.textIDM = textIDM;
        this.titleID = titleID;
        this.watchAds = watchAds;
    }

    /**
     * Narrows the interface's View return type to LinearLayout. Callers holding this class can use
     * LinearLayout methods on the root without a cast, while code typed against ViewBinding still
     * sees a View.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience overload for a standalone screen. It passes a null parent and false, so the root
     * gets no LayoutParams from a container and its own layout_ width and height attributes are
     * not applied until it is added somewhere.
     */
    @NonNull
    public static ActivityHuaweiPurchaseGoldBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and optionally attaches it. If attachToParent is true, parent must be
     * non-null, because parent.addView is called on it directly. Passing a parent with false still
     * lets the inflater build LayoutParams for the root from that parent without attaching it.
     */
    @NonNull
    public static ActivityHuaweiPurchaseGoldBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false for the inflater's attach flag. With true, LayoutInflater.inflate
        // returns the parent rather than the inflated root, and bind would then cast and search
        // the wrong view.
        View root = inflater.inflate(R.layout.activity_huawei_purchase_gold, parent, false);
        // Attaching happens manually after inflation. This keeps root as the layout's own top view
        // for bind in both cases.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binds the inflated root, not the parent. Lookups therefore cover only this layout's
        // tree, and the cast to LinearLayout in bind applies to the layout's top element.
        return bind(root);
    }

    /**
     * Accepts a view that must be this layout's root. It has to be a LinearLayout, or the cast
     * before construction throws ClassCastException, and it must contain every required id in its
     * subtree. It can also bind a tree inflated elsewhere, for example one already set as the
     * content view.
     */
    @NonNull
    public static ActivityHuaweiPurchaseGoldBinding bind(@NonNull View rootView) {
        // Each lookup leaves the block with the id of the first missing view.
        int id;
        // A labelled block acts as a single exit for all failures. Any break skips the return at
        // the end and falls through to the throw below. The only normal exit is the return, so the
        // throw runs only after a break. The label and the String variable later named missingId
        // live in separate Java namespaces, so they do not clash.
        missingId: {
            // The order of these lookups decides which id gets reported. For example, if both
            // gold3 and priceID2 were absent, the break at gold3 comes first, id still holds
            // R.id.gold3, and the message names that id. priceID2 is never examined.
            id = R.id.amountgoldID1;
            // findViewById is generic, and the cast to the variable's type happens at this
            // assignment. A view with this id but an unrelated class raises ClassCastException
            // here rather than a null return. findViewById also matches the root itself if the
            // root carries the id.
            TextView amountgoldID1 = rootView.findViewById(id);
            if (amountgoldID1 == null) {
                break missingId;
            }

            id = R.id.amountgoldID2;
            TextView amountgoldID2 = rootView.findViewById(id);
            if (amountgoldID2 == null) {
                break missingId;
            }

            id = R.id.amountgoldID3;
            TextView amountgoldID3 = rootView.findViewById(id);
            if (amountgoldID3 == null) {
                break missingId;
            }

            id = R.id.amountgoldID4;
            TextView amountgoldID4 = rootView.findViewById(id);
            if (amountgoldID4 == null) {
                break missingId;
            }

            id = R.id.amountgoldID5;
            TextView amountgoldID5 = rootView.findViewById(id);
            if (amountgoldID5 == null) {
                break missingId;
            }

            id = R.id.amountgoldID6;
            TextView amountgoldID6 = rootView.findViewById(id);
            if (amountgoldID6 == null) {
                break missingId;
            }

            id = R.id.btnBack;
            ImageView btnBack = rootView.findViewById(id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.gold1;
            ImageView gold1 = rootView.findViewById(id);
            if (gold1 == null) {
                break missingId;
            }

            id = R.id.gold2;
            ImageView gold2 = rootView.findViewById(id);
            if (gold2 == null) {
                break missingId;
            }

            id = R.id.gold3;
            ImageView gold3 = rootView.findViewById(id);
            if (gold3 == null) {
                break missingId;
            }

            id = R.id.gold4;
            ImageView gold4 = rootView.findViewById(id);
            if (gold4 == null) {
                break missingId;
            }

            id = R.id.gold5;
            ImageView gold5 = rootView.findViewById(id);
            if (gold5 == null) {
                break missingId;
            }

            id = R.id.gold6;
            ImageView gold6 = rootView.findViewById(id);
            if (gold6 == null) {
                break missingId;
            }

            id = R.id.goldPackagesID;
            LinearLayout goldPackagesID = rootView.findViewById(id);
            if (goldPackagesID == null) {
                break missingId;
            }

            id = R.id.haveGoldID;
            TextView haveGoldID = rootView.findViewById(id);
            if (haveGoldID == null) {
                break missingId;
            }

            id = R.id.imgClouds;
            ImageView imgClouds = rootView.findViewById(id);
            if (imgClouds == null) {
                break missingId;
            }

            id = R.id.lottiePromot1;
            LottieAnimationView lottiePromot1 = rootView.findViewById(id);
            if (lottiePromot1 == null) {
                break missingId;
            }

            id = R.id.lottiePromot2;
            LottieAnimationView lottiePromot2 = rootView.findViewById(id);
            if (lottiePromot2 == null) {
                break missingId;
            }

            id = R.id.lottiePromot3;
            LottieAnimationView lottiePromot3 = rootView.findViewById(id);
            if (lottiePromot3 == null) {
                break missingId;
            }

            id = R.id.lottiePromot4;
            LottieAnimationView lottiePromot4 = rootView.findViewById(id);
            if (lottiePromot4 == null) {
                break missingId;
            }

            id = R.id.lottiePromot5;
            LottieAnimationView lottiePromot5 = rootView.findViewById(id);
            if (lottiePromot5 == null) {
                break missingId;
            }

            id = R.id.lottiePromot6;
            LottieAnimationView lottiePromot6 = rootView.findViewById(id);
            if (lottiePromot6 == null) {
                break missingId;
            }

            // These lookups cover the six packaceID containers, in suffix order, so a missing
            // packaceID1 is reported before a missing packaceID4.
            id = R.id.packaceID1;
            RelativeLayout packaceID1 = rootView.findViewById(id);
            if (packaceID1 == null) {
                break missingId;
            }

            id = R.id.packaceID2;
            RelativeLayout packaceID2 = rootView.findViewById(id);
            if (packaceID2 == null) {
                break missingId;
            }

            id = R.id.packaceID3;
            RelativeLayout packaceID3 = rootView.findViewById(id);
            if (packaceID3 == null) {
                break missingId;
            }

            id = R.id.packaceID4;
            RelativeLayout packaceID4 = rootView.findViewById(id);
            if (packaceID4 == null) {
                break missingId;
            }

            id = R.id.packaceID5;
            RelativeLayout packaceID5 = rootView.findViewById(id);
            if (packaceID5 == null) {
                break missingId;
            }

            id = R.id.packaceID6;
            RelativeLayout packaceID6 = rootView.findViewById(id);
            if (packaceID6 == null) {
                break missingId;
            }

            // Each lookup reassigns id before calling findViewById. That is what makes id hold
            // exactly the failing resource when the break fires, with no separate bookkeeping.
            id = R.id.plusPackID;
            Button plusPackID = rootView.findViewById(id);
            if (plusPackID == null) {
                break missingId;
            }

            id = R.id.popularityTextID1;
            TextView popularityTextID1 = rootView.findViewById(id);
            if (popularityTextID1 == null) {
                break missingId;
            }

            id = R.id.popularityTextID2;
            TextView popularityTextID2 = rootView.findViewById(id);
            if (popularityTextID2 == null) {
                break missingId;
            }

            id = R.id.popularityTextID3;
            TextView popularityTextID3 = rootView.findViewById(id);
            if (popularityTextID3 == null) {
                break missingId;
            }

            id = R.id.popularityTextID4;
            TextView popularityTextID4 = rootView.findViewById(id);
            if (popularityTextID4 == null) {
                break missingId;
            }

            id = R.id.popularityTextID5;
            TextView popularityTextID5 = rootView.findViewById(id);
            if (popularityTextID5 == null) {
                break missingId;
            }

            id = R.id.popularityTextID6;
            TextView popularityTextID6 = rootView.findViewById(id);
            if (popularityTextID6 == null) {
                break missingId;
            }

            id = R.id.priceID1;
            TextView priceID1 = rootView.findViewById(id);
            if (priceID1 == null) {
                break missingId;
            }

            id = R.id.priceID2;
            TextView priceID2 = rootView.findViewById(id);
            if (priceID2 == null) {
                break missingId;
            }

            id = R.id.priceID3;
            TextView priceID3 = rootView.findViewById(id);
            if (priceID3 == null) {
                break missingId;
            }

            id = R.id.priceID4;
            TextView priceID4 = rootView.findViewById(id);
            if (priceID4 == null) {
                break missingId;
            }

            id = R.id.priceID5;
            TextView priceID5 = rootView.findViewById(id);
            if (priceID5 == null) {
                break missingId;
            }

            id = R.id.priceID6;
            TextView priceID6 = rootView.findViewById(id);
            if (priceID6 == null) {
                break missingId;
            }

            // The promotionID set and the promotionText set that follows are checked in full
            // before relID. A layout missing views from several sets reports only the earliest one
            // in this sequence.
            id = R.id.promotionID1;
            RelativeLayout promotionID1 = rootView.findViewById(id);
            if (promotionID1 == null) {
                break missingId;
            }

            id = R.id.promotionID2;
            RelativeLayout promotionID2 = rootView.findViewById(id);
            if (promotionID2 == null) {
                break missingId;
            }

            id = R.id.promotionID3;
            RelativeLayout promotionID3 = rootView.findViewById(id);
            if (promotionID3 == null) {
                break missingId;
            }

            id = R.id.promotionID4;
            RelativeLayout promotionID4 = rootView.findViewById(id);
            if (promotionID4 == null) {
                break missingId;
            }

            id = R.id.promotionID5;
            RelativeLayout promotionID5 = rootView.findViewById(id);
            if (promotionID5 == null) {
                break missingId;
            }

            id = R.id.promotionID6;
            RelativeLayout promotionID6 = rootView.findViewById(id);
            if (promotionID6 == null) {
                break missingId;
            }

            id = R.id.promotionText1;
            TextView promotionText1 = rootView.findViewById(id);
            if (promotionText1 == null) {
                break missingId;
            }

            id = R.id.promotionText2;
            TextView promotionText2 = rootView.findViewById(id);
            if (promotionText2 == null) {
                break missingId;
            }

            id = R.id.promotionText3;
            TextView promotionText3 = rootView.findViewById(id);
            if (promotionText3 == null) {
                break missingId;
            }

            id = R.id.promotionText4;
            TextView promotionText4 = rootView.findViewById(id);
            if (promotionText4 == null) {
                break missingId;
            }

            id = R.id.promotionText5;
            TextView promotionText5 = rootView.findViewById(id);
            if (promotionText5 == null) {
                break missingId;
            }

            id = R.id.promotionText6;
            TextView promotionText6 = rootView.findViewById(id);
            if (promotionText6 == null) {
                break missingId;
            }

            // Only the LinearLayout type of relID is checked here. Its name plays no part in the
            // lookup beyond the R.id constant.
            id = R.id.relID;
            LinearLayout relID = rootView.findViewById(id);
            if (relID == null) {
                break missingId;
            }

            id = R.id.relaID;
            RelativeLayout relaID = rootView.findViewById(id);
            if (relaID == null) {
                break missingId;
            }

            id = R.id.relativeLayoutID;
            RelativeLayout relativeLayoutID = rootView.findViewById(id);
            if (relativeLayoutID == null) {
                break missingId;
            }

            id = R.id.someTEXT;
            TextView someTEXT = rootView.findViewById(id);
            if (someTEXT == null) {
                break missingId;
            }

            id = R.id.textIDM;
            TextView textIDM = rootView.findViewById(id);
            if (textIDM == null) {
                break missingId;
            }

            id = R.id.titleID;
            TextView titleID = rootView.findViewById(id);
            if (titleID == null) {
                break missingId;
            }

            // The last lookup. Reaching the line after it means every required view was found, and
            // id is no longer needed.
            id = R.id.watchAds;
            LinearLayout watchAds = rootView.findViewById(id);
            if (watchAds == null) {
                break missingId;
            }

            // Casts the root to LinearLayout only after all lookups pass. A non-LinearLayout root
            // therefore fails here, and only when all ids are present; otherwise the missing-id
            // exception surfaces first. The argument order mirrors the constructor's parameter
            // list one for one.
            return new ActivityHuaweiPurchaseGoldBinding((LinearLayout) rootView, amountgoldID1,
                    amountgoldID2, amountgoldID3, amountgoldID4, amountgoldID5, amountgoldID6,
                    btnBack, gold1, gold2, gold3, gold4, gold5, gold6, goldPackagesID, haveGoldID,
                    imgClouds, lottiePromot1, lottiePromot2, lottiePromot3, lottiePromot4,
                    lottiePromot5, lottiePromot6, packaceID1, packaceID2, packaceID3, packaceID4,
                    packaceID5, packaceID6, plusPackID, popularityTextID1, popularityTextID2,
                    popularityTextID3, popularityTextID4, popularityTextID5, popularityTextID6,
                    priceID1, priceID2, priceID3, priceID4, priceID5, priceID6, promotionID1,
                    promotionID2, promotionID3, promotionID4, promotionID5, promotionID6,
                    promotionText1, promotionText2, promotionText3, promotionText4, promotionText5,
                    promotionText6, relID, relaID, relativeLayoutID, someTEXT, textIDM, titleID,
                    watchAds);
        }
        // Resolves the integer id to its full resource name, in the package:type/entry form, such
        // as com.elratec.renretro:id/gold3, so the failure names a layout id rather than a raw
        // number.
        String missingId = rootView.getResources().getResourceName(id);
        // Signals failure with NullPointerException carrying the resource name. Callers catching
        // exceptions around bind or inflate should expect this type for a missing view, and
        // ClassCastException for a view of the wrong class.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
