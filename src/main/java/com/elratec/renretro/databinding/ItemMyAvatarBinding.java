/*
 * Binds the item_my_avatar layout. bind looks up three views under the root by id (avatar,
 * avatar_coin and premiumImage) and stores the root ConstraintLayout itself as avatarContainer, so
 * getRoot and avatarContainer return the same object. Both inflate overloads route to bind after
 * inflating, and any missing view stops construction with a NullPointerException that names its
 * id.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elratec.renretro.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemMyAvatarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final AppCompatImageView avatarCoin;

  /**
   * Same object as rootView, so a change made through either field affects a single view.
   */
  @NonNull
  public final ConstraintLayout avatarContainer;

  @NonNull
  public final AppCompatImageView premiumImage;

  private ItemMyAvatarBinding(@NonNull ConstraintLayout rootView, @NonNull RoundedImageView avatar,
      @NonNull AppCompatImageView avatarCoin, @NonNull ConstraintLayout avatarContainer,
      @NonNull AppCompatImageView premiumImage) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarCoin = avatarCoin;
    this.avatarContainer = avatarContainer;
    this.premiumImage = premiumImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the item's root; the addView below does the
    // attaching when asked.
    View root = inflater.inflate(R.layout.item_my_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyAvatarBinding bind(@NonNull View rootView) {
    int id;
    // The container is not looked up by id, because findChildViewById never matches the root
    // itself; the root is cast instead.
    missingId: {
      id = R.id.avatar;
      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar_coin;
      AppCompatImageView avatarCoin = ViewBindings.findChildViewById(rootView, id);
      if (avatarCoin == null) {
        break missingId;
      }

      // The root view doubles as the avatar container.
      ConstraintLayout avatarContainer = (ConstraintLayout) rootView;

      // The container cast has already run by this point, so a root that is not a ConstraintLayout
      // throws ClassCastException before this lookup is tried.
      id = R.id.premiumImage;
      AppCompatImageView premiumImage = ViewBindings.findChildViewById(rootView, id);
      if (premiumImage == null) {
        break missingId;
      }

      return new ItemMyAvatarBinding((ConstraintLayout) rootView, avatar, avatarCoin,
          avatarContainer, premiumImage);
    }
    // For example, if avatar_coin is absent, id is still R.id.avatar_coin at the break, and the
    // message ends in id/avatar_coin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
