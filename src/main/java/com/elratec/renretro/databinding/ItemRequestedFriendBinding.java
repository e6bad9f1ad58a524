/*
 * Binds the item_requested_friend layout to the root LinearLayout and five of its child views.
 * inflate builds the tree and passes it to bind. bind casts the root first, then resolves the five
 * child IDs in order and throws on the first one that is absent. container and getRoot both return
 * the root itself, so the two references always point at the same LinearLayout.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elratec.renretro.R;
import com.elratec.renretro.ui.newdesign.custom.BIDAvatar;

public final class ItemRequestedFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: it is the root, not a child found by ID.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView friendsBio;

  @NonNull
  public final TextView friendsName;

  /**
   * Typed as BIDAvatar; if a view of another class has this ID, the cast in bind fails.
   */
  @NonNull
  public final BIDAvatar iconAvatar;

  @NonNull
  public final ImageView moreButtons;

  @NonNull
  public final TextView onlineOflineID;

  private ItemRequestedFriendBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView friendsBio, @NonNull TextView friendsName,
      @NonNull BIDAvatar iconAvatar, @NonNull ImageView moreButtons,
      @NonNull TextView onlineOflineID) {
    this.rootView = rootView;
    this.container = container;
    this.friendsBio = friendsBio;
    this.friendsName = friendsName;
    this.iconAvatar = iconAvatar;
    this.moreButtons = moreButtons;
    this.onlineOflineID = onlineOflineID;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRequestedFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRequestedFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_requested_friend, parent, false);
    // With attachToParent true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRequestedFriendBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException even when all child IDs exist.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.friends_bio;
      // Child lookups skip the root, which is why container is taken from rootView directly rather
      // than by ID.
      TextView friendsBio = ViewBindings.findChildViewById(rootView, id);
      if (friendsBio == null) {
        break missingId;
      }

      id = R.id.friends_name;
      TextView friendsName = ViewBindings.findChildViewById(rootView, id);
      if (friendsName == null) {
        break missingId;
      }

      id = R.id.icon_avatar;
      BIDAvatar iconAvatar = ViewBindings.findChildViewById(rootView, id);
      if (iconAvatar == null) {
        break missingId;
      }

      id = R.id.more_buttons;
      ImageView moreButtons = ViewBindings.findChildViewById(rootView, id);
      if (moreButtons == null) {
        break missingId;
      }

      id = R.id.onlineOflineID;
      TextView onlineOflineID = ViewBindings.findChildViewById(rootView, id);
      if (onlineOflineID == null) {
        break missingId;
      }

      // rootView is cast a second time here; it is the same object as container.
      return new ItemRequestedFriendBinding((LinearLayout) rootView, container, friendsBio,
          friendsName, iconAvatar, moreButtons, onlineOflineID);
    }
    // Only the first missing ID is reported; later IDs are never checked once the block is left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
