/*
 * Wraps one row of the item_addincomingfriends_v2 layout, whose root is a RelativeLayout. The row
 * exposes eight views: a CardView used as the add-friend control, a rounded avatar, a badge
 * container with a level badge image, nickname text, level text, online-status text and a premium
 * image. inflate creates the row, and bind resolves all eight children by id. bind returns a
 * binding only when every child exists and the root casts to RelativeLayout; otherwise it throws
 * before any instance is made.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elratec.renretro.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemAddincomingfriendsV2Binding implements ViewBinding {
  /**
   * The row's root view as passed to bind; getRoot returns it typed as RelativeLayout, so callers
   * need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView addFriendBtn;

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

  @NonNull
  public final ImageView premiumImage;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after all eight
   * lookups returned non-null views; this is what keeps every public field non-null.
   */
  private ItemAddincomingfriendsV2Binding(@NonNull RelativeLayout rootView,
      @NonNull CardView addFriendBtn, @NonNull RoundedImageView avatarImage,
      @NonNull RelativeLayout containerBadge, @NonNull TextView friendNickname,
      @NonNull ImageView levelBadge, @NonNull TextView levelBar, @NonNull TextView onlineOfline,
      @NonNull ImageView premiumImage) {
    this.rootView = rootView;
    this.addFriendBtn = addFriendBtn;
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
  public static ItemAddincomingfriendsV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddincomingfriendsV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the row the parent's layout params,
    // which a list item needs before it is added; attaching with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_addincomingfriends_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddincomingfriendsV2Binding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // The order of these lookups fixes which id the exception names when several are missing;
      // avatarImage, for instance, is checked only after addFriendBtn has been found.
      id = R.id.addFriendBtn;
      CardView addFriendBtn = ViewBindings.findChildViewById(rootView, id);
      if (addFriendBtn == null) {
        break missingId;
      }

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

      return new ItemAddincomingfriendsV2Binding((RelativeLayout) rootView, addFriendBtn,
          avatarImage, containerBadge, friendNickname, levelBadge, levelBar, onlineOfline,
          premiumImage);
    }
    // getResourceName turns the int id into its package:type/name form, so the message names the
    // missing view, such as the container_badge id, instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
