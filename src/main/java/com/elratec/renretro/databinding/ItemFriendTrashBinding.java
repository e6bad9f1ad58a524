/*
 * Binds one row of the item_friend_trash layout, whose root is a LinearLayout holding ten child
 * views. The children are the avatar, a LinearLayout used as a button, a badge container with a
 * level badge image, the nickname, level and online-status texts, a premium image, and a retrieve
 * container with a gold text view. inflate builds the row and bind resolves every child by id.
 * bind creates the binding only when all ten children are present and the root casts to
 * LinearLayout, and throws otherwise.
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
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemFriendTrashBinding implements ViewBinding {
  /**
   * The row root as passed to bind; getRoot returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView avatarImage;

  /**
   * A LinearLayout rather than a Button, so the view under the button id must be a LinearLayout or
   * a subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout button;

  @NonNull
  public final RelativeLayout containerBadge;

  @NonNull
  public final TextView friendNickname;

  @NonNull
  public final ImageView levelBadge;

  @NonNull
  public final TextView levelBar;

  @NonNull
  public final TextView onlineOfline;

  @NonNull
  public final ImageView premiumImage;

  @NonNull
  public final LinearLayout retriveFriendContainer;

  @NonNull
  public final TextView retriveFriendGold;

  /**
   * Private and called only at the end of bind, after all ten lookups found their views, so no
   * public field is ever null.
   */
  private ItemFriendTrashBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView avatarImage, @NonNull LinearLayout button,
      @NonNull RelativeLayout containerBadge, @NonNull TextView friendNickname,
      @NonNull ImageView levelBadge, @NonNull TextView levelBar, @NonNull TextView onlineOfline,
      @NonNull ImageView premiumImage, @NonNull LinearLayout retriveFriendContainer,
      @NonNull TextView retriveFriendGold) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.button = button;
    this.containerBadge = containerBadge;
    this.friendNickname = friendNickname;
    this.levelBadge = levelBadge;
    this.levelBar = levelBar;
    this.onlineOfline = onlineOfline;
    this.premiumImage = premiumImage;
    this.retriveFriendContainer = retriveFriendContainer;
    this.retriveFriendGold = retriveFriendGold;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFriendTrashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFriendTrashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the row its layout params without attaching; the optional addView below
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_friend_trash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFriendTrashBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The ten lookups run in the order of the fields above, and the first miss ends the search;
    // for example, a row lacking both retriveFriendContainer and retriveFriendGold reports the
    // container's id.
    missingId: {
      id = R.id.avatarImage;
      RoundedImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.button;
      LinearLayout button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.container_badge;
      RelativeLayout containerBadge = ViewBindings.findChildViewById(rootView, id);
      if (containerBadge == null) {
        break missingId;
      }

      id = R.id.friend_nickname;
      TextView friendNickname = ViewBindings.findChildViewById(rootView, id);
      if (friendNickname == null) {
        break missingId;
      }

      id = R.id.level_badge;
      ImageView levelBadge = ViewBindings.findChildViewById(rootView, id);
      if (levelBadge == null) {
        break missingId;
      }

      id = R.id.levelBar;
      TextView levelBar = ViewBindings.findChildViewById(rootView, id);
      if (levelBar == null) {
        break missingId;
      }

      id = R.id.onlineOfline;
      TextView onlineOfline = ViewBindings.findChildViewById(rootView, id);
      if (onlineOfline == null) {
        break missingId;
      }

      id = R.id.premiumImage;
      ImageView premiumImage = ViewBindings.findChildViewById(rootView, id);
      if (premiumImage == null) {
        break missingId;
      }

      id = R.id.retriveFriendContainer;
      LinearLayout retriveFriendContainer = ViewBindings.findChildViewById(rootView, id);
      if (retriveFriendContainer == null) {
        break missingId;
      }

      id = R.id.retriveFriendGold;
      TextView retriveFriendGold = ViewBindings.findChildViewById(rootView, id);
      if (retriveFriendGold == null) {
        break missingId;
      }

      // Reached only when every child was found; the root must be a LinearLayout here or the cast
      // throws ClassCastException.
      return new ItemFriendTrashBinding((LinearLayout) rootView, avatarImage, button, containerBadge,
          friendNickname, levelBadge, levelBar, onlineOfline, premiumImage, retriveFriendContainer,
          retriveFriendGold);
    }
    // id still holds the id that failed, and getResourceName turns it into the name shown in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
