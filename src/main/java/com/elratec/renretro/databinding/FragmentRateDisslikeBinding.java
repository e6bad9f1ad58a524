/*
 * Gives typed references to the views of the fragment_rate_disslike layout, so callers don't have
 * to look them up again. Both inflate overloads build the layout and pass its root to bind. bind
 * finds each required child by ID, in a fixed order, and hands them to the private constructor. If
 * any child is missing, binding stops with a NullPointerException that names that ID; otherwise
 * getRoot returns the root ConstraintLayout.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elratec.renretro.R;
import com.elratec.renretro.ui.BIDTextView;

public final class FragmentRateDisslikeBinding implements ViewBinding {
  /**
   * The root of the inflated layout; lytRoot is the same object, because bind passes the root for
   * both arguments.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BIDTextView BIDTextView;

  @NonNull
  public final AppCompatButton btnOkay;

  @NonNull
  public final AppCompatImageView cloud;

  @NonNull
  public final ImageView likeIcon;

  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final ConstraintLayout lytRoot;

  @NonNull
  public final BIDTextView userReport;

  private FragmentRateDisslikeBinding(@NonNull ConstraintLayout rootView,
      @NonNull BIDTextView BIDTextView, @NonNull AppCompatButton btnOkay,
      @NonNull AppCompatImageView cloud, @NonNull ImageView likeIcon,
      @NonNull ConstraintLayout linearLayout, @NonNull ConstraintLayout lytRoot,
      @NonNull BIDTextView userReport) {
    this.rootView = rootView;
    this.BIDTextView = BIDTextView;
    this.btnOkay = btnOkay;
    this.cloud = cloud;
    this.likeIcon = likeIcon;
    this.linearLayout = linearLayout;
    this.lytRoot = lytRoot;
    this.userReport = userReport;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRateDisslikeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must add getRoot to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRateDisslikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means the layout root is returned, not the parent, and parent only
    // supplies layout parameters; attaching happens separately. If attachToParent is true, parent
    // must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_rate_disslike, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRateDisslikeBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the first missing view's
    // ID, checked in the listed order.
    missingId: {
      id = R.id.BIDTextView;
      BIDTextView BIDTextView = rootView.findViewById(id);
      if (BIDTextView == null) {
        break missingId;
      }

      id = R.id.btnOkay;
      AppCompatButton btnOkay = rootView.findViewById(id);
      if (btnOkay == null) {
        break missingId;
      }

      id = R.id.cloud;
      AppCompatImageView cloud = rootView.findViewById(id);
      if (cloud == null) {
        break missingId;
      }

      id = R.id.like_icon;
      ImageView likeIcon = rootView.findViewById(id);
      if (likeIcon == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      ConstraintLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      // The root itself serves as lytRoot with no lookup; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      ConstraintLayout lytRoot = (ConstraintLayout) rootView;

      id = R.id.userReport;
      BIDTextView userReport = rootView.findViewById(id);
      if (userReport == null) {
        break missingId;
      }

      return new FragmentRateDisslikeBinding((ConstraintLayout) rootView, BIDTextView, btnOkay,
          cloud, likeIcon, linearLayout, lytRoot, userReport);
    }
    // The resource name has the package:type/entry form, so a missing like_icon produces a message
    // ending in "id/like_icon".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
