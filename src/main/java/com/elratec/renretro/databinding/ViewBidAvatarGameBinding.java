/*
 * Gives typed access to the view_bid_avatar_game layout: a ConstraintLayout root with an avatar
 * change image, a BIDCircularImageView avatar, a FrameLayout badge container, a level badge image,
 * a level text and a premium image. inflate builds the hierarchy from the layout and passes its
 * root to bind, and bind can also be called on a view inflated elsewhere. bind checks the six
 * children in declaration order and creates the instance only when all of them are present.
 * Otherwise it throws with the name of the first missing id.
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

public final class ViewBidAvatarGameBinding implements ViewBinding {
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

  private ViewBidAvatarGameBinding(@NonNull ConstraintLayout rootView,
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
  public static ViewBidAvatarGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBidAvatarGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView below, not by the inflater. With attachToParent
    // true and parent null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_bid_avatar_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBidAvatarGameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // ViewBindings.findChildViewById searches the views under rootView but not rootView itself, so
    // every id here must belong to a descendant of the root.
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

      // The ConstraintLayout cast runs only after every lookup has succeeded, so a wrong root type
      // shows up as ClassCastException rather than as a missing-view message.
      return new ViewBidAvatarGameBinding((ConstraintLayout) rootView, avatarChange, avatarCircle,
          containerBadge, levelBadge, levelBar, premiumImage);
    }
    // id still holds the value set just before the failed lookup. If level_badge is the first
    // child missing, the message names level_badge even when levelBar and premiumImage are also
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
