/*
 * Holds typed references to the views of the avatar_purchase_dialog layout, whose root is a
 * LinearLayout. Callers either inflate the layout through one of the two inflate overloads, which
 * both end in bind, or pass an already inflated tree straight to bind. bind looks up nine child
 * views by id and builds an instance only when all of them are found, so every public field is
 * non-null once construction succeeds. All fields are final and set once in the private
 * constructor, which only bind calls.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elratec.renretro.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class AvatarPurchaseDialogBinding implements ViewBinding {
  /**
   * The inflated root itself, returned by getRoot with its concrete LinearLayout type rather than
   * plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button action;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final AppCompatImageView avatarCoin;

  @NonNull
  public final ConstraintLayout avatarContainer;

  @NonNull
  public final ImageView dismiss;

  @NonNull
  public final TextView gaveUp;

  @NonNull
  public final TextView message;

  @NonNull
  public final AppCompatImageView premiumImage;

  @NonNull
  public final TextView title;

  private AvatarPurchaseDialogBinding(@NonNull LinearLayout rootView, @NonNull Button action,
      @NonNull RoundedImageView avatar, @NonNull AppCompatImageView avatarCoin,
      @NonNull ConstraintLayout avatarContainer, @NonNull ImageView dismiss,
      @NonNull TextView gaveUp, @NonNull TextView message, @NonNull AppCompatImageView premiumImage,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.action = action;
    this.avatar = avatar;
    this.avatarCoin = avatarCoin;
    this.avatarContainer = avatarContainer;
    this.dismiss = dismiss;
    this.gaveUp = gaveUp;
    this.message = message;
    this.premiumImage = premiumImage;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvatarPurchaseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root comes back detached and its layout
    // attributes are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvatarPurchaseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so inflate returns the layout root rather than parent,
    // which is what bind needs; parent still supplies layout params. When attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.avatar_purchase_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvatarPurchaseDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming the first view not
    // found; lookups run in field order, e.g. if action exists but avatar does not, the exception
    // names avatar.
    missingId: {
      id = R.id.action;
      Button action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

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

      id = R.id.avatarContainer;
      ConstraintLayout avatarContainer = ViewBindings.findChildViewById(rootView, id);
      if (avatarContainer == null) {
        break missingId;
      }

      id = R.id.dismiss;
      ImageView dismiss = ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
        break missingId;
      }

      id = R.id.gaveUp;
      TextView gaveUp = ViewBindings.findChildViewById(rootView, id);
      if (gaveUp == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.premiumImage;
      AppCompatImageView premiumImage = ViewBindings.findChildViewById(rootView, id);
      if (premiumImage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a tree whose root is another type fails here with
      // ClassCastException rather than a missing-id error.
      return new AvatarPurchaseDialogBinding((LinearLayout) rootView, action, avatar, avatarCoin,
          avatarContainer, dismiss, gaveUp, message, premiumImage, title);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message
    // identifies the view, and the failure surfaces as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
