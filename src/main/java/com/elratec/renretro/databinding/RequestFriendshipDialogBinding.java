/*
 * Holds typed references to the views of the request_friendship_dialog layout, so callers skip
 * repeated view lookups. Both inflate overloads create the layout and pass its root to bind. bind
 * can also wrap a root that was inflated elsewhere. bind resolves ten children by resource id in a
 * fixed order and builds an instance only when every one is found. Otherwise it throws a
 * NullPointerException naming the first id it failed to find. Because the constructor is private,
 * every instance comes through bind, with all fields final and non-null.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elratec.renretro.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class RequestFriendshipDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot. The cast at the end of bind fails with ClassCastException if the layout's
   * top element is not a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView action;

  @NonNull
  public final RoundedImageView avatarChange;

  @NonNull
  public final RelativeLayout containerBadge;

  @NonNull
  public final ImageView dismiss;

  @NonNull
  public final TextView friendName;

  @NonNull
  public final CardView gaveUp;

  @NonNull
  public final ImageView levelBadge;

  @NonNull
  public final TextView levelBar;

  @NonNull
  public final TextView message;

  @NonNull
  public final ImageView premiumImage;

  private RequestFriendshipDialogBinding(@NonNull LinearLayout rootView, @NonNull CardView action,
      @NonNull RoundedImageView avatarChange, @NonNull RelativeLayout containerBadge,
      @NonNull ImageView dismiss, @NonNull TextView friendName, @NonNull CardView gaveUp,
      @NonNull ImageView levelBadge, @NonNull TextView levelBar, @NonNull TextView message,
      @NonNull ImageView premiumImage) {
    this.rootView = rootView;
    this.action = action;
    this.avatarChange = avatarChange;
    this.containerBadge = containerBadge;
    this.dismiss = dismiss;
    this.friendName = friendName;
    this.gaveUp = gaveUp;
    this.levelBadge = levelBadge;
    this.levelBar = levelBar;
    this.message = message;
    this.premiumImage = premiumImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the inflater has no container to build layout params from, and the
   * root's layout_width and layout_height are not turned into params. Nothing is attached.
   */
  @NonNull
  public static RequestFriendshipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RequestFriendshipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false so the inflater returns the layout root rather than the
    // parent, which is what bind must receive. The parent, if given, still supplies layout params
    // during inflation, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.request_friendship_dialog, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RequestFriendshipDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // break missingId leaves this block with id still holding the id that failed, and the code
    // after the block turns it into the message. The checks run in the order below, so if both
    // avatar_change and message are absent, only avatar_change is reported.
    missingId: {
      id = R.id.action;
      CardView action = ViewBindings.findChildViewById(rootView, id);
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
      TextView friendName = ViewBindings.findChildViewById(rootView, id);
      if (friendName == null) {
        break missingId;
      }

      id = R.id.gaveUp;
      CardView gaveUp = ViewBindings.findChildViewById(rootView, id);
      if (gaveUp == null) {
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

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.premiumImage;
      ImageView premiumImage = ViewBindings.findChildViewById(rootView, id);
      if (premiumImage == null) {
        break missingId;
      }

      return new RequestFriendshipDialogBinding((LinearLayout) rootView, action, avatarChange,
          containerBadge, dismiss, friendName, gaveUp, levelBadge, levelBar, message, premiumImage);
    }
    // getResourceName gives a name of the form package:type/entry, so a missing dismiss view
    // produces a message ending in id/dismiss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
