/*
 * Wraps one inflated fragment_token layout and hands out typed references to its 75 named child
 * views, so callers never search the tree themselves. Either inflate method builds the tree and
 * passes its root to bind. bind finds each required view by resource id, in a fixed order, and
 * stops at the first one it cannot find. If every lookup succeeds, the private constructor stores
 * the root and the 75 children in final fields. Once built, the object never changes which views
 * it points to.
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
import com.elratec.renretro.countdownlibrary.EasyCountDownTextview;

/**
 * An instance exists only after bind has found each of its views, because the constructor is
 * private and only bind calls it. Each non-null field therefore matches a real view in the tree
 * under getRoot(). The object does not own the views' lifetime, so a caller that drops the view
 * tree should drop this object too.
 */
public final class FragmentTokenBinding implements ViewBinding {
  /**
   * Holds the view that bind received, cast to LinearLayout. It is private and is reached only
   * through getRoot(), unlike the public child fields.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * First of six LinearLayouts, amountLyt1 through amountLyt6; suffix n is bound from
   * R.id.amountLytn. The same 1-to-6 numbering runs through the amountgoldID, discountText,
   * giveAwayPrc, gold, lottiePromot, packaceID, priceID, promotionID and promotionText groups
   * below.
   */
  @NonNull
  public final LinearLayout amountLyt1;

  @NonNull
  public final LinearLayout amountLyt2;

  @NonNull
  public final LinearLayout amountLyt3;

  @NonNull
  public final LinearLayout amountLyt4;

  @NonNull
  public final LinearLayout amountLyt5;

  @NonNull
  public final LinearLayout amountLyt6;

  /**
   * TextViews bound from R.id.amountgoldID1 through R.id.amountgoldID6, one for each slot in the
   * numbered groups.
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
   * Bound from R.id.campaign_banner; the field name is camel case, but the layout id is snake
   * case.
   */
  @NonNull
  public final RelativeLayout campaignBanner;

  /**
   * An ImageView, not a Button, bound from R.id.closeButton.
   */
  @NonNull
  public final ImageView closeButton;

  /**
   * TextViews bound from R.id.discountText1 through R.id.discountText6.
   */
  @NonNull
  public final TextView discountText1;

  @NonNull
  public final TextView discountText2;

  @NonNull
  public final TextView discountText3;

  @NonNull
  public final TextView discountText4;

  @NonNull
  public final TextView discountText5;

  @NonNull
  public final TextView discountText6;

  /**
   * Typed as the project's own EasyCountDownTextview, but found under R.id.exo_controller, not
   * under an id that matches the field name. A layout change to that view must keep both the id
   * and the type for bind to succeed.
   */
  @NonNull
  public final EasyCountDownTextview easyCountDownTextview;

  /**
   * TextViews bound from R.id.giveAwayPrc1 through R.id.giveAwayPrc6.
   */
  @NonNull
  public final TextView giveAwayPrc1;

  @NonNull
  public final TextView giveAwayPrc2;

  @NonNull
  public final TextView giveAwayPrc3;

  @NonNull
  public final TextView giveAwayPrc4;

  @NonNull
  public final TextView giveAwayPrc5;

  @NonNull
  public final TextView giveAwayPrc6;

  /**
   * ImageViews bound from R.id.gold1 through R.id.gold6.
   */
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
   * A LinearLayout bound from R.id.goldPackagesID; the goldText and imgClouds fields that follow
   * are single views, not numbered groups.
   */
  @NonNull
  public final LinearLayout goldPackagesID;

  @NonNull
  public final TextView goldText;

  @NonNull
  public final ImageView imgClouds;

  /**
   * Lottie animation views bound from R.id.lottiePromot1 through R.id.lottiePromot6, so their
   * assignment depends on the Lottie library's view class.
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
   * RelativeLayouts bound from R.id.packaceID1 through R.id.packaceID6; each field has the same
   * spelling as its layout id.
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
   * TextViews bound from R.id.priceID1 through R.id.priceID6.
   */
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

  /**
   * RelativeLayouts bound from R.id.promotionID1 through R.id.promotionID6; they are separate from
   * the promotionText TextViews below.
   */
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

  /**
   * TextViews bound from R.id.promotionText1 through R.id.promotionText6.
   */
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
   * relID and relaID are both LinearLayouts, even though relativeLayoutID after them is a
   * RelativeLayout; each is bound from the id of the same spelling.
   */
  @NonNull
  public final LinearLayout relID;

  @NonNull
  public final LinearLayout relaID;

  @NonNull
  public final RelativeLayout relativeLayoutID;

  /**
   * A TextView bound from R.id.someTEXT.
   */
  @NonNull
  public final TextView someTEXT;

