/*
 * Gives typed access to the 28 required child views of the fragment_subscription layout, whose
 * root is a ScrollView. inflate builds the layout, attaches it only on request and calls bind.
 * bind looks up each child by ID in declaration order and stops at the first one missing,
 * reporting it in a NullPointerException. The root is cast only after every lookup succeeds, and
 * the private constructor is then called with all references. The binding holds no other state,
 * and its fields are final.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.elratec.renretro.R;
import com.elratec.renretro.ui.BIDTextView;
import com.elratec.renretro.ui.NotSwipeableViewPager;
import com.rd.PageIndicatorView;

public final class FragmentSubscriptionBinding implements ViewBinding {
  /**
   * The only reference to the root; unlike the other bindings in this package, there is no public
   * field aliasing it, so callers use getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final NotSwipeableViewPager bottomPager;

  @NonNull
  public final RelativeLayout btnClose;

  @NonNull
  public final AppCompatButton btnContinuePurchase;

  @NonNull
  public final CardView cardViewMostFit;

  @NonNull
  public final CardView cardViewMostPopuler;

  @NonNull
  public final CardView cardViewRegular;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final AppCompatImageView cloud;

  @NonNull
  public final BIDTextView discountMostFit;

  @NonNull
  public final BIDTextView discountMostPopuler;

  /**
   * Type from the com.rd library; bind returns it as a PageIndicatorView without further checks.
   */
  @NonNull
  public final PageIndicatorView indicator;

  @NonNull
  public final BIDTextView intervalMostFit;

  @NonNull
  public final BIDTextView intervalMostPopular;

  @NonNull
  public final BIDTextView intervalRegular;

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
  public final RelativeLayout restorePurchase;

  @NonNull
  public final BIDTextView txAnnual;

  @NonNull
  public final BIDTextView txMostFit;

  @NonNull
  public final BIDTextView txMostPopuler;

  @NonNull
  public final BIDTextView txRegular;

  @NonNull
  public final CardView viewAnnualy;

  @NonNull
  public final RelativeLayout viewMostFit;

  @NonNull
  public final RelativeLayout viewMostPopuler;

  @NonNull
  public final RelativeLayout viewRegular;

  /**
   * Arguments are positional, and many share a type: eleven are BIDTextView, so swapping two in
   * the call from bind would still compile but bind the wrong views. Keep this order and the
   * call's order in step when adding or removing views.
   */
  private FragmentSubscriptionBinding(@NonNull ScrollView rootView,
      @NonNull NotSwipeableViewPager bottomPager, @NonNull RelativeLayout btnClose,
      @NonNull AppCompatButton btnContinuePurchase, @NonNull CardView cardViewMostFit,
      @NonNull CardView cardViewMostPopuler, @NonNull CardView cardViewRegular,
      @NonNull ImageButton closeButton, @NonNull AppCompatImageView cloud,
      @NonNull BIDTextView discountMostFit, @NonNull BIDTextView discountMostPopuler,
      @NonNull PageIndicatorView indicator, @NonNull BIDTextView intervalMostFit,
      @NonNull BIDTextView intervalMostPopular, @NonNull BIDTextView intervalRegular,
      @NonNull BIDTextView monthFit, @NonNull BIDTextView monthPopular,
      @NonNull BIDTextView monthRegular, @NonNull RelativeLayout mostFitTitle,
      @NonNull RelativeLayout mostPopularTitle, @NonNull RelativeLayout restorePurchase,
      @NonNull BIDTextView txAnnual, @NonNull BIDTextView txMostFit,
      @NonNull BIDTextView txMostPopuler, @NonNull BIDTextView txRegular,
      @NonNull CardView viewAnnualy, @NonNull RelativeLayout viewMostFit,
      @NonNull RelativeLayout viewMostPopuler, @NonNull RelativeLayout viewRegular) {
    this.rootView = rootView;
    this.bottomPager = bottomPager;
    this.btnClose = btnClose;
    this.btnContinuePurchase = btnContinuePurchase;
    this.cardViewMostFit = cardViewMostFit;
    this.cardViewMostPopuler = cardViewMostPopuler;
    this.cardViewRegular = cardViewRegular;
    this.closeButton = closeButton;
    this.cloud = cloud;
    this.discountMostFit = discountMostFit;
    this.discountMostPopuler = discountMostPopuler;
    this.indicator = indicator;
    this.intervalMostFit = intervalMostFit;
    this.intervalMostPopular = intervalMostPopular;
    this.intervalRegular = intervalRegular;
    this.monthFit = monthFit;
    this.monthPopular = monthPopular;
    this.monthRegular = monthRegular;
    this.mostFitTitle = mostFitTitle;
    this.mostPopularTitle = mostPopularTitle;
    this.restorePurchase = restorePurchase;
    this.txAnnual = txAnnual;
    this.txMostFit = txMostFit;
    this.txMostPopuler = txMostPopuler;
    this.txRegular = txRegular;
    this.viewAnnualy = viewAnnualy;
    this.viewMostFit = viewMostFit;
    this.viewMostPopuler = viewMostPopuler;
    this.viewRegular = viewRegular;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root itself; parent only supplies layout parameters, and
    // attaching happens below if requested. With attachToParent true and a null parent, addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubscriptionBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id first, so breaking out of this block leaves id pointing at the
    // missing view for the message below.
    missingId: {
      // Lookups follow field declaration order; when several views are absent, only the earliest,
      // for example bottomPager before btnClose, is reported.
      id = R.id.bottomPager;
      NotSwipeableViewPager bottomPager = rootView.findViewById(id);
      if (bottomPager == null) {
        break missingId;
      }

      id = R.id.btnClose;
      RelativeLayout btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnContinuePurchase;
      AppCompatButton btnContinuePurchase = rootView.findViewById(id);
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

      // This ID is read from the R class of the dormedor.com.amr_adapter_unity package, not from
      // the app's R; the lookup still searches this layout's tree.
      id = dormedor.com.amr_adapter_unity.R.id.closeButton;
      ImageButton closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.cloud;
      AppCompatImageView cloud = rootView.findViewById(id);
      if (cloud == null) {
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

      // The layout IDs use underscores, but the fields are camelCase: most_fit_title is bound to
      // mostFitTitle, and most_popular_title to mostPopularTitle.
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

      id = R.id.restorePurchase;
      RelativeLayout restorePurchase = rootView.findViewById(id);
      if (restorePurchase == null) {
        break missingId;
      }

      id = R.id.txAnnual;
      BIDTextView txAnnual = rootView.findViewById(id);
      if (txAnnual == null) {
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

      id = R.id.txRegular;
      BIDTextView txRegular = rootView.findViewById(id);
      if (txRegular == null) {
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

      id = R.id.viewRegular;
      RelativeLayout viewRegular = rootView.findViewById(id);
      if (viewRegular == null) {
        break missingId;
      }

      // The ScrollView cast happens only after all lookups, so a missing child is reported before
      // a root of the wrong type would raise ClassCastException.
      return new FragmentSubscriptionBinding((ScrollView) rootView, bottomPager, btnClose,
          btnContinuePurchase, cardViewMostFit, cardViewMostPopuler, cardViewRegular, closeButton,
          cloud, discountMostFit, discountMostPopuler, indicator, intervalMostFit,
          intervalMostPopular, intervalRegular, monthFit, monthPopular, monthRegular, mostFitTitle,
          mostPopularTitle, restorePurchase, txAnnual, txMostFit, txMostPopuler, txRegular,
          viewAnnualy, viewMostFit, viewMostPopuler, viewRegular);
    }
    // getResourceName returns the package:type/entry form, so a missing viewRegular gives a
    // message ending in "id/viewRegular".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
