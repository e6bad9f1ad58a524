/*
 * Binds the views of the subscription purchase layout to typed fields, so code using it can reach
 * them without its own lookups. Callers use one of the inflate methods, which build the layout and
 * pass its root to bind, or they call bind directly on a view tree they already have. bind looks
 * up each required view by id in a fixed order. Once all are found, it hands them to the private
 * constructor; if any one is missing, it stops with an exception naming that id. The resulting
 * object only holds references and does no work of its own.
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
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elratec.renretro.R;
import com.elratec.renretro.countdownlibrary.EasyCountDownTextview;
import com.elratec.renretro.ui.BIDTextView;

/**
 * Instances come only from bind, because the constructor is private. Every field is final and set
 * once, so a binding stays tied to the view tree it was built from.
 */
public final class FragmentSubscribtionPurchaseBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so the root's static type stays RelativeLayout; bind
   * casts the passed root to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout aboveContent;

  @NonNull
  public final ImageView backPressed;

  @NonNull
  public final Button btnContinuePurchase;

  @NonNull
  public final LinearLayout campaignBanner;

  @NonNull
  public final ComposeView composePager;

  @NonNull
  public final EasyCountDownTextview easyCountDownTextview;

  @NonNull
  public final LinearLayout firstLyt;

  @NonNull
  public final TextView giveawayPrice1;

  @NonNull
  public final TextView giveawayPrice2;

  @NonNull
  public final TextView oneMonthGold;

  @NonNull
  public final LinearLayout oneMonthLyt;

  @NonNull
  public final TextView oneMonthPrice;

  @NonNull
  public final TextView package1Title;

  @NonNull
  public final TextView package2Title;

  @NonNull
  public final TextView package3Title;

  @NonNull
  public final TextView perMonth1;

  @NonNull
  public final TextView perMonth2;

  @NonNull
  public final TextView perMonth3;

  @NonNull
  public final LinearLayout purchaseLyt;

  @NonNull
  public final LinearLayout showDiscountText1;

  @NonNull
  public final LinearLayout showDiscountText2;

  @NonNull
  public final TextView sixMontGold;

  @NonNull
  public final LinearLayout sixMonthLyt;

  @NonNull
  public final TextView sixMonthPrice;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final BIDTextView tx;

  @NonNull
  public final TextView yearlyGold;

  @NonNull
  public final LinearLayout yearlyLyt;

  @NonNull
  public final TextView yearlyPrice;

  /**
   * Only stores views that bind has already resolved and checked for null; it runs no checks of
   * its own.
   */
  private FragmentSubscribtionPurchaseBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout aboveContent, @NonNull ImageView backPressed,
      @NonNull Button btnContinuePurchase, @NonNull LinearLayout campaignBanner,
      @NonNull ComposeView composePager, @NonNull EasyCountDownTextview easyCountDownTextview,
      @NonNull LinearLayout firstLyt, @NonNull TextView giveawayPrice1,
      @NonNull TextView giveawayPrice2, @NonNull TextView oneMonthGold,
      @NonNull LinearLayout oneMonthLyt, @NonNull TextView oneMonthPrice,
      @NonNull TextView package1Title, @NonNull TextView package2Title,
      @NonNull TextView package3Title, @NonNull TextView perMonth1, @NonNull TextView perMonth2,
      @NonNull TextView perMonth3, @NonNull LinearLayout purchaseLyt,
      @NonNull LinearLayout showDiscountText1, @NonNull LinearLayout showDiscountText2,
      @NonNull TextView sixMontGold, @NonNull LinearLayout sixMonthLyt,
      @NonNull TextView sixMonthPrice, @NonNull TextView textTime, @NonNull BIDTextView tx,
      @NonNull TextView yearlyGold, @NonNull LinearLayout yearlyLyt,
      @NonNull TextView yearlyPrice) {
    this.rootView = rootView;
    this.aboveContent = aboveContent;
    this.backPressed = backPressed;
    this.btnContinuePurchase = btnContinuePurchase;
    this.campaignBanner = campaignBanner;
    this.composePager = composePager;
    this.easyCountDownTextview = easyCountDownTextview;
    this.firstLyt = firstLyt;
    this.giveawayPrice1 = giveawayPrice1;
    this.giveawayPrice2 = giveawayPrice2;
    this.oneMonthGold = oneMonthGold;
    this.oneMonthLyt = oneMonthLyt;
    this.oneMonthPrice = oneMonthPrice;
    this.package1Title = package1Title;
    this.package2Title = package2Title;
    this.package3Title = package3Title;
    this.perMonth1 = perMonth1;
    this.perMonth2 = perMonth2;
    this.perMonth3 = perMonth3;
    this.purchaseLyt = purchaseLyt;
    this.showDiscountText1 = showDiscountText1;
    this.showDiscountText2 = showDiscountText2;
    this.sixMontGold = sixMontGold;
    this.sixMonthLyt = sixMonthLyt;
    this.sixMonthPrice = sixMonthPrice;
    this.textTime = textTime;
    this.tx = tx;
    this.yearlyGold = yearlyGold;
    this.yearlyLyt = yearlyLyt;
    this.yearlyPrice = yearlyPrice;
  }

  /**
   * Satisfies ViewBinding by returning the same root object that bind received.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree for callers that attach it themselves. With a null parent, the inflater
   * has no parent from which to build layout params for the root.
   */
  @NonNull
  public static FragmentSubscribtionPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubscribtionPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching. The parent still supplies layout params, but
    // the inflater returns the layout root rather than the parent, and bind needs that root; the
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_subscribtion_purchase, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view throws while the layout is already in the
    // parent.
    return bind(root);
  }

  /**
   * Works for any tree whose root is a RelativeLayout holding all required ids below it, whether
   * inflate produced it or some other inflation path did.
   */
  @NonNull
  public static FragmentSubscribtionPurchaseBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    // Each step sets id before searching, so when a break leaves this block, id names the view
    // that failed. The checks run in field order, so only the first missing view is reported; a
    // second missing one shows up only after the first is fixed.
    missingId: {
      id = R.id.aboveContent;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when no view has the id. A view with the id but a different type
      // fails on the implicit cast into this variable.
      RelativeLayout aboveContent = ViewBindings.findChildViewById(rootView, id);
      if (aboveContent == null) {
        break missingId;
      }

      id = R.id.backPressed;
      ImageView backPressed = ViewBindings.findChildViewById(rootView, id);
      if (backPressed == null) {
        break missingId;
      }

      id = R.id.btnContinuePurchase;
      Button btnContinuePurchase = ViewBindings.findChildViewById(rootView, id);
      if (btnContinuePurchase == null) {
        break missingId;
      }

      // The layout id is campaign_banner while the field is campaignBanner, so searching the
      // layout for the field name will not find it.
      id = R.id.campaign_banner;
      LinearLayout campaignBanner = ViewBindings.findChildViewById(rootView, id);
      if (campaignBanner == null) {
        break missingId;
      }

      id = R.id.composePager;
      ComposeView composePager = ViewBindings.findChildViewById(rootView, id);
      if (composePager == null) {
        break missingId;
      }

      id = R.id.easyCountDownTextview;
      EasyCountDownTextview easyCountDownTextview = ViewBindings.findChildViewById(rootView, id);
      if (easyCountDownTextview == null) {
        break missingId;
      }

      id = R.id.firstLyt;
      LinearLayout firstLyt = ViewBindings.findChildViewById(rootView, id);
      if (firstLyt == null) {
        break missingId;
      }

      id = R.id.giveawayPrice1;
      TextView giveawayPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (giveawayPrice1 == null) {
        break missingId;
      }

      id = R.id.giveawayPrice2;
      TextView giveawayPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (giveawayPrice2 == null) {
        break missingId;
      }

      id = R.id.oneMonthGold;
      TextView oneMonthGold = ViewBindings.findChildViewById(rootView, id);
      if (oneMonthGold == null) {
        break missingId;
      }

      id = R.id.oneMonthLyt;
      LinearLayout oneMonthLyt = ViewBindings.findChildViewById(rootView, id);
      if (oneMonthLyt == null) {
        break missingId;
      }

      id = R.id.oneMonthPrice;
      TextView oneMonthPrice = ViewBindings.findChildViewById(rootView, id);
      if (oneMonthPrice == null) {
        break missingId;
      }

      id = R.id.package1Title;
      TextView package1Title = ViewBindings.findChildViewById(rootView, id);
      if (package1Title == null) {
        break missingId;
      }

      id = R.id.package2Title;
      TextView package2Title = ViewBindings.findChildViewById(rootView, id);
      if (package2Title == null) {
        break missingId;
      }

      id = R.id.package3Title;
      TextView package3Title = ViewBindings.findChildViewById(rootView, id);
      if (package3Title == null) {
        break missingId;
      }

      id = R.id.perMonth1;
      TextView perMonth1 = ViewBindings.findChildViewById(rootView, id);
      if (perMonth1 == null) {
        break missingId;
      }

      id = R.id.perMonth2;
      TextView perMonth2 = ViewBindings.findChildViewById(rootView, id);
      if (perMonth2 == null) {
        break missingId;
      }

      id = R.id.perMonth3;
      TextView perMonth3 = ViewBindings.findChildViewById(rootView, id);
      if (perMonth3 == null) {
        break missingId;
      }

      id = R.id.purchaseLyt;
      LinearLayout purchaseLyt = ViewBindings.findChildViewById(rootView, id);
      if (purchaseLyt == null) {
        break missingId;
      }

      id = R.id.showDiscountText1;
      LinearLayout showDiscountText1 = ViewBindings.findChildViewById(rootView, id);
      if (showDiscountText1 == null) {
        break missingId;
      }

      id = R.id.showDiscountText2;
      LinearLayout showDiscountText2 = ViewBindings.findChildViewById(rootView, id);
      if (showDiscountText2 == null) {
        break missingId;
      }

      id = R.id.sixMontGold;
      TextView sixMontGold = ViewBindings.findChildViewById(rootView, id);
      if (sixMontGold == null) {
        break missingId;
      }

      id = R.id.sixMonthLyt;
      LinearLayout sixMonthLyt = ViewBindings.findChildViewById(rootView, id);
      if (sixMonthLyt == null) {
        break missingId;
      }

      id = R.id.sixMonthPrice;
      TextView sixMonthPrice = ViewBindings.findChildViewById(rootView, id);
      if (sixMonthPrice == null) {
        break missingId;
      }

      id = R.id.textTime;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      id = R.id.tx;
      BIDTextView tx = ViewBindings.findChildViewById(rootView, id);
      if (tx == null) {
        break missingId;
      }

      id = R.id.yearlyGold;
      TextView yearlyGold = ViewBindings.findChildViewById(rootView, id);
      if (yearlyGold == null) {
        break missingId;
      }

      id = R.id.yearlyLyt;
      LinearLayout yearlyLyt = ViewBindings.findChildViewById(rootView, id);
      if (yearlyLyt == null) {
        break missingId;
      }

      id = R.id.yearlyPrice;
      TextView yearlyPrice = ViewBindings.findChildViewById(rootView, id);
      if (yearlyPrice == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The cast throws ClassCastException if the
      // root is not a RelativeLayout, so a layout whose root type changes fails here rather than
      // reporting a missing id.
      return new FragmentSubscribtionPurchaseBinding((RelativeLayout) rootView, aboveContent,
          backPressed, btnContinuePurchase, campaignBanner, composePager, easyCountDownTextview,
          firstLyt, giveawayPrice1, giveawayPrice2, oneMonthGold, oneMonthLyt, oneMonthPrice,
          package1Title, package2Title, package3Title, perMonth1, perMonth2, perMonth3, purchaseLyt,
          showDiscountText1, showDiscountText2, sixMontGold, sixMonthLyt, sixMonthPrice, textTime,
          tx, yearlyGold, yearlyLyt, yearlyPrice);
    }
    // getResourceName returns the full name in package:type/entry form. For example, if
    // backPressed is missing, the message ends in id/backPressed.
    String missingId = rootView.getResources().getResourceName(id);
    // This is an unchecked exception, so callers need no catch, and it stops binding before any
    // binding object exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
