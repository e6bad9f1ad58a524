/*
 * Wraps the views of the fragment_gold_purchase layout so that callers reach each one through a
 * typed, non-null field instead of a findViewById call. Either inflate method inflates the layout
 * and hands its root to bind. bind looks up every required child id in a fixed order. The first
 * absent id stops the lookups and raises NullPointerException naming that id; otherwise the
 * private constructor stores every view. Instances cannot be changed after construction, and
 * getRoot returns the root LinearLayout the children were found under.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elratec.renretro.R;
import com.elratec.renretro.countdownlibrary.EasyCountDownTextview;
import com.elratec.renretro.ui.BIDTextView;

/**
 * Instances come only from bind, called directly or through inflate, because the constructor is
 * private. Every field is final, so a binding keeps pointing at the exact view objects it was
 * built with for its whole life.
 */
public final class FragmentGoldPurchaseBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is typed LinearLayout because bind casts the
   * root to that type before calling the constructor, so no other root type can reach this field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout aboveContent;

  /**
   * The suffixes 1 to 6 recur on amountLyt, discountLyt, discountedText, giveAwayPrc, image,
   * packaceID and priceID. Nothing in this class ties views with the same suffix to one another;
   * each is an independent field with its own id.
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

  @NonNull
  public final ImageView backPressed;

  @NonNull
  public final LinearLayout campaignBanner;

  @NonNull
  public final LinearLayout discountLyt1;

  @NonNull
  public final LinearLayout discountLyt2;

  @NonNull
  public final LinearLayout discountLyt3;

  @NonNull
  public final LinearLayout discountLyt4;

  @NonNull
  public final LinearLayout discountLyt5;

  @NonNull
  public final LinearLayout discountLyt6;

  @NonNull
  public final TextView discountedText1;

  @NonNull
  public final TextView discountedText2;

  @NonNull
  public final TextView discountedText3;

  @NonNull
  public final TextView discountedText4;

  @NonNull
  public final TextView discountedText5;

  @NonNull
  public final TextView discountedText6;

  @NonNull
  public final EasyCountDownTextview easyCountDownTextview;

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
   * The six gold fields are ordered by comparing their names as strings, which puts gold100Text
   * before gold10Text and leaves gold5Text last. The constructor parameters and the lookups in
   * bind keep this same order.
   */
  @NonNull
  public final TextView gold100Text;

  @NonNull
  public final TextView gold10Text;

  @NonNull
  public final TextView gold20Text;

  @NonNull
  public final TextView gold30Text;

  @NonNull
  public final TextView gold50Text;

  @NonNull
  public final TextView gold5Text;

  @NonNull
  public final LinearLayout goldPackagesID;

  @NonNull
  public final TextView haveGoldID;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final ImageView image4;

  @NonNull
  public final ImageView image5;

  @NonNull
  public final ImageView image6;

  @NonNull
  public final LinearLayout infoLyt;

  @NonNull
  public final RelativeLayout navigateSubs;

  /**
   * Typed RelativeLayout, so the view carrying this id in the layout must be a RelativeLayout or a
   * subclass of it; a different class there makes the assignment in bind fail with
   * ClassCastException.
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
  public final TextView textIDM;

  @NonNull
  public final TextView textNavigateSub;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final BIDTextView tx;

  @NonNull
  public final RelativeLayout watchAds;

  /**
   * Does no checking of its own and relies on bind to pass only non-null views. Arguments are
   * positional, and many share a type, such as the six TextView priceID parameters. Swapping two
   * of them in the call from bind would still compile, yet it would bind each of those fields to
   * the other's view without any error.
   */
  private FragmentGoldPurchaseBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout aboveContent, @NonNull LinearLayout amountLyt1,
      @NonNull LinearLayout amountLyt2, @NonNull LinearLayout amountLyt3,
      @NonNull LinearLayout amountLyt4, @NonNull LinearLayout amountLyt5,
      @NonNull LinearLayout amountLyt6, @NonNull ImageView backPressed,
      @NonNull LinearLayout campaignBanner, @NonNull LinearLayout discountLyt1,
      @NonNull LinearLayout discountLyt2, @NonNull LinearLayout discountLyt3,
      @NonNull LinearLayout discountLyt4, @NonNull LinearLayout discountLyt5,
      @NonNull LinearLayout discountLyt6, @NonNull TextView discountedText1,
      @NonNull TextView discountedText2, @NonNull TextView discountedText3,
      @NonNull TextView discountedText4, @NonNull TextView discountedText5,
      @NonNull TextView discountedText6, @NonNull EasyCountDownTextview easyCountDownTextview,
      @NonNull TextView giveAwayPrc1, @NonNull TextView giveAwayPrc2,
      @NonNull TextView giveAwayPrc3, @NonNull TextView giveAwayPrc4,
      @NonNull TextView giveAwayPrc5, @NonNull TextView giveAwayPrc6, @NonNull TextView gold100Text,
      @NonNull TextView gold10Text, @NonNull TextView gold20Text, @NonNull TextView gold30Text,
      @NonNull TextView gold50Text, @NonNull TextView gold5Text, @NonNull LinearLayout goldPackagesID,
      @NonNull TextView haveGoldID, @NonNull ImageView image1, @NonNull ImageView image2,
      @NonNull ImageView image3, @NonNull ImageView image4, @NonNull ImageView image5,
      @NonNull ImageView image6, @NonNull LinearLayout infoLyt, @NonNull RelativeLayout navigateSubs,
      @NonNull RelativeLayout packaceID1, @NonNull RelativeLayout packaceID2,
      @NonNull RelativeLayout packaceID3, @NonNull RelativeLayout packaceID4,
      @NonNull RelativeLayout packaceID5, @NonNull RelativeLayout packaceID6,
      @NonNull TextView priceID1, @NonNull TextView priceID2, @NonNull TextView priceID3,
      @NonNull TextView priceID4, @NonNull TextView priceID5, @NonNull TextView priceID6,
      @NonNull TextView textIDM, @NonNull TextView textNavigateSub, @NonNull TextView textTime,
      @NonNull BIDTextView tx, @NonNull RelativeLayout watchAds) {
    // Each final field is written exactly once, here, in the same order as the parameter list,
    // which Java requires of final fields before the constructor returns.
    this.rootView = rootView;
    this.aboveContent = aboveContent;
    this.amountLyt1 = amountLyt1;
    this.amountLyt2 = amountLyt2;
    this.amountLyt3 = amountLyt3;
    this.amountLyt4 = amountLyt4;
    this.amountLyt5 = amountLyt5;
    this.amountLyt6 = amountLyt6;
    this.backPressed = backPressed;
    this.campaignBanner = campaignBanner;
    this.discountLyt1 = discountLyt1;
    this.discountLyt2 = discountLyt2;
    this.discountLyt3 = discountLyt3;
    this.discountLyt4 = discountLyt4;
    this.discountLyt5 = discountLyt5;
    this.discountLyt6 = discountLyt6;
    this.discountedText1 = discountedText1;
    this.discountedText2 = discountedText2;
    this.discountedText3 = discountedText3;
    this.discountedText4 = discountedText4;
    this.discountedText5 = discountedText5;
    this.discountedText6 = discountedText6;
    this.easyCountDownTextview = easyCountDownTextview;
    this.giveAwayPrc1 = giveAwayPrc1;
    this.giveAwayPrc2 = giveAwayPrc2;
    this.giveAwayPrc3 = giveAwayPrc3;
    this.giveAwayPrc4 = giveAwayPrc4;
    this.giveAwayPrc5 = giveAwayPrc5;
    this.giveAwayPrc6 = giveAwayPrc6;
    this.gold100Text = gold100Text;
    this.gold10Text = gold10Text;
    this.gold20Text = gold20Text;
    this.gold30Text = gold30Text;
    this.gold50Text = gold50Text;
    this.gold5Text = gold5Text;
    this.goldPackagesID = goldPackagesID;
    this.haveGoldID = haveGoldID;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.image5 = image5;
    this.image6 = image6;
    this.infoLyt = infoLyt;
    this.navigateSubs = navigateSubs;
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
    this.textIDM = textIDM;
    this.textNavigateSub = textNavigateSub;
    this.textTime = textTime;
    this.tx = tx;
    this.watchAds = watchAds;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower LinearLayout return type, which Java permits
   * for an overriding method, so callers holding this class get the LinearLayout without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false). With no parent, LayoutInflater has nothing to
   * build LayoutParams from, so layout_ attributes on the layout's root element are not applied
   * until the caller attaches the view somewhere.
   */
  @NonNull
  public static FragmentGoldPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because addView is called on it directly
   * when the flag is true. A non-null parent is still passed to the inflater when not attaching,
   * so the root gets LayoutParams suited to that parent's type.
   */
  @NonNull
  public static FragmentGoldPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, LayoutInflater returns the parent rather than
    // the inflated layout, and bind needs the layout's own root, both to search from and to cast
    // to LinearLayout.
    View root = inflater.inflate(R.layout.fragment_gold_purchase, parent, false);
    if (attachToParent) {
      // addView appends the root after the parent's existing children. It runs before bind, so if
      // bind throws, the view stays attached to the parent even though no binding is returned.
      parent.addView(root);
    }
    // Any NullPointerException or ClassCastException raised in bind reaches the caller of either
    // inflate method unchanged.
    return bind(root);
  }

  /**
   * Accepts any view already inflated from this layout, not only one produced by inflate. It
   * either returns a binding with every view present or throws; it never returns a partly filled
   * binding.
   */
  @NonNull
  public static FragmentGoldPurchaseBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be named in the exception.
    int id;
    // A labeled block, not a loop: each break leaves the block and skips the return inside it. The
    // statements after the closing brace therefore run only when some lookup came back empty.
    missingId: {
      id = R.id.aboveContent;
      // findChildViewById returns null when no view with this id exists below rootView, and that
      // null is the only thing that triggers break. The declared type of the receiving variable
      // decides the type the result is cast to.
      RelativeLayout aboveContent = ViewBindings.findChildViewById(rootView, id);
      if (aboveContent == null) {
        break missingId;
      }

      // These locals are declared inside the labeled block, so they go out of scope at any break;
      // only id, declared before the block, is still visible on the failure path.
      id = R.id.amountLyt1;
      LinearLayout amountLyt1 = ViewBindings.findChildViewById(rootView, id);
      if (amountLyt1 == null) {
        break missingId;
      }

      id = R.id.amountLyt2;
      LinearLayout amountLyt2 = ViewBindings.findChildViewById(rootView, id);
      if (amountLyt2 == null) {
        break missingId;
      }

      id = R.id.amountLyt3;
      LinearLayout amountLyt3 = ViewBindings.findChildViewById(rootView, id);
      if (amountLyt3 == null) {
        break missingId;
      }

      id = R.id.amountLyt4;
      LinearLayout amountLyt4 = ViewBindings.findChildViewById(rootView, id);
      if (amountLyt4 == null) {
        break missingId;
      }

      id = R.id.amountLyt5;
      LinearLayout amountLyt5 = ViewBindings.findChildViewById(rootView, id);
      if (amountLyt5 == null) {
        break missingId;
      }

      id = R.id.amountLyt6;
      LinearLayout amountLyt6 = ViewBindings.findChildViewById(rootView, id);
      if (amountLyt6 == null) {
        break missingId;
      }

      id = R.id.backPressed;
      ImageView backPressed = ViewBindings.findChildViewById(rootView, id);
      if (backPressed == null) {
        break missingId;
      }

      // The resource id is campaign_banner while the field is campaignBanner, so a failure here is
      // reported with the underscore form, ending in id/campaign_banner, not with the field name.
      id = R.id.campaign_banner;
      LinearLayout campaignBanner = ViewBindings.findChildViewById(rootView, id);
      if (campaignBanner == null) {
        break missingId;
      }

      id = R.id.discountLyt1;
      LinearLayout discountLyt1 = ViewBindings.findChildViewById(rootView, id);
      if (discountLyt1 == null) {
        break missingId;
      }

      id = R.id.discountLyt2;
      LinearLayout discountLyt2 = ViewBindings.findChildViewById(rootView, id);
      if (discountLyt2 == null) {
        break missingId;
      }

      id = R.id.discountLyt3;
      LinearLayout discountLyt3 = ViewBindings.findChildViewById(rootView, id);
      if (discountLyt3 == null) {
        break missingId;
      }

      id = R.id.discountLyt4;
      LinearLayout discountLyt4 = ViewBindings.findChildViewById(rootView, id);
      if (discountLyt4 == null) {
        break missingId;
      }

      id = R.id.discountLyt5;
      LinearLayout discountLyt5 = ViewBindings.findChildViewById(rootView, id);
      if (discountLyt5 == null) {
        break missingId;
      }

      id = R.id.discountLyt6;
      LinearLayout discountLyt6 = ViewBindings.findChildViewById(rootView, id);
      if (discountLyt6 == null) {
        break missingId;
      }

      id = R.id.discountedText1;
      TextView discountedText1 = ViewBindings.findChildViewById(rootView, id);
      if (discountedText1 == null) {
        break missingId;
      }

      id = R.id.discountedText2;
      TextView discountedText2 = ViewBindings.findChildViewById(rootView, id);
      if (discountedText2 == null) {
        break missingId;
      }

      id = R.id.discountedText3;
      TextView discountedText3 = ViewBindings.findChildViewById(rootView, id);
      if (discountedText3 == null) {
        break missingId;
      }

      id = R.id.discountedText4;
      TextView discountedText4 = ViewBindings.findChildViewById(rootView, id);
      if (discountedText4 == null) {
        break missingId;
      }

      id = R.id.discountedText5;
      TextView discountedText5 = ViewBindings.findChildViewById(rootView, id);
      if (discountedText5 == null) {
        break missingId;
      }

      id = R.id.discountedText6;
      TextView discountedText6 = ViewBindings.findChildViewById(rootView, id);
      if (discountedText6 == null) {
        break missingId;
      }

      // The custom EasyCountDownTextview type means the view under this id must be that class or a
      // subclass. A plain TextView with this id would fail with ClassCastException here, not with
      // the missing-view message.
      id = R.id.easyCountDownTextview;
      EasyCountDownTextview easyCountDownTextview = ViewBindings.findChildViewById(rootView, id);
      if (easyCountDownTextview == null) {
        break missingId;
      }

      id = R.id.giveAwayPrc1;
      TextView giveAwayPrc1 = ViewBindings.findChildViewById(rootView, id);
      if (giveAwayPrc1 == null) {
        break missingId;
      }

      id = R.id.giveAwayPrc2;
      TextView giveAwayPrc2 = ViewBindings.findChildViewById(rootView, id);
      if (giveAwayPrc2 == null) {
        break missingId;
      }

      id = R.id.giveAwayPrc3;
      TextView giveAwayPrc3 = ViewBindings.findChildViewById(rootView, id);
      if (giveAwayPrc3 == null) {
        break missingId;
      }

      id = R.id.giveAwayPrc4;
      TextView giveAwayPrc4 = ViewBindings.findChildViewById(rootView, id);
      if (giveAwayPrc4 == null) {
        break missingId;
      }

      id = R.id.giveAwayPrc5;
      TextView giveAwayPrc5 = ViewBindings.findChildViewById(rootView, id);
      if (giveAwayPrc5 == null) {
        break missingId;
      }

      id = R.id.giveAwayPrc6;
      TextView giveAwayPrc6 = ViewBindings.findChildViewById(rootView, id);
      if (giveAwayPrc6 == null) {
        break missingId;
      }

      // Lookups stop at the first failure, so only the earliest missing view in this order is
      // reported. For example, a layout lacking both gold100Text and gold5Text produces an
      // exception naming gold100Text, because it is checked first; gold5Text would surface only
      // after that one is restored.
      id = R.id.gold100Text;
      TextView gold100Text = ViewBindings.findChildViewById(rootView, id);
      if (gold100Text == null) {
        break missingId;
      }

      id = R.id.gold10Text;
      TextView gold10Text = ViewBindings.findChildViewById(rootView, id);
      if (gold10Text == null) {
        break missingId;
      }

      id = R.id.gold20Text;
      TextView gold20Text = ViewBindings.findChildViewById(rootView, id);
      if (gold20Text == null) {
        break missingId;
      }

      id = R.id.gold30Text;
      TextView gold30Text = ViewBindings.findChildViewById(rootView, id);
      if (gold30Text == null) {
        break missingId;
      }

      id = R.id.gold50Text;
      TextView gold50Text = ViewBindings.findChildViewById(rootView, id);
      if (gold50Text == null) {
        break missingId;
      }

      id = R.id.gold5Text;
      TextView gold5Text = ViewBindings.findChildViewById(rootView, id);
      if (gold5Text == null) {
        break missingId;
      }

      id = R.id.goldPackagesID;
      LinearLayout goldPackagesID = ViewBindings.findChildViewById(rootView, id);
      if (goldPackagesID == null) {
        break missingId;
      }

      id = R.id.haveGoldID;
      TextView haveGoldID = ViewBindings.findChildViewById(rootView, id);
      if (haveGoldID == null) {
        break missingId;
      }

      id = R.id.image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image3;
      ImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.image4;
      ImageView image4 = ViewBindings.findChildViewById(rootView, id);
      if (image4 == null) {
        break missingId;
      }

      id = R.id.image5;
      ImageView image5 = ViewBindings.findChildViewById(rootView, id);
      if (image5 == null) {
        break missingId;
      }

      id = R.id.image6;
      ImageView image6 = ViewBindings.findChildViewById(rootView, id);
      if (image6 == null) {
        break missingId;
      }

      id = R.id.infoLyt;
      LinearLayout infoLyt = ViewBindings.findChildViewById(rootView, id);
      if (infoLyt == null) {
        break missingId;
      }

      id = R.id.navigateSubs;
      RelativeLayout navigateSubs = ViewBindings.findChildViewById(rootView, id);
      if (navigateSubs == null) {
        break missingId;
      }

      // Ids are referenced through R.id constants, so the spelling packaceID must match the layout
      // entries exactly, or this class does not compile.
      id = R.id.packaceID1;
      RelativeLayout packaceID1 = ViewBindings.findChildViewById(rootView, id);
      if (packaceID1 == null) {
        break missingId;
      }

      id = R.id.packaceID2;
      RelativeLayout packaceID2 = ViewBindings.findChildViewById(rootView, id);
      if (packaceID2 == null) {
        break missingId;
      }

      id = R.id.packaceID3;
      RelativeLayout packaceID3 = ViewBindings.findChildViewById(rootView, id);
      if (packaceID3 == null) {
        break missingId;
      }

      id = R.id.packaceID4;
      RelativeLayout packaceID4 = ViewBindings.findChildViewById(rootView, id);
      if (packaceID4 == null) {
        break missingId;
      }

      id = R.id.packaceID5;
      RelativeLayout packaceID5 = ViewBindings.findChildViewById(rootView, id);
      if (packaceID5 == null) {
        break missingId;
      }

      id = R.id.packaceID6;
      RelativeLayout packaceID6 = ViewBindings.findChildViewById(rootView, id);
      if (packaceID6 == null) {
        break missingId;
      }

      id = R.id.priceID1;
      TextView priceID1 = ViewBindings.findChildViewById(rootView, id);
      if (priceID1 == null) {
        break missingId;
      }

      id = R.id.priceID2;
      TextView priceID2 = ViewBindings.findChildViewById(rootView, id);
      if (priceID2 == null) {
        break missingId;
      }

      id = R.id.priceID3;
      TextView priceID3 = ViewBindings.findChildViewById(rootView, id);
      if (priceID3 == null) {
        break missingId;
      }

      id = R.id.priceID4;
      TextView priceID4 = ViewBindings.findChildViewById(rootView, id);
      if (priceID4 == null) {
        break missingId;
      }

      id = R.id.priceID5;
      TextView priceID5 = ViewBindings.findChildViewById(rootView, id);
      if (priceID5 == null) {
        break missingId;
      }

      id = R.id.priceID6;
      TextView priceID6 = ViewBindings.findChildViewById(rootView, id);
      if (priceID6 == null) {
        break missingId;
      }

      id = R.id.textIDM;
      TextView textIDM = ViewBindings.findChildViewById(rootView, id);
      if (textIDM == null) {
        break missingId;
      }

      id = R.id.textNavigateSub;
      TextView textNavigateSub = ViewBindings.findChildViewById(rootView, id);
      if (textNavigateSub == null) {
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

      // The last lookup in the block; passing this check means every earlier lookup also returned
      // a view.
      id = R.id.watchAds;
      RelativeLayout watchAds = ViewBindings.findChildViewById(rootView, id);
      if (watchAds == null) {
        break missingId;
      }

      // The cast of the root to LinearLayout is checked only here, after every child was found, so
      // a layout whose root is another type passes all lookups and then fails with
      // ClassCastException. Arguments must follow the constructor's parameter order exactly.
      return new FragmentGoldPurchaseBinding((LinearLayout) rootView, aboveContent, amountLyt1,
          amountLyt2, amountLyt3, amountLyt4, amountLyt5, amountLyt6, backPressed, campaignBanner,
          discountLyt1, discountLyt2, discountLyt3, discountLyt4, discountLyt5, discountLyt6,
          discountedText1, discountedText2, discountedText3, discountedText4, discountedText5,
          discountedText6, easyCountDownTextview, giveAwayPrc1, giveAwayPrc2, giveAwayPrc3,
          giveAwayPrc4, giveAwayPrc5, giveAwayPrc6, gold100Text, gold10Text, gold20Text, gold30Text,
          gold50Text, gold5Text, goldPackagesID, haveGoldID, image1, image2, image3, image4, image5,
          image6, infoLyt, navigateSubs, packaceID1, packaceID2, packaceID3, packaceID4, packaceID5,
          packaceID6, priceID1, priceID2, priceID3, priceID4, priceID5, priceID6, textIDM,
          textNavigateSub, textTime, tx, watchAds);
    }
    // getResourceName gives the full "package:type/entry" form, for example
    // "com.elratec.renretro:id/watchAds". id always holds the value set just before the failed
    // lookup, so it names the view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException rather than a dedicated one, so code that needs
    // to tell a missing view apart from other failures of inflate or bind must catch that type and
    // read its message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
