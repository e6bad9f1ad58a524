/*
 * Gives typed access to the views of the activity_subscription layout, so callers use fields
 * instead of repeated id lookups. inflate adds the layout's views into a parent supplied by the
 * caller and passes that parent to bind. bind finds each required child by id, stops at the first
 * one that is absent, and otherwise hands all of them to the private constructor. Because the
 * constructor is reached only through bind, every binding has all forty view fields set. getRoot
 * returns whatever view bind was given, which after inflate is the parent itself.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.elratec.renretro.R;
import com.elratec.renretro.ui.BIDTextView;
import com.elratec.renretro.ui.NotSwipeableViewPager;
import com.rd.PageIndicatorView;

/**
 * Every field is final and set once, so a binding keeps pointing at the views found when bind ran,
 * even if the view tree changes later.
 */
public final class ActivitySubscriptionBinding implements ViewBinding {
  /**
   * Typed as plain View rather than a layout class because bind accepts any view, and inflate
   * passes in the caller's ViewGroup parent.
   */
  @NonNull
  private final View rootView;

  /**
   * Each public field below is non-null in any instance: bind returns only after every lookup has
   * succeeded and throws otherwise.
   */
  @NonNull
  public final NotSwipeableViewPager bottomPager;

  @NonNull
  public final RelativeLayout btnClose;

  @NonNull
  public final RelativeLayout btnContinue;

  @NonNull
  public final Button btnContinuePurchase;

  @NonNull
  public final CardView cardViewMostFit;

  @NonNull
  public final CardView cardViewMostPopuler;

  @NonNull
  public final CardView cardViewRegular;

  /**
   * Unlike its neighbours this is a plain View, so callers get only View methods here unless they
   * cast.
   */
  @NonNull
  public final View closePage;

  @NonNull
  public final BIDTextView discountMostFit;

  @NonNull
  public final BIDTextView discountMostPopuler;

  @NonNull
  public final PageIndicatorView indicator;

  @NonNull
  public final BIDTextView intervalMostFit;

  @NonNull
  public final BIDTextView intervalMostPopular;

  @NonNull
  public final BIDTextView intervalRegular;

  @NonNull
  public final LinearLayout logoArea;

  @NonNull
  public final RelativeLayout lytBottom;

  @NonNull
  public final RelativeLayout lytBottomPurchased;

  @NonNull
  public final LinearLayout lytRoot;

  @NonNull
  public final LinearLayout lytTop;

  @NonNull
  public final RelativeLayout lytTopPurchased;

  @NonNull
  public final BIDTextView monthFit;

  @NonNull
  public final BIDTextView monthPopular;

  @NonNull
  public final BIDTextView monthRegular;

  @NonNull
  public final RelativeLayout mostFitTitle;

  @NonNull
  public final RelativeLayout mostPopularTitle;

  @NonNull
  public final LinearLayout panel;

  @NonNull
  public final ProgressBar prgs;

  @NonNull
  public final RelativeLayout restorePurchase;

  @NonNull
  public final BIDTextView tx;

  @NonNull
  public final BIDTextView txAnnual;

  @NonNull
  public final BIDTextView txContinue;

  @NonNull
  public final BIDTextView txMostFit;

  @NonNull
  public final BIDTextView txMostPopuler;

  @NonNull
  public final BIDTextView txPurchaseDescription;

  @NonNull
  public final BIDTextView txRegular;

  @NonNull
  public final BIDTextView txTitle;

  @NonNull
  public final CardView viewAnnualy;

  @NonNull
  public final RelativeLayout viewMostFit;

  @NonNull
  public final RelativeLayout viewMostPopuler;

  @NonNull
  public final RelativeLayout viewRegular;

