/*
 * Binds the dialog_addfriend_nolimit layout, whose root is a LinearLayout, to thirteen typed child
 * views: buttons, text views, image views and a nested RelativeLayout. inflate builds the tree and
 * delegates to bind. bind walks the thirteen ids in a fixed order and stops with a
 * NullPointerException at the first one the tree lacks; otherwise it hands every view to the
 * private constructor. getRoot returns the LinearLayout type itself, so callers can use
 * layout-specific API on it without casting.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class DialogAddfriendNolimitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView avatarChange;

  /**
   * Views nested inside this RelativeLayout are still found by bind, because each lookup searches
   * all descendants of the root, not only its direct children.
   */
  @NonNull
  public final RelativeLayout containerBadge;

  @NonNull
  public final ImageView dismiss;

  @NonNull
  public final TextView friendName;

  @NonNull
  public final TextView gaveUp;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final ImageView levelBadge;

  @NonNull
  public final TextView levelBar;

  @NonNull
  public final ImageView premiumImage;

  @NonNull
  public final TextView title;

  @NonNull
  public final Button upgradePlus;

  @NonNull
  public final TextView upgradeText;

  @NonNull
  public final Button videoCallBtn;

  /**
   * Takes fourteen views in the same order bind resolves them. Many parameters share a type, so
   * swapping two of the same type would still compile and wire fields to the wrong views.
   */
  private DialogAddfriendNolimitBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView avatarChange, @NonNull RelativeLayout containerBadge,
      @NonNull ImageView dismiss, @NonNull TextView friendName, @NonNull TextView gaveUp,
      @NonNull TextView infoText, @NonNull ImageView levelBadge, @NonNull TextView levelBar,
      @NonNull ImageView premiumImage, @NonNull TextView title, @NonNull Button upgradePlus,
      @NonNull TextView upgradeText, @NonNull Button videoCallBtn) {
    this.rootView = rootView;
    this.avatarChange = avatarChange;
    this.containerBadge = containerBadge;
    this.dismiss = dismiss;
    this.friendName = friendName;
    this.gaveUp = gaveUp;
    this.infoText = infoText;
    this.levelBadge = levelBadge;
    this.levelBar = levelBar;
    this.premiumImage = premiumImage;
    this.title = title;
    this.upgradePlus = upgradePlus;
    this.upgradeText = upgradeText;
    this.videoCallBtn = videoCallBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddfriendNolimitBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the root has no parent and default layout params until the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddfriendNolimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params of the parent's type for the root,
    // while false keeps the root unattached. When attachment is requested, it happens through
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_addfriend_nolimit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddfriendNolimitBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Thirteen checks, each setting id first. The first null result breaks out, so when several
    // ids are absent only the earliest in this sequence is reported.
    missingId: {
      id = R.id.avatar_change;
      // findChildViewById is generic, so the cast to RoundedImageView happens at this assignment.
      // A view of another type under avatar_change throws ClassCastException rather than being
      // reported as missing.
      RoundedImageView avatarChange = ViewBindings.findChildViewById(rootView, id);
      if (avatarChange == null) {
        break missingId;
      }

      id = R.id.container_badge;
      RelativeLayout containerBadge = ViewBindings.findChildViewById(rootView, id);
      if (containerBadge == null) {
        break missingId;
      }

      id = R.id.dismiss;
      ImageView dismiss = ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
        break missingId;
      }

      id = R.id.friend_name;
      TextView friendName = ViewBindings.findChildViewById(rootView, id);
      if (friendName == null) {
        break missingId;
      }

      id = R.id.gaveUp;
      TextView gaveUp = ViewBindings.findChildViewById(rootView, id);
      if (gaveUp == null) {
        break missingId;
      }

      id = R.id.infoText;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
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

      id = R.id.premiumImage;
      ImageView premiumImage = ViewBindings.findChildViewById(rootView, id);
      if (premiumImage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.upgradePlus;
      Button upgradePlus = ViewBindings.findChildViewById(rootView, id);
      if (upgradePlus == null) {
        break missingId;
      }

      id = R.id.upgradeText;
      TextView upgradeText = ViewBindings.findChildViewById(rootView, id);
      if (upgradeText == null) {
        break missingId;
      }

      id = R.id.videoCallBtn;
      Button videoCallBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoCallBtn == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout, matching the rootView field and
      // getRoot's return type.
      return new DialogAddfriendNolimitBinding((LinearLayout) rootView, avatarChange,
          containerBadge, dismiss, friendName, gaveUp, infoText, levelBadge, levelBar, premiumImage,
          title, upgradePlus, upgradeText, videoCallBtn);
    }
    // The message ends with the entry name of the id that broke out, for example id/videoCallBtn
    // when only that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
