/*
 * Binds the item_outgoingfriendreq layout: seven views under a RelativeLayout root are looked up
 * by id and kept in final fields. Control always ends in bind, whether it starts from an inflate
 * overload or from an existing view. bind tries the ids in field order and stops at the first one
 * that is absent, throwing NullPointerException with that id's resource name. Nothing is stored
 * until all seven lookups and the root cast succeed.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elratec.renretro.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemOutgoingfriendreqBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView avatarImage;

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

  /**
   * Shares the premiumImage id with ItemMyAvatarBinding, where it is typed AppCompatImageView;
   * here it is the plain ImageView.
   */
  @NonNull
  public final ImageView premiumImage;

  private ItemOutgoingfriendreqBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView avatarImage, @NonNull RelativeLayout containerBadge,
      @NonNull TextView friendNickname, @NonNull ImageView levelBadge, @NonNull TextView levelBar,
      @NonNull TextView onlineOfline, @NonNull ImageView premiumImage) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.containerBadge = containerBadge;
    this.friendNickname = friendNickname;
    this.levelBadge = levelBadge;
    this.levelBar = levelBar;
    this.onlineOfline = onlineOfline;
    this.premiumImage = premiumImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOutgoingfriendreqBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root has no parent-generated layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOutgoingfriendreqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; with true the inflater would return the parent, and bind would
    // be given the wrong view.
    View root = inflater.inflate(R.layout.item_outgoingfriendreq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOutgoingfriendreqBinding bind(@NonNull View rootView) {
    // Overwritten before every lookup so the error path can report which one failed.
    int id;
    missingId: {
      id = R.id.avatarImage;
      RoundedImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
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

      // Typed as TextView; a view under this id of another class makes the generic assignment
      // throw ClassCastException instead of taking the missing-view path.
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

      // The root must be a RelativeLayout; this cast is the last step that can fail.
      return new ItemOutgoingfriendreqBinding((RelativeLayout) rootView, avatarImage, containerBadge,
          friendNickname, levelBadge, levelBar, onlineOfline, premiumImage);
    }
    // For example, a layout without onlineOfline breaks out with id set to R.id.onlineOfline, and
    // that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