  /**
   * The only Button in the binding, bound from R.id.subscribeButton.
   */
  @NonNull
  public final Button subscribeButton;

  /**
   * textIDM, textTime and titleID are plain TextViews, each bound from the id of the same
   * spelling.
   */
  @NonNull
  public final TextView textIDM;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final TextView titleID;

  /**
   * A LinearLayout bound from R.id.watchAds; it is the last view bind looks up.
   */
  @NonNull
  public final LinearLayout watchAds;

  /**
   * Private, so bind is the only way to build an instance. The parameter order must match the
   * argument order in bind's return statement. Because most parameters share a type, swapping two
   * of them would still compile and would silently bind the wrong view.
   */
  private FragmentTokenBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout amountLyt1,
      @NonNull LinearLayout amountLyt2, @NonNull LinearLayout amountLyt3,
      @NonNull LinearLayout amountLyt4, @NonNull LinearLayout amountLyt5,
      @NonNull LinearLayout amountLyt6, @NonNull TextView amountgoldID1,
      @NonNull TextView amountgoldID2, @NonNull TextView amountgoldID3,
      @NonNull TextView amountgoldID4, @NonNull TextView amountgoldID5,
      @NonNull TextView amountgoldID6, @NonNull RelativeLayout campaignBanner,
      @NonNull ImageView closeButton, @NonNull TextView discountText1,
      @NonNull TextView discountText2, @NonNull TextView discountText3,
      @NonNull TextView discountText4, @NonNull TextView discountText5,
      @NonNull TextView discountText6, @NonNull EasyCountDownTextview easyCountDownTextview,
      @NonNull TextView giveAwayPrc1, @NonNull TextView giveAwayPrc2,
      @NonNull TextView giveAwayPrc3, @NonNull TextView giveAwayPrc4,
      @NonNull TextView giveAwayPrc5, @NonNull TextView giveAwayPrc6, @NonNull ImageView gold1,
      @NonNull ImageView gold2, @NonNull ImageView gold3, @NonNull ImageView gold4,
      @NonNull ImageView gold5, @NonNull ImageView gold6, @NonNull LinearLayout goldPackagesID,
      @NonNull TextView goldText, @NonNull ImageView imgClouds,
      @NonNull LottieAnimationView lottiePromot1, @NonNull LottieAnimationView lottiePromot2,
      @NonNull LottieAnimationView lottiePromot3, @NonNull LottieAnimationView lottiePromot4,
      @NonNull LottieAnimationView lottiePromot5, @NonNull LottieAnimationView lottiePromot6,
      @NonNull RelativeLayout packaceID1, @NonNull RelativeLayout packaceID2,
      @NonNull RelativeLayout packaceID3, @NonNull RelativeLayout packaceID4,
      @NonNull RelativeLayout packaceID5, @NonNull RelativeLayout packaceID6,
      @NonNull TextView priceID1, @NonNull TextView priceID2, @NonNull TextView priceID3,
      @NonNull TextView priceID4, @NonNull TextView priceID5, @NonNull TextView priceID6,
      @NonNull RelativeLayout promotionID1, @NonNull RelativeLayout promotionID2,
      @NonNull RelativeLayout promotionID3, @NonNull RelativeLayout promotionID4,
      @NonNull RelativeLayout promotionID5, @NonNull RelativeLayout promotionID6,
      @NonNull TextView promotionText1, @NonNull TextView promotionText2,
      @NonNull TextView promotionText3, @NonNull TextView promotionText4,
      @NonNull TextView promotionText5, @NonNull TextView promotionText6,
      @NonNull LinearLayout relID, @NonNull LinearLayout relaID,
      @NonNull RelativeLayout relativeLayoutID, @NonNull TextView someTEXT,
      @NonNull Button subscribeButton, @NonNull TextView textIDM, @NonNull TextView textTime,
      @NonNull TextView titleID, @NonNull LinearLayout watchAds) {
    // The root is stored apart from the children and is returned through getRoot() for the
    // ViewBinding contract.
    this.rootView = rootView;
    this.amountLyt1 = amountLyt1;
    this.amountLyt2 = amountLyt2;
    this.amountLyt3 = amountLyt3;
    this.amountLyt4 = amountLyt4;
    this.amountLyt5 = amountLyt5;
    this.amountLyt6 = amountLyt6;
    this.amountgoldID1 = amountgoldID1;
    this.amountgoldID2 = amountgoldID2;
    this.amountgoldID3 = amountgoldID3;
    this.amountgoldID4 = amountgoldID4;
    this.amountgoldID5 = amountgoldID5;
    this.amountgoldID6 = amountgoldID6;
    this.campaignBanner = campaignBanner;
    this.closeButton = closeButton;
    this.discountText1 = discountText1;
    this.discountText2 = discountText2;
    this.discountText3 = discountText3;
    this.discountText4 = discountText4;
    this.discountText5 = discountText5;
    this.discountText6 = discountText6;
    this.easyCountDownTextview = easyCountDownTextview;
    this.giveAwayPrc1 = giveAwayPrc1;
    this.giveAwayPrc2 = giveAwayPrc2;
    this.giveAwayPrc3 = giveAwayPrc3;
    this.giveAwayPrc4 = giveAwayPrc4;
    this.giveAwayPrc5 = giveAwayPrc5;
    this.giveAwayPrc6 = giveAwayPrc6;
    this.gold1 = gold1;
    this.gold2 = gold2;
    this.gold3 = gold3;
    this.gold4 = gold4;
    this.gold5 = gold5;
    this.gold6 = gold6;
    this.goldPackagesID = goldPackagesID;
    this.goldText = goldText;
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
    this.subscribeButton = subscribeButton;
    this.textIDM = textIDM;
    this.textTime = textTime;
    this.titleID = titleID;
    this.watchAds = watchAds;
  }

  /**
   * Returns the same LinearLayout that bind checked and cast, so callers can attach it, for
   * example as a fragment's content view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching. The root is inflated without parent layout params
   * and is left detached, for the caller to add or return.
   */
  @NonNull
  public static FragmentTokenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is optional unless attachToParent is true; then parent.addView runs, and a null
   * parent fails there. The result of bind is returned whether or not the root was attached.
   */
  @NonNull
  public static FragmentTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params that suit it, but attachToRoot
    // is false. The inflater therefore returns the layout's own root, not the parent, and bind
    // gets the LinearLayout it expects.
    View root = inflater.inflate(R.layout.fragment_token, parent, false);
    // The root is attached here, after inflation, and not through the inflater, so that root stays
    // the inflated layout's top view.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any failed lookup inside bind is thrown from here, after the root may already have been
    // added to the parent.
    return bind(root);
  }

  /**
   * Accepts any View. It searches that view and its descendants through findViewById for each id,
   * then casts rootView to LinearLayout. A root of another type passes every lookup and then fails
   * at the cast with ClassCastException. If two views share an id, only the one findViewById
   * returns is bound.
   */
  @NonNull
  public static FragmentTokenBinding bind(@NonNull View rootView) {
    // Looks up every required view in turn; the first one missing ends the lookup
    // and is reported by its resource name.
    int id;
    // The labeled block lets each failed check jump out with a single break, with no flags or
    // nested ifs. Falling through to the end of the block is impossible, since the block ends in a
    // return.
    missingId: {
      // id is written before each lookup, so at any break it still holds the id that failed.
      // Example: amountLyt1 is found but amountLyt2 is not, so id equals R.id.amountLyt2 at the
      // break and amountLyt3 onward are never searched.
      id = R.id.amountLyt1;
      LinearLayout amountLyt1 = rootView.findViewById(id);
      if (amountLyt1 == null) {
        break missingId;
      }

      id = R.id.amountLyt2;
      LinearLayout amountLyt2 = rootView.findViewById(id);
      if (amountLyt2 == null) {
        break missingId;
      }

      id = R.id.amountLyt3;
      LinearLayout amountLyt3 = rootView.findViewById(id);
      if (amountLyt3 == null) {
        break missingId;
      }

      id = R.id.amountLyt4;
      LinearLayout amountLyt4 = rootView.findViewById(id);
      if (amountLyt4 == null) {
        break missingId;
      }

      id = R.id.amountLyt5;
      LinearLayout amountLyt5 = rootView.findViewById(id);
      if (amountLyt5 == null) {
        break missingId;
      }

      id = R.id.amountLyt6;
      LinearLayout amountLyt6 = rootView.findViewById(id);
      if (amountLyt6 == null) {
        break missingId;
      }

      id = R.id.amountgoldID1;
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

      // The lookups run in the same order as the fields, so the first missing view in that order
      // is the one reported, even if several are absent.
      id = R.id.campaign_banner;
      RelativeLayout campaignBanner = rootView.findViewById(id);
      if (campaignBanner == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.discountText1;
      TextView discountText1 = rootView.findViewById(id);
      if (discountText1 == null) {
        break missingId;
      }

      id = R.id.discountText2;
      TextView discountText2 = rootView.findViewById(id);
      if (discountText2 == null) {
        break missingId;
      }

      id = R.id.discountText3;
      TextView discountText3 = rootView.findViewById(id);
      if (discountText3 == null) {
        break missingId;
      }

      id = R.id.discountText4;
      TextView discountText4 = rootView.findViewById(id);
      if (discountText4 == null) {
        break missingId;
      }

      id = R.id.discountText5;
      TextView discountText5 = rootView.findViewById(id);
      if (discountText5 == null) {
        break missingId;
      }

      id = R.id.discountText6;
      TextView discountText6 = rootView.findViewById(id);
      if (discountText6 == null) {
        break missingId;
      }

      // findViewById returns a generic type inferred from the assignment, so a view with this id
      // but a different class fails with ClassCastException here, not with the missing-view error.
      id = R.id.exo_controller;
      EasyCountDownTextview easyCountDownTextview = rootView.findViewById(id);
      if (easyCountDownTextview == null) {
        break missingId;
      }

      id = R.id.giveAwayPrc1;
      TextView giveAwayPrc1 = rootView.findViewById(id);
      if (giveAwayPrc1 == null) {
        break missingId;
      }

      id = R.id.giveAwayPrc2;
      TextView giveAwayPrc2 = rootView.findViewById(id);
      if (giveAwayPrc2 == null) {
        break missingId;
      }

      id = R.id.giveAwayPrc3;
      TextView giveAwayPrc3 = rootView.findViewById(id);
      if (giveAwayPrc3 == null) {
        break missingId;
      }

      id = R.id.giveAwayPrc4;
      TextView giveAwayPrc4 = rootView.findViewById(id);
      if (giveAwayPrc4 == null) {
        break missingId;
      }

      id = R.id.giveAwayPrc5;
      TextView giveAwayPrc5 = rootView.findViewById(id);
      if (giveAwayPrc5 == null) {
        break missingId;
      }

      id = R.id.giveAwayPrc6;
      TextView giveAwayPrc6 = rootView.findViewById(id);
      if (giveAwayPrc6 == null) {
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

      id = R.id.goldText;
      TextView goldText = rootView.findViewById(id);
      if (goldText == null) {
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

      id = R.id.relID;
      LinearLayout relID = rootView.findViewById(id);
      if (relID == null) {
        break missingId;
      }

      id = R.id.relaID;
      LinearLayout relaID = rootView.findViewById(id);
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

      id = R.id.subscribeButton;
      Button subscribeButton = rootView.findViewById(id);
      if (subscribeButton == null) {
        break missingId;
      }

      id = R.id.textIDM;
      TextView textIDM = rootView.findViewById(id);
      if (textIDM == null) {
        break missingId;
      }

      id = R.id.textTime;
      TextView textTime = rootView.findViewById(id);
      if (textTime == null) {
        break missingId;
      }

      id = R.id.titleID;
      TextView titleID = rootView.findViewById(id);
      if (titleID == null) {
        break missingId;
      }

      // After this last check passes, all 75 locals are non-null, and that is what the
      // constructor's @NonNull parameters require.
      id = R.id.watchAds;
      LinearLayout watchAds = rootView.findViewById(id);
      if (watchAds == null) {
        break missingId;
      }

      // Reached only when no break fired. The cast to LinearLayout is the only check on the root's
      // type, so changing the root element of the layout would also need getRoot and the rootView
      // field to change.
      return new FragmentTokenBinding((LinearLayout) rootView, amountLyt1, amountLyt2, amountLyt3,
          amountLyt4, amountLyt5, amountLyt6, amountgoldID1, amountgoldID2, amountgoldID3,
          amountgoldID4, amountgoldID5, amountgoldID6, campaignBanner, closeButton, discountText1,
          discountText2, discountText3, discountText4, discountText5, discountText6,
          easyCountDownTextview, giveAwayPrc1, giveAwayPrc2, giveAwayPrc3, giveAwayPrc4,
          giveAwayPrc5, giveAwayPrc6, gold1, gold2, gold3, gold4, gold5, gold6, goldPackagesID,
          goldText, imgClouds, lottiePromot1, lottiePromot2, lottiePromot3, lottiePromot4,
          lottiePromot5, lottiePromot6, packaceID1, packaceID2, packaceID3, packaceID4, packaceID5,
          packaceID6, priceID1, priceID2, priceID3, priceID4, priceID5, priceID6, promotionID1,
          promotionID2, promotionID3, promotionID4, promotionID5, promotionID6, promotionText1,
          promotionText2, promotionText3, promotionText4, promotionText5, promotionText6, relID,
          relaID, relativeLayoutID, someTEXT, subscribeButton, textIDM, textTime, titleID,
          watchAds);
    }
    // Reached only through a break, with id still set to the failed lookup. getResourceName
    // returns the package:type/entry form, so a missing watchAds is reported as
    // com.elratec.renretro:id/watchAds.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as NullPointerException, not as a checked exception, so callers
    // of either inflate method see it unless they catch it explicitly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