  /**
   * It copies references without any checks, so the non-null guarantee rests entirely on bind. The
   * parameter order must match the argument order in bind's return. Many adjacent parameters share
   * a type (for example the BIDTextView runs), so a swap would still compile and silently bind the
   * wrong views.
   */
  private ActivitySubscriptionBinding(@NonNull View rootView,
      @NonNull NotSwipeableViewPager bottomPager, @NonNull RelativeLayout btnClose,
      @NonNull RelativeLayout btnContinue, @NonNull Button btnContinuePurchase,
      @NonNull CardView cardViewMostFit, @NonNull CardView cardViewMostPopuler,
      @NonNull CardView cardViewRegular, @NonNull View closePage,
      @NonNull BIDTextView discountMostFit, @NonNull BIDTextView discountMostPopuler,
      @NonNull PageIndicatorView indicator, @NonNull BIDTextView intervalMostFit,
      @NonNull BIDTextView intervalMostPopular, @NonNull BIDTextView intervalRegular,
      @NonNull LinearLayout logoArea, @NonNull RelativeLayout lytBottom,
      @NonNull RelativeLayout lytBottomPurchased, @NonNull LinearLayout lytRoot,
      @NonNull LinearLayout lytTop, @NonNull RelativeLayout lytTopPurchased,
      @NonNull BIDTextView monthFit, @NonNull BIDTextView monthPopular,
      @NonNull BIDTextView monthRegular, @NonNull RelativeLayout mostFitTitle,
      @NonNull RelativeLayout mostPopularTitle, @NonNull LinearLayout panel,
      @NonNull ProgressBar prgs, @NonNull RelativeLayout restorePurchase, @NonNull BIDTextView tx,
      @NonNull BIDTextView txAnnual, @NonNull BIDTextView txContinue, @NonNull BIDTextView txMostFit,
      @NonNull BIDTextView txMostPopuler, @NonNull BIDTextView txPurchaseDescription,
      @NonNull BIDTextView txRegular, @NonNull BIDTextView txTitle, @NonNull CardView viewAnnualy,
      @NonNull RelativeLayout viewMostFit, @NonNull RelativeLayout viewMostPopuler,
      @NonNull RelativeLayout viewRegular) {
    this.rootView = rootView;
    this.bottomPager = bottomPager;
    this.btnClose = btnClose;
    this.btnContinue = btnContinue;
    this.btnContinuePurchase = btnContinuePurchase;
    this.cardViewMostFit = cardViewMostFit;
    this.cardViewMostPopuler = cardViewMostPopuler;
    this.cardViewRegular = cardViewRegular;
    this.closePage = closePage;
    this.discountMostFit = discountMostFit;
    this.discountMostPopuler = discountMostPopuler;
    this.indicator = indicator;
    this.intervalMostFit = intervalMostFit;
    this.intervalMostPopular = intervalMostPopular;
    this.intervalRegular = intervalRegular;
    this.logoArea = logoArea;
    this.lytBottom = lytBottom;
    this.lytBottomPurchased = lytBottomPurchased;
    this.lytRoot = lytRoot;
    this.lytTop = lytTop;
    this.lytTopPurchased = lytTopPurchased;
    this.monthFit = monthFit;
    this.monthPopular = monthPopular;
    this.monthRegular = monthRegular;
    this.mostFitTitle = mostFitTitle;
    this.mostPopularTitle = mostPopularTitle;
    this.panel = panel;
    this.prgs = prgs;
    this.restorePurchase = restorePurchase;
    this.tx = tx;
    this.txAnnual = txAnnual;
    this.txContinue = txContinue;
    this.txMostFit = txMostFit;
    this.txMostPopuler = txMostPopuler;
    this.txPurchaseDescription = txPurchaseDescription;
    this.txRegular = txRegular;
    this.txTitle = txTitle;
    this.viewAnnualy = viewAnnualy;
    this.viewMostFit = viewMostFit;
    this.viewMostPopuler = viewMostPopuler;
    this.viewRegular = viewRegular;
  }

