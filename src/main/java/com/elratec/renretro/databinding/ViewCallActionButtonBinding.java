/*
 * Binds the view_call_action_button layout: a LinearLayout root containing a Lottie animation
 * view, a RelativeLayout container, an image, a BIDTextView limit text and a main TextView.
 * Inflation and binding follow one path: inflate creates the views and bind looks up each child by
 * id, stopping at the first missing one. The lytRoot field is the root LinearLayout itself and is
 * not a separate child.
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

import com.airbnb.lottie.LottieAnimationView;
import com.elratec.renretro.R;
import com.elratec.renretro.ui.BIDTextView;

public final class ViewCallActionButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView animationCoinView;

  @NonNull
  public final RelativeLayout containerButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final BIDTextView limitTextView;

  @NonNull
  public final LinearLayout lytRoot;

  @NonNull
  public final TextView mainTextView;

  private ViewCallActionButtonBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView animationCoinView, @NonNull RelativeLayout containerButton,
      @NonNull ImageView imageView, @NonNull BIDTextView limitTextView,
      @NonNull LinearLayout lytRoot, @NonNull TextView mainTextView) {
    this.rootView = rootView;
    this.animationCoinView = animationCoinView;
    this.containerButton = containerButton;
    this.imageView = imageView;
    this.limitTextView = limitTextView;
    this.lytRoot = lytRoot;
    this.mainTextView = mainTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCallActionButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left unattached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCallActionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, then attaches manually when asked; a null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.view_call_action_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCallActionButtonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in declaration order and each one updates id first, so a failure reports the
    // earliest missing view. For example, missing both container_button and mainTextView reports
    // container_button.
    missingId: {
      id = R.id.animation_coin_view;
      LottieAnimationView animationCoinView = ViewBindings.findChildViewById(rootView, id);
      if (animationCoinView == null) {
        break missingId;
      }

      id = R.id.container_button;
      RelativeLayout containerButton = ViewBindings.findChildViewById(rootView, id);
      if (containerButton == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.limitTextView;
      BIDTextView limitTextView = ViewBindings.findChildViewById(rootView, id);
      if (limitTextView == null) {
        break missingId;
      }

      // lytRoot needs no lookup because it is the root. A root of another type throws
      // ClassCastException here, before mainTextView is searched.
      LinearLayout lytRoot = (LinearLayout) rootView;

      id = R.id.mainTextView;
      TextView mainTextView = ViewBindings.findChildViewById(rootView, id);
      if (mainTextView == null) {
        break missingId;
      }

      return new ViewCallActionButtonBinding((LinearLayout) rootView, animationCoinView,
          containerButton, imageView, limitTextView, lytRoot, mainTextView);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
