/*
 * Holds typed references to the views of the activity_demo layout, including two Lottie animation
 * views, a bottom navigation bar and a toolbar. The inflate overloads build the tree and hand its
 * root to bind. Bind resolves eight children by id in a fixed order, takes one more reference from
 * the root itself, and calls the private constructor only when every lookup succeeds. Every public
 * field is therefore non-null once an instance exists.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.elratec.renretro.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityDemoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final LinearLayout lottiesLyt;

  @NonNull
  public final LinearLayout lytAddContainer;

  /**
   * Same object as rootView, because bind fills it by casting the root rather than by an id
   * lookup.
   */
  @NonNull
  public final ConstraintLayout lytRoot;

  @NonNull
  public final BottomNavigationView navigation;

  @NonNull
  public final LottieAnimationView noAdsLottie;

  @NonNull
  public final ImageView passCall;

  @NonNull
  public final ConstraintLayout signedConstarint;

  @NonNull
  public final Toolbar toolbar;

  private ActivityDemoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull LinearLayout lottiesLyt,
      @NonNull LinearLayout lytAddContainer, @NonNull ConstraintLayout lytRoot,
      @NonNull BottomNavigationView navigation, @NonNull LottieAnimationView noAdsLottie,
      @NonNull ImageView passCall, @NonNull ConstraintLayout signedConstarint,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.lottiesLyt = lottiesLyt;
    this.lytAddContainer = lytAddContainer;
    this.lytRoot = lytRoot;
    this.navigation = navigation;
    this.noAdsLottie = noAdsLottie;
    this.passCall = passCall;
    this.signedConstarint = signedConstarint;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root without attaching it; attaching is a separate
    // step, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_demo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDemoBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this block with id left at the id that failed. Checks run
    // in field order, so if both navigation and toolbar are missing, the message names navigation.
    missingId: {
      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.lottiesLyt;
      LinearLayout lottiesLyt = ViewBindings.findChildViewById(rootView, id);
      if (lottiesLyt == null) {
        break missingId;
      }

      id = R.id.lytAddContainer;
      LinearLayout lytAddContainer = ViewBindings.findChildViewById(rootView, id);
      if (lytAddContainer == null) {
        break missingId;
      }

      // Taken from the root by casting instead of by lookup; this cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      ConstraintLayout lytRoot = (ConstraintLayout) rootView;

      id = R.id.navigation;
      BottomNavigationView navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.noAdsLottie;
      LottieAnimationView noAdsLottie = ViewBindings.findChildViewById(rootView, id);
      if (noAdsLottie == null) {
        break missingId;
      }

      id = R.id.passCall;
      ImageView passCall = ViewBindings.findChildViewById(rootView, id);
      if (passCall == null) {
        break missingId;
      }

      id = R.id.signedConstarint;
      ConstraintLayout signedConstarint = ViewBindings.findChildViewById(rootView, id);
      if (signedConstarint == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityDemoBinding((ConstraintLayout) rootView, animationView, lottiesLyt,
          lytAddContainer, lytRoot, navigation, noAdsLottie, passCall, signedConstarint, toolbar);
    }
    // getResourceName turns the int id into its full package:type/entry name, e.g. one ending in
    // id/passCall when that image view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
