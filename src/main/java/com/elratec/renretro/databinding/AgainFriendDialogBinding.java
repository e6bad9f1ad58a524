/*
 * Holds typed references to the views of the again_friend_dialog layout under its root
 * LinearLayout, including a Button, a RoundedImageView and TextViews named friendName and title.
 * Both inflate overloads build the tree and pass its root to bind. Bind looks up nine children by
 * id in field order and calls the private constructor only when all are present. Otherwise it
 * throws with the name of the first missing id.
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

public final class AgainFriendDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button action;

  @NonNull
  public final RoundedImageView avatarChange;

  @NonNull
  public final RelativeLayout containerBadge;

  @NonNull
  public final ImageView dismiss;

  @NonNull
  public final TextView friendName;

  @NonNull
  public final ImageView levelBadge;

  @NonNull
  public final TextView levelBar;

  @NonNull
  public final ImageView premiumImage;

  @NonNull
  public final TextView title;

  private AgainFriendDialogBinding(@NonNull LinearLayout rootView, @NonNull Button action,
      @NonNull RoundedImageView avatarChange, @NonNull RelativeLayout containerBadge,
      @NonNull ImageView dismiss, @NonNull TextView friendName, @NonNull ImageView levelBadge,
      @NonNull TextView levelBar, @NonNull ImageView premiumImage, @NonNull TextView title) {
    this.rootView = rootView;
    this.action = action;
    this.avatarChange = avatarChange;
    this.containerBadge = containerBadge;
    this.dismiss = dismiss;
    this.friendName = friendName;
    this.levelBadge = levelBadge;
    this.levelBar = levelBar;
    this.premiumImage = premiumImage;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgainFriendDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgainFriendDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout params for the root; attaching
    // happens next, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.again_friend_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgainFriendDialogBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Each check leaves id at the id just tried before breaking out, which lets the code after the
    // block name the missing view; e.g. a layout without friend_name yields a message ending in
    // id/friend_name.
    missingId: {
      id = R.id.action;
      Button action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.avatar_change;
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
      // As with each lookup here, the result is cast to the local's type on assignment, so a view
      // of another class under this id throws ClassCastException rather than reaching the null
      // check.
      TextView friendName = ViewBindings.findChildViewById(rootView, id);
      if (friendName == null) {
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

      // The root cast throws ClassCastException if the tree's root is not a LinearLayout.
      return new AgainFriendDialogBinding((LinearLayout) rootView, action, avatarChange,
          containerBadge, dismiss, friendName, levelBadge, levelBar, premiumImage, title);
    }
    // The exception is a NullPointerException carrying the full resource name from
    // getResourceName, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
