/*
 * Gives typed access to the view_bid_avatar_v2 layout, whose ConstraintLayout root holds the same
 * six kinds of child views as the game avatar binding: change image, circular avatar, badge
 * container, level badge, level text and premium image. The inflate overloads create the views and
 * delegate to bind. bind resolves the children by id in declaration order and either returns a
 * fully populated instance or throws. The public final fields let callers reach each child without
 * further lookups.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elratec.renretro.R;
import com.elratec.renretro.ui.BIDCircularImageView;

public final class ViewBidAvatarV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView avatarChange;

  @NonNull
  public final BIDCircularImageView avatarCircle;

  @NonNull
  public final FrameLayout containerBadge;

  @NonNull
  public final AppCompatImageView levelBadge;

  @NonNull
  public final TextView levelBar;

  @NonNull
  public final AppCompatImageView premiumImage;

  private ViewBidAvatarV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView avatarChange, @NonNull BIDCircularImageView avatarCircle,
      @NonNull FrameLayout containerBadge, @NonNull AppCompatImageView levelBadge,
      @NonNull TextView levelBar, @NonNull AppCompatImageView premiumImage) {
    this.rootView = rootView;
    this.avatarChange = avatarChange;
    this.avatarCircle = avatarCircle;
    this.containerBadge = containerBadge;
    this.levelBadge = levelBadge;
    this.levelBar = levelBar;
    this.premiumImage = premiumImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBidAvatarV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached hierarchy: the parent is null and no attaching is done.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBidAvatarV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so the parent contributes only layout params. Attaching
    // happens only through the explicit addView, which fails on a null parent.
    View root = inflater.inflate(R.layout.view_bid_avatar_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBidAvatarV2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block is left by break as soon as one lookup returns null. Because id is
    // reassigned before each lookup, the code after the block knows which id failed.
    missingId: {
      id = R.id.avatar_change;
      AppCompatImageView avatarChange = ViewBindings.findChildViewById(rootView, id);
      if (avatarChange == null) {
        break missingId;
      }

      id = R.id.avatar_circle;
      BIDCircularImageView avatarCircle = ViewBindings.findChildViewById(rootView, id);
      if (avatarCircle == null) {
        break missingId;
      }

      id = R.id.container_badge;
      FrameLayout containerBadge = ViewBindings.findChildViewById(rootView, id);
      if (containerBadge == null) {
        break missingId;
      }

      id = R.id.level_badge;
      AppCompatImageView levelBadge = ViewBindings.findChildViewById(rootView, id);
      if (levelBadge == null) {
        break missingId;
      }

      id = R.id.levelBar;
      TextView levelBar = ViewBindings.findChildViewById(rootView, id);
      if (levelBar == null) {
        break missingId;
      }

      id = R.id.premiumImage;
      AppCompatImageView premiumImage = ViewBindings.findChildViewById(rootView, id);
      if (premiumImage == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; passing some other view type to
      // bind throws ClassCastException here.
      return new ViewBidAvatarV2Binding((ConstraintLayout) rootView, avatarChange, avatarCircle,
          containerBadge, levelBadge, levelBar, premiumImage);
    }
    // The missing view is reported as a NullPointerException whose message carries the resource
    // entry name, such as avatar_circle when that view is the first absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
