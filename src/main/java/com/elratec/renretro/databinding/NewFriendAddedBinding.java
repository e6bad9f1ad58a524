/*
 * Gives typed access to the views of the new_friend_added layout: an action button, a dismiss
 * icon, the friend's avatar and name, a badge container with a level badge and level text, a
 * message and a premium image. Callers either inflate the layout through one of the two inflate
 * overloads or pass an existing view to bind. Every path ends in bind, which resolves all nine
 * children before the constructor runs. A binding therefore never holds a null field. A layout
 * lacking any of those ids fails at bind time rather than later, at first use.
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

/**
 * A view binding class for the layout file.
 * This class provides access to the views in the layout and ensures type safety.
 */
public final class NewFriendAddedBinding implements ViewBinding {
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
  public final TextView message;

  @NonNull
  public final ImageView premiumImage;

  /**
   * Reached only from bind, after every lookup has succeeded. It copies references and performs no
   * checks of its own.
   */
  private NewFriendAddedBinding(@NonNull LinearLayout rootView, @NonNull Button action,
      @NonNull RoundedImageView avatarChange, @NonNull RelativeLayout containerBadge,
      @NonNull ImageView dismiss, @NonNull TextView friendName, @NonNull ImageView levelBadge,
      @NonNull TextView levelBar, @NonNull TextView message, @NonNull ImageView premiumImage) {
    this.rootView = rootView;
    this.action = action;
    this.avatarChange = avatarChange;
    this.containerBadge = containerBadge;
    this.dismiss = dismiss;
    this.friendName = friendName;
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

  @NonNull
  public static NewFriendAddedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, root layout params from the XML cannot be resolved against a container, and
    // nothing is attached. The caller adds getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewFriendAddedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the new root rather than the
    // parent. Attaching, if asked, is done on the next lines by hand.
    View root = inflater.inflate(R.layout.new_friend_added, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewFriendAddedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives all nine lookups one exit: any null breaks straight to the shared
    // error path, with id still set to the lookup that failed.
    missingId: {
      id = R.id.action;
      Button action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.avatar_change;
      // The result is assigned to a RoundedImageView, so a view of another type under this id
      // fails with ClassCastException at this assignment.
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

      // rootView is cast to LinearLayout, so the layout's root element must be exactly that type.
      return new NewFriendAddedBinding((LinearLayout) rootView, action, avatarChange, containerBadge,
          dismiss, friendName, levelBadge, levelBar, message, premiumImage);
    }
    // getResourceName returns "package:type/entry", for example
    // "com.elratec.renretro:id/friend_name" when friend_name is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
