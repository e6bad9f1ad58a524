/*
 * Holds typed references to the views of the fragment_subscription_v2 layout so callers can reach
 * them without their own id lookups. Both inflate overloads inflate that layout and pass the root
 * to bind. bind looks up each required view by id in a fixed order and, only when all are found,
 * passes them to the private constructor. Every reference is a final field, so an instance stays
 * tied to the one view tree it was bound to, and a new tree needs a new call to bind. A missing id
 * ends binding with a NullPointerException that names the resource.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.elratec.renretro.R;
import com.elratec.renretro.countdownlibrary.EasyCountDownTextview;
import com.elratec.renretro.ui.NotSwipeableViewPager;
import com.rd.PageIndicatorView;

/**
 * Implements ViewBinding by returning the layout's outermost RelativeLayout from getRoot; every
 * other field is a view found by id under that root.
 */
public final class FragmentSubscriptionV2Binding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot; bind fills it by casting the View it
   * was given, so that View must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The first lookup in bind, so a layout missing this view fails before any other id is checked.
   */
  @NonNull
  public final NotSwipeableViewPager bottomPager;

  /**
   * Field names turn underscored ids into camel case (btn_continue_purchase, price_and_desc1 to
   * price_and_desc3, restore_purchase), so search the layout by the id used in bind, not by the
   * field name.
   */
  @NonNull
  public final Button btnContinuePurchase;

  @NonNull
  public final RelativeLayout campaignBanner;

  @NonNull
  public final ImageView closeX;

  /**
   * Stored as found; nothing in this class configures or starts the countdown view.
   */
  @NonNull
  public final EasyCountDownTextview easyCountDownTextview;

  @NonNull
  public final LinearLayout goldPackagesID;

  @NonNull
  public final FrameLayout hello45;

  @NonNull
  public final ImageView imgClouds;

  @NonNull
  public final PageIndicatorView indicator;

  /**
   * Fields ending in 1, 2 and 3 come in sets of three, each member bound from its own numbered id,
   * so adding a member to a set needs a field, a constructor parameter, an assignment and a lookup
   * in bind.
   */
  @NonNull
  public final TextView indirimText1;

  @NonNull
  public final TextView indirimText2;

  @NonNull
  public final TextView indirimText3;

  @NonNull
  public final AppCompatTextView interval1;

  @NonNull
  public final AppCompatTextView interval2;

  @NonNull
  public final AppCompatTextView interval3;

  @NonNull
  public final TextView limitedText;

  @NonNull
  public final AppCompatImageView logo;

  /**
   * The binding only stores the animation views and sets no animation on them.
   */
  @NonNull
  public final LottieAnimationView lottiePromot1;

  @NonNull
  public final LottieAnimationView lottiePromot2;

  @NonNull
  public final LottieAnimationView lottiePromot3;

  @NonNull
  public final AppCompatTextView month1;

  @NonNull
  public final AppCompatTextView month2;

  @NonNull
  public final AppCompatTextView month3;

  @NonNull
  public final RelativeLayout packaceID1;

  @NonNull
  public final RelativeLayout packaceID2;

  @NonNull
  public final RelativeLayout packaceID3;

  @NonNull
  public final TextView popularityTextID1;

  @NonNull
  public final TextView popularityTextID2;

  @NonNull
  public final TextView popularityTextID3;

  @NonNull
  public final AppCompatTextView priceAndDesc1;

  @NonNull
  public final AppCompatTextView priceAndDesc2;

  @NonNull
  public final AppCompatTextView priceAndDesc3;

  @NonNull
  public final TextView priceID1;

  @NonNull
  public final TextView priceID2;

  @NonNull
  public final TextView priceID3;

  @NonNull
  public final RelativeLayout promotionID1;

  @NonNull
  public final RelativeLayout promotionID2;

  @NonNull
  public final RelativeLayout promotionID3;

  @NonNull
  public final TextView promotionText1;

  @NonNull
  public final TextView promotionText2;

  @NonNull
  public final TextView promotionText3;

  @NonNull
  public final LinearLayout relID;

  @NonNull
  public final RelativeLayout relaID;

  @NonNull
  public final RelativeLayout relativeLayoutID;

  @NonNull
  public final TextView restorePurchase;

  /**
   * The last lookup in bind, so a layout missing only this view still runs every earlier
   * findViewById before failing.
   */
  @NonNull
  public final TextView textTime;

  private FragmentSubscriptionV2Binding(@NonNull RelativeLayout rootView,
      @NonNull NotSwipeableViewPager bottomPager, @NonNull Button btnContinuePurchase,
      @NonNull RelativeLayout campaignBanner, @NonNull ImageView closeX,
      @NonNull EasyCountDownTextview easyCountDownTextview, @NonNull LinearLayout goldPackagesID,
      @NonNull FrameLayout hello45, @NonNull ImageView imgClouds, @NonNull PageIndicatorView indicator,
      @NonNull TextView indirimText1, @NonNull TextView indirimText2, @NonNull TextView indirimText3,
      @NonNull AppCompatTextView interval1, @NonNull AppCompatTextView interval2,
      @NonNull AppCompatTextView interval3, @NonNull TextView limitedText,
      @NonNull AppCompatImageView logo, @NonNull LottieAnimationView lottiePromot1,
      @NonNull LottieAnimationView lottiePromot2, @NonNull LottieAnimationView lottiePromot3,
      @NonNull AppCompatTextView month1, @NonNull AppCompatTextView month2,
      @NonNull AppCompatTextView month3, @NonNull RelativeLayout packaceID1,
      @NonNull RelativeLayout packaceID2, @NonNull RelativeLayout packaceID3,
      @NonNull TextView popularityTextID1, @NonNull TextView popularityTextID2,
      @NonNull TextView popularityTextID3, @NonNull AppCompatTextView priceAndDesc1,
      @NonNull AppCompatTextView priceAndDesc2, @NonNull AppCompatTextView priceAndDesc3,
      @NonNull TextView priceID1, @NonNull TextView priceID2, @NonNull TextView priceID3,
      @NonNull RelativeLayout promotionID1, @NonNull RelativeLayout promotionID2,
      @NonNull RelativeLayout promotionID3, @NonNull TextView promotionText1,
      @NonNull TextView promotionText2, @NonNull TextView promotionText3,
      @NonNull LinearLayout relID, @NonNull RelativeLayout relaID,
      @NonNull RelativeLayout relativeLayoutID, @NonNull TextView restorePurchase,
      @NonNull TextView textTime) {
    // Plain field stores; no view is changed, moved or detached while the binding is built.
    this.rootView = rootView;
    this.bottomPager = bottomPager;
    this.btnContinuePurchase = btnContinuePurchase;
    this.campaignBanner = campaignBanner;
    this.closeX = closeX;
    this.easyCountDownTextview = easyCountDownTextview;
    this.goldPackagesID = goldPackagesID;
    this.hello45 = hello45;
    this.imgClouds = imgClouds;
    this.indicator = indicator;
    this.indirimText1 = indirimText1;
    this.indirimText2 = indirimText2;
    this.indirimText3 = indirimText3;
    this.interval1 = interval1;
    this.interval2 = interval2;
    this.interval3 = interval3;
    this.limitedText = limitedText;
    this.logo = logo;
    this.lottiePromot1 = lottiePromot1;
    this.lottiePromot2 = lottiePromot2;
    this.lottiePromot3 = lottiePromot3;
    this.month1 = month1;
    this.month2 = month2;
    this.month3 = month3;
    this.packaceID1 = packaceID1;
    this.packaceID2 = packaceID2;
    this.packaceID3 = packaceID3;
    this.popularityTextID1 = popularityTextID1;
    this.popularityTextID2 = popularityTextID2;
    this.popularityTextID3 = popularityTextID3;
    this.priceAndDesc1 = priceAndDesc1;
    this.priceAndDesc2 = priceAndDesc2;
    this.priceAndDesc3 = priceAndDesc3;
    this.priceID1 = priceID1;
    this.priceID2 = priceID2;
    this.priceID3 = priceID3;
    this.promotionID1 = promotionID1;
    this.promotionID2 = promotionID2;
    this.promotionID3 = promotionID3;
    this.promotionText1 = promotionText1;
    this.promotionText2 = promotionText2;
    this.promotionText3 = promotionText3;
    this.relID = relID;
    this.relaID = relaID;
    this.relativeLayoutID = relativeLayoutID;
    this.restorePurchase = restorePurchase;
    this.textTime = textTime;
  }

  /**
   * Narrows the View return type that ViewBinding declares to RelativeLayout, so callers get the
   * root without a cast; it is the same object that was passed to bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate(inflater, null, false): with no parent, LayoutInflater cannot resolve the
   * root's XML layout params against a container, and the caller must add getRoot() to a hierarchy
   * itself.
   */
  @NonNull
  public static FragmentSubscriptionV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubscriptionV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the call returns the layout's own root, not the parent;
    // a non-null parent still supplies layout params for that root, and attaching, when asked, is
    // done by hand below.
    View root = inflater.inflate(R.layout.fragment_subscription_v2, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly; with
    // false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  /**
   * Accepts a root from any source, such as a view a fragment already holds; it must be a
   * RelativeLayout whose tree contains every id below. findViewById also checks the root's own id,
   * so a match on the root counts.
   */
  @NonNull
  public static FragmentSubscriptionV2Binding bind(@NonNull View rootView) {
    // Each lookup breaks out with its id when the view is missing.
    int id;
    // Each successful lookup falls through to the next, and reaching the return means all 46
    // lookups succeeded. A break skips the return and leaves id holding the first id that failed:
    // if indicator is absent, bottomPager through imgClouds are found, id ends as R.id.indicator,
    // and no later lookup runs.
    missingId: {
      id = R.id.bottomPager;
      // findViewById returns its match cast to the declared type, so if the layout gives this id
      // to a view of another class, a ClassCastException is thrown on this line instead of the
      // null check catching it.
      NotSwipeableViewPager bottomPager = rootView.findViewById(id);
      if (bottomPager == null) {
        break missingId;
      }

      id = R.id.btn_continue_purchase;
      Button btnContinuePurchase = rootView.findViewById(id);
      if (btnContinuePurchase == null) {
        break missingId;
      }

      id = R.id.campaignBanner;
      RelativeLayout campaignBanner = rootView.findViewById(id);
      if (campaignBanner == null) {
        break missingId;
      }

      id = R.id.closeX;
      ImageView closeX = rootView.findViewById(id);
      if (closeX == null) {
        break missingId;
      }

      id = R.id.easyCountDownTextview;
      EasyCountDownTextview easyCountDownTextview = rootView.findViewById(id);
      if (easyCountDownTextview == null) {
        break missingId;
      }

      id = R.id.goldPackagesID;
      LinearLayout goldPackagesID = rootView.findViewById(id);
      if (goldPackagesID == null) {
        break missingId;
      }

      id = R.id.hello45;
      FrameLayout hello45 = rootView.findViewById(id);
      if (hello45 == null) {
        break missingId;
      }

      id = R.id.imgClouds;
      ImageView imgClouds = rootView.findViewById(id);
      if (imgClouds == null) {
        break missingId;
      }

      id = R.id.indicator;
      PageIndicatorView indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.indirimText1;
      TextView indirimText1 = rootView.findViewById(id);
      if (indirimText1 == null) {
        break missingId;
      }

      id = R.id.indirimText2;
      TextView indirimText2 = rootView.findViewById(id);
      if (indirimText2 == null) {
        break missingId;
      }

      id = R.id.indirimText3;
      TextView indirimText3 = rootView.findViewById(id);
      if (indirimText3 == null) {
        break missingId;
      }

      id = R.id.interval1;
      AppCompatTextView interval1 = rootView.findViewById(id);
      if (interval1 == null) {
        break missingId;
      }

      id = R.id.interval2;
      AppCompatTextView interval2 = rootView.findViewById(id);
      if (interval2 == null) {
        break missingId;
      }

      id = R.id.interval3;
      AppCompatTextView interval3 = rootView.findViewById(id);
      if (interval3 == null) {
        break missingId;
      }

      id = R.id.limitedText;
      TextView limitedText = rootView.findViewById(id);
      if (limitedText == null) {
        break missingId;
      }

      id = R.id.logo;
      AppCompatImageView logo = rootView.findViewById(id);
      if (logo == null) {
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

      id = R.id.month1;
      AppCompatTextView month1 = rootView.findViewById(id);
      if (month1 == null) {
        break missingId;
      }

      id = R.id.month2;
      AppCompatTextView month2 = rootView.findViewById(id);
      if (month2 == null) {
        break missingId;
      }

      id = R.id.month3;
      AppCompatTextView month3 = rootView.findViewById(id);
      if (month3 == null) {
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

      id = R.id.price_and_desc1;
      AppCompatTextView priceAndDesc1 = rootView.findViewById(id);
      if (priceAndDesc1 == null) {
        break missingId;
      }

      id = R.id.price_and_desc2;
      AppCompatTextView priceAndDesc2 = rootView.findViewById(id);
      if (priceAndDesc2 == null) {
        break missingId;
      }

      id = R.id.price_and_desc3;
      AppCompatTextView priceAndDesc3 = rootView.findViewById(id);
      if (priceAndDesc3 == null) {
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

      id = R.id.restore_purchase;
      TextView restorePurchase = rootView.findViewById(id);
      if (restorePurchase == null) {
        break missingId;
      }

      id = R.id.textTime;
      TextView textTime = rootView.findViewById(id);
      if (textTime == null) {
        break missingId;
      }

      // The cast of rootView happens only here, so a root that is not a RelativeLayout throws
      // ClassCastException after all children were already found.
      return new FragmentSubscriptionV2Binding((RelativeLayout) rootView, bottomPager,
          btnContinuePurchase, campaignBanner, closeX, easyCountDownTextview, goldPackagesID,
          hello45, imgClouds, indicator, indirimText1, indirimText2, indirimText3, interval1,
          interval2, interval3, limitedText, logo, lottiePromot1, lottiePromot2, lottiePromot3,
          month1, month2, month3, packaceID1, packaceID2, packaceID3, popularityTextID1,
          popularityTextID2, popularityTextID3, priceAndDesc1, priceAndDesc2, priceAndDesc3,
          priceID1, priceID2, priceID3, promotionID1, promotionID2, promotionID3, promotionText1,
          promotionText2, promotionText3, relID, relaID, relativeLayoutID, restorePurchase,
          textTime);
    }
    // Reached only through a break; getResourceName turns the int id into the package:type/entry
    // form, ending for example in id/textTime, so the message names the missing view. If the id is
    // unknown to these resources it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // This NullPointerException is the failure that callers see for a layout lacking a required
    // view, whether they came through inflate or called bind directly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
