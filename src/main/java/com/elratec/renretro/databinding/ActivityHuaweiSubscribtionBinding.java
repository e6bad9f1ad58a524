/*
 * Gives typed, non-null references to 38 views of one layout, so callers never have to look them
 * up by id themselves. Either inflate overload builds the view tree and hands its root to bind.
 * bind looks up every required id under that root in a fixed order and stops at the first one that
 * is absent. Otherwise it passes all the found views, plus the root, to the private constructor.
 * Because an instance can only be built through bind, every public field of a returned instance
 * points at a real view in that tree.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.elratec.renretro.R;
import com.elratec.renretro.ui.NotSwipeableViewPager;
import com.rd.PageIndicatorView;

/**
 * Instances only hold references: each field is final and is assigned once in the constructor. If
 * the tree under rootView is inflated again, these fields still point at the old views, so a fresh
 * bind is needed.
 */
public final class ActivityHuaweiSubscribtionBinding implements ViewBinding {
  /**
   * Stored as a LinearLayout because bind casts the view it receives to that type. A root of any
   * other class fails with ClassCastException, but only after all the lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The bind lookup assigns the result to a NotSwipeableViewPager local, so the layout must use
   * that class or a subclass at this id. Any other class throws ClassCastException; the same holds
   * for every typed field below.
   */
  @NonNull
  public final NotSwipeableViewPager bottomPager;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button continueID;

  @NonNull
  public final LinearLayout goldPackagesID;

  @NonNull
  public final ImageView imgClouds;

  @NonNull
  public final PageIndicatorView indicator;

  /**
   * The fields from interval through promotionText come in triples with the suffixes 1, 2 and 3.
   * The class offers no indexed access, so code that handles them per slot must pick each member
   * by its suffix.
   */
  @NonNull
  public final AppCompatTextView interval1;

  @NonNull
  public final AppCompatTextView interval2;

  @NonNull
  public final AppCompatTextView interval3;

  @NonNull
  public final AppCompatImageView logo;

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

  /**
   * Bound from R.id.price_and_desc1, so this field is spelled differently from its id. Search by
   * the id when tracing it back to the layout.
   */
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

  /**
   * Typed as LinearLayout, while relaID and relativeLayoutID below are RelativeLayout. Each type
   * must match the element at that id.
   */
  @NonNull
  public final LinearLayout relID;

  @NonNull
  public final RelativeLayout relaID;

  @NonNull
  public final RelativeLayout relativeLayoutID;

  /**
   * Looked up last in bind, so it is reported as missing only when all 37 earlier ids were found.
   */
  @NonNull
  public final TextView restorePurchase;

  /**
   * Private, so bind is the only way to get an instance. It takes the root first, then the views
   * in the order bind finds them. It checks nothing itself and relies on bind having null-checked
   * every argument.
   */
  private ActivityHuaweiSubscribtionBinding(@NonNull LinearLayout rootView,
      @NonNull NotSwipeableViewPager bottomPager, @NonNull ImageView btnBack,
      @NonNull Button continueID, @NonNull LinearLayout goldPackagesID,
      @NonNull ImageView imgClouds, @NonNull PageIndicatorView indicator,
      @NonNull AppCompatTextView interval1, @NonNull AppCompatTextView interval2,
      @NonNull AppCompatTextView interval3, @NonNull AppCompatImageView logo,
      @NonNull LottieAnimationView lottiePromot1, @NonNull LottieAnimationView lottiePromot2,
      @NonNull LottieAnimationView lottiePromot3, @NonNull AppCompatTextView month1,
      @NonNull AppCompatTextView month2, @NonNull AppCompatTextView month3,
      @NonNull RelativeLayout packaceID1, @NonNull RelativeLayout packaceID2,
      @NonNull RelativeLayout packaceID3, @NonNull TextView popularityTextID1,
      @NonNull TextView popularityTextID2, @NonNull TextView popularityTextID3,
      @NonNull AppCompatTextView priceAndDesc1, @NonNull AppCompatTextView priceAndDesc2,
      @NonNull AppCompatTextView priceAndDesc3, @NonNull TextView priceID1,
      @NonNull TextView priceID2, @NonNull TextView priceID3,
      @NonNull RelativeLayout promotionID1, @NonNull RelativeLayout promotionID2,
      @NonNull RelativeLayout promotionID3, @NonNull TextView promotionText1,
      @NonNull TextView promotionText2, @NonNull TextView promotionText3,
      @NonNull LinearLayout relID, @NonNull RelativeLayout relaID,
      @NonNull RelativeLayout relativeLayoutID, @NonNull TextView restorePurchase) {
    this.rootView = rootView;
    this.bottomPager = bottomPager;
    this.btnBack = btnBack;
    this.continueID = continueID;
    this.goldPackagesID = goldPackagesID;
    this.imgClouds = imgClouds;
    this.indicator = indicator;
    this.interval1 = interval1;
    this.interval2 = interval2;
    this.interval3 = interval3;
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
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is attached
   * nowhere. The caller places it, for example by passing getRoot() to setContentView.
   */
  @NonNull
  public static ActivityHuaweiSubscribtionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With true and a null parent,
   * parent.addView throws NullPointerException.
   */
  @NonNull
  public static ActivityHuaweiSubscribtionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false as the attach flag, so inflate returns this layout's own root rather
    // than the parent. The parent still supplies layout params that match its type.
    View root = inflater.inflate(R.layout.activity_huawei_subscribtion, parent, false);
    // Attaching after inflation keeps root pointing at the layout's top view, which bind must cast
    // to LinearLayout.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing id surfaces here as a NullPointerException from bind, after any attach above has
    // already happened.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds every required id; findViewById also matches the root
   * view itself. For example, if bottomPager and btnBack exist but continueID does not, id holds
   * R.id.continueID when the block is left, and that name is reported.
   */
  @NonNull
  public static ActivityHuaweiSubscribtionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block turns each failed null check into a jump past the return, straight to the
    // throw below. As a result, id always holds the id of the failing lookup, and only reaching
    // the return skips the throw.
    missingId: {
      id = R.id.bottomPager;
      // The generic result is cast to the local's declared type, so a view of the wrong class
      // throws ClassCastException instead of breaking out.
      NotSwipeableViewPager bottomPager = rootView.findViewById(id);
      if (bottomPager == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.continueID;
      Button continueID = rootView.findViewById(id);
      if (continueID == null) {
        break missingId;
      }

      id = R.id.goldPackagesID;
      LinearLayout goldPackagesID = rootView.findViewById(id);
      if (goldPackagesID == null) {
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

      id = R.id.restorePurchase;
      TextView restorePurchase = rootView.findViewById(id);
      if (restorePurchase == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all 38 lookups succeed, so a wrong root type is
      // reported as ClassCastException here, not as a missing view.
      return new ActivityHuaweiSubscribtionBinding((LinearLayout) rootView, bottomPager, btnBack,
          continueID, goldPackagesID, imgClouds, indicator, interval1, interval2, interval3, logo,
          lottiePromot1, lottiePromot2, lottiePromot3, month1, month2, month3, packaceID1,
          packaceID2, packaceID3, popularityTextID1, popularityTextID2, popularityTextID3,
          priceAndDesc1, priceAndDesc2, priceAndDesc3, priceID1, priceID2, priceID3, promotionID1,
          promotionID2, promotionID3, promotionText1, promotionText2, promotionText3, relID,
          relaID, relativeLayoutID, restorePurchase);
    }
    // getResourceName returns the full package:type/entry form, so the message ends with something
    // like id/continueID rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get a plain NullPointerException with the resource name in its message. To tell
    // which view was missing, they have to read that message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