  /**
   * After inflate this is the parent ViewGroup that received the layout's views, so it may also
   * hold children that do not belong to this layout.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no attach flag: the layout's views always go into parent, which is why parent cannot
   * be null here.
   */
  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so this explicit check turns a null parent into a
    // NullPointerException with the message "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument LayoutInflater.inflate attaches the new views to a non-null root and
    // returns that root, so its result is not needed here.
    inflater.inflate(R.layout.activity_subscription, parent);
    // Binding against parent works because findViewById searches the parent and all its
    // descendants, including the views just added.
    return bind(parent);
  }

  @NonNull
  public static ActivitySubscriptionBinding bind(@NonNull View rootView) {
    // Holds the resource id of the lookup in progress. After a break it still names the first view
    // that was not found, and the error path reads it from here.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with a single
    // break.
    missingId: {
      id = R.id.bottomPager;
      // findViewById's generic result is cast to the local's declared type. A view that has this
      // id but a different class throws ClassCastException here, not the missing-view error.
      NotSwipeableViewPager bottomPager = rootView.findViewById(id);
      if (bottomPager == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so only the first absent id is ever reported, never a
      // list of all of them.
      id = R.id.btnClose;
      RelativeLayout btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      RelativeLayout btnContinue = rootView.findViewById(id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnContinuePurchase;
      Button btnContinuePurchase = rootView.findViewById(id);
      if (btnContinuePurchase == null) {
        break missingId;
      }

      id = R.id.cardViewMostFit;
      CardView cardViewMostFit = rootView.findViewById(id);
      if (cardViewMostFit == null) {
        break missingId;
      }

      id = R.id.cardViewMostPopuler;
      CardView cardViewMostPopuler = rootView.findViewById(id);
      if (cardViewMostPopuler == null) {
        break missingId;
      }

      id = R.id.cardViewRegular;
      CardView cardViewRegular = rootView.findViewById(id);
      if (cardViewRegular == null) {
        break missingId;
      }

      // The id name close_page differs from the field name closePage; this lookup is the only link
      // between them. The same holds for logo_area, most_fit_title and most_popular_title below.
      id = R.id.close_page;
      View closePage = rootView.findViewById(id);
      if (closePage == null) {
        break missingId;
      }

      id = R.id.discountMostFit;
      BIDTextView discountMostFit = rootView.findViewById(id);
      if (discountMostFit == null) {
        break missingId;
      }

      id = R.id.discountMostPopuler;
      BIDTextView discountMostPopuler = rootView.findViewById(id);
      if (discountMostPopuler == null) {
        break missingId;
      }

      id = R.id.indicator;
      PageIndicatorView indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.intervalMostFit;
      BIDTextView intervalMostFit = rootView.findViewById(id);
      if (intervalMostFit == null) {
        break missingId;
      }

      id = R.id.intervalMostPopular;
      BIDTextView intervalMostPopular = rootView.findViewById(id);
      if (intervalMostPopular == null) {
        break missingId;
      }

      id = R.id.intervalRegular;
      BIDTextView intervalRegular = rootView.findViewById(id);
      if (intervalRegular == null) {
        break missingId;
      }

      id = R.id.logo_area;
      LinearLayout logoArea = rootView.findViewById(id);
      if (logoArea == null) {
        break missingId;
      }

      id = R.id.lytBottom;
      RelativeLayout lytBottom = rootView.findViewById(id);
      if (lytBottom == null) {
        break missingId;
      }

      id = R.id.lytBottomPurchased;
      RelativeLayout lytBottomPurchased = rootView.findViewById(id);
      if (lytBottomPurchased == null) {
        break missingId;
      }

      // lytRoot is just another child found by id. It is not the binding's root, which is always
      // the view passed to bind.
      id = R.id.lytRoot;
      LinearLayout lytRoot = rootView.findViewById(id);
      if (lytRoot == null) {
        break missingId;
      }

      id = R.id.lytTop;
      LinearLayout lytTop = rootView.findViewById(id);
      if (lytTop == null) {
        break missingId;
      }

      id = R.id.lytTopPurchased;
      RelativeLayout lytTopPurchased = rootView.findViewById(id);
      if (lytTopPurchased == null) {
        break missingId;
      }

      id = R.id.monthFit;
      BIDTextView monthFit = rootView.findViewById(id);
      if (monthFit == null) {
        break missingId;
      }

      id = R.id.monthPopular;
      BIDTextView monthPopular = rootView.findViewById(id);
      if (monthPopular == null) {
        break missingId;
      }

      id = R.id.monthRegular;
      BIDTextView monthRegular = rootView.findViewById(id);
      if (monthRegular == null) {
        break missingId;
      }

      id = R.id.most_fit_title;
      RelativeLayout mostFitTitle = rootView.findViewById(id);
      if (mostFitTitle == null) {
        break missingId;
      }

      id = R.id.most_popular_title;
      RelativeLayout mostPopularTitle = rootView.findViewById(id);
      if (mostPopularTitle == null) {
        break missingId;
      }

      id = R.id.panel;
      LinearLayout panel = rootView.findViewById(id);
      if (panel == null) {
        break missingId;
      }

      id = R.id.prgs;
      ProgressBar prgs = rootView.findViewById(id);
      if (prgs == null) {
        break missingId;
      }

      id = R.id.restorePurchase;
      RelativeLayout restorePurchase = rootView.findViewById(id);
      if (restorePurchase == null) {
        break missingId;
      }

      id = R.id.tx;
      BIDTextView tx = rootView.findViewById(id);
      if (tx == null) {
        break missingId;
      }

      id = R.id.txAnnual;
      BIDTextView txAnnual = rootView.findViewById(id);
      if (txAnnual == null) {
        break missingId;
      }

      id = R.id.txContinue;
      BIDTextView txContinue = rootView.findViewById(id);
      if (txContinue == null) {
        break missingId;
      }

      id = R.id.txMostFit;
      BIDTextView txMostFit = rootView.findViewById(id);
      if (txMostFit == null) {
        break missingId;
      }

      id = R.id.txMostPopuler;
      BIDTextView txMostPopuler = rootView.findViewById(id);
      if (txMostPopuler == null) {
        break missingId;
      }

      id = R.id.txPurchaseDescription;
      BIDTextView txPurchaseDescription = rootView.findViewById(id);
      if (txPurchaseDescription == null) {
        break missingId;
      }

      id = R.id.txRegular;
      BIDTextView txRegular = rootView.findViewById(id);
      if (txRegular == null) {
        break missingId;
      }

      id = R.id.txTitle;
      BIDTextView txTitle = rootView.findViewById(id);
      if (txTitle == null) {
        break missingId;
      }

      id = R.id.viewAnnualy;
      CardView viewAnnualy = rootView.findViewById(id);
      if (viewAnnualy == null) {
        break missingId;
      }

      id = R.id.viewMostFit;
      RelativeLayout viewMostFit = rootView.findViewById(id);
      if (viewMostFit == null) {
        break missingId;
      }

      id = R.id.viewMostPopuler;
      RelativeLayout viewMostPopuler = rootView.findViewById(id);
      if (viewMostPopuler == null) {
        break missingId;
      }

      // This is the last lookup; once it passes, control falls through to the constructor call
      // below.
      id = R.id.viewRegular;
      RelativeLayout viewRegular = rootView.findViewById(id);
      if (viewRegular == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so each argument here is non-null.
      return new ActivitySubscriptionBinding(rootView, bottomPager, btnClose, btnContinue,
          btnContinuePurchase, cardViewMostFit, cardViewMostPopuler, cardViewRegular, closePage,
          discountMostFit, discountMostPopuler, indicator, intervalMostFit, intervalMostPopular,
          intervalRegular, logoArea, lytBottom, lytBottomPurchased, lytRoot, lytTop,
          lytTopPurchased, monthFit, monthPopular, monthRegular, mostFitTitle, mostPopularTitle,
          panel, prgs, restorePurchase, tx, txAnnual, txContinue, txMostFit, txMostPopuler,
          txPurchaseDescription, txRegular, txTitle, viewAnnualy, viewMostFit, viewMostPopuler,
          viewRegular);
    }
    // Resources.getResourceName turns the saved id into a package:type/entry name. For example, if
    // bottomPager is present but btnClose is missing, the scan stops at the second lookup and the
    // message names btnClose, even if txTitle is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, the same type as the null-parent check in
    // inflate. Only the message tells the two cases apart.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
