/*
 * Gives typed access to the six child views of the view_bid_avatar layout and to its FrameLayout
 * root. Both inflate overloads build the view tree and pass its root to bind. bind looks up every
 * child by ID and hands them to the private constructor, so an instance exists only when all six
 * were found and none of its public fields is null. A missing view instead ends bind with a
 * NullPointerException that names that view's ID.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.elratec.renretro.R;
import com.elratec.renretro.ui.BIDCircularImageView;

public final class ViewBidAvatarBinding implements ViewBinding {
  /**
   * The bound root, returned by getRoot; it is the view a caller adds to a parent or window.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView avatarChange;

  @NonNull
  public final BIDCircularImageView avatarCircle;

  @NonNull
  public final AppCompatImageView avatarPremium;

  @NonNull
  public final FrameLayout containerBadge;

  @NonNull
  public final AppCompatImageView levelBadge;

  @NonNull
  public final AppCompatTextView levelBar;

  private ViewBidAvatarBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView avatarChange, @NonNull BIDCircularImageView avatarCircle,
      @NonNull AppCompatImageView avatarPremium, @NonNull FrameLayout containerBadge,
      @NonNull AppCompatImageView levelBadge, @NonNull AppCompatTextView levelBar) {
    this.rootView = rootView;
    this.avatarChange = avatarChange;
    this.avatarCircle = avatarCircle;
    this.avatarPremium = avatarPremium;
    this.containerBadge = containerBadge;
    this.levelBadge = levelBadge;
    this.levelBar = levelBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBidAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBidAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root's layout attributes produce fitting
    // layout params. Attaching is done by addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_bid_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBidAvatarBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out leaves it on the first missing view; with
    // avatar_change found but avatar_circle absent, the error names avatar_circle.
    missingId: {
      id = R.id.avatar_change;
      AppCompatImageView avatarChange = rootView.findViewById(id);
      if (avatarChange == null) {
        break missingId;
      }

      id = R.id.avatar_circle;
      BIDCircularImageView avatarCircle = rootView.findViewById(id);
      if (avatarCircle == null) {
        break missingId;
      }

      id = R.id.avatar_premium;
      AppCompatImageView avatarPremium = rootView.findViewById(id);
      if (avatarPremium == null) {
        break missingId;
      }

      id = R.id.container_badge;
      FrameLayout containerBadge = rootView.findViewById(id);
      if (containerBadge == null) {
        break missingId;
      }

      id = R.id.level_badge;
      AppCompatImageView levelBadge = rootView.findViewById(id);
      if (levelBadge == null) {
        break missingId;
      }

      id = R.id.level_bar;
      AppCompatTextView levelBar = rootView.findViewById(id);
      if (levelBar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new ViewBidAvatarBinding((FrameLayout) rootView, avatarChange, avatarCircle,
          avatarPremium, containerBadge, levelBadge, levelBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
