/*
 * Binds the call_action_button_game layout, whose LinearLayout root carries the lytRoot id.
 * Inflation goes through inflate into bind, which finds five descendant views by id, reuses the
 * root itself as lytRoot, and constructs the binding only when every lookup succeeds. lytRoot and
 * getRoot therefore refer to the same view object. A missing descendant stops bind with an
 * exception naming its resource.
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

public final class CallActionButtonGameBinding implements ViewBinding {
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

  /**
   * Same object as rootView; it is the root seen under its layout id rather than a child.
   */
  @NonNull
  public final LinearLayout lytRoot;

  @NonNull
  public final TextView mainTextView;

  private CallActionButtonGameBinding(@NonNull LinearLayout rootView,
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
  public static CallActionButtonGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallActionButtonGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's LinearLayout root for bind to
    // cast; parent must be non-null whenever attachToParent is true because addView is called on
    // it.
    View root = inflater.inflate(R.layout.call_action_button_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallActionButtonGameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and id is updated before each, so the first view not found is the
    // one reported.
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

      // lytRoot is taken from rootView by cast instead of a lookup, because findChildViewById
      // searches only the children of rootView and would not match the root's own id; this step
      // can never trigger the missing-id path.
      LinearLayout lytRoot = (LinearLayout) rootView;

      id = R.id.mainTextView;
      TextView mainTextView = ViewBindings.findChildViewById(rootView, id);
      if (mainTextView == null) {
        break missingId;
      }

      return new CallActionButtonGameBinding((LinearLayout) rootView, animationCoinView,
          containerButton, imageView, limitTextView, lytRoot, mainTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
