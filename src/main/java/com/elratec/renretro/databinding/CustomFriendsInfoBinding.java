/*
 * Wraps the custom_friends_info layout: bind pulls the avatar and both text views out of a given
 * root, throws on the first one absent, and otherwise returns an object whose fields are then
 * fixed. The inflate methods only create that root before handing it to bind.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elratec.renretro.R;
import com.elratec.renretro.ui.BIDCircularImageView;

public final class CustomFriendsInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BIDCircularImageView friendAvatar;

  @NonNull
  public final TextView friendLevel;

  @NonNull
  public final TextView friendName;

  /**
   * Same object as rootView; bind takes it from the root with a cast instead of a search.
   */
  @NonNull
  public final ConstraintLayout relativeLayout2;

  private CustomFriendsInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull BIDCircularImageView friendAvatar, @NonNull TextView friendLevel,
      @NonNull TextView friendName, @NonNull ConstraintLayout relativeLayout2) {
    this.rootView = rootView;
    this.friendAvatar = friendAvatar;
    this.friendLevel = friendLevel;
    this.friendName = friendName;
    this.relativeLayout2 = relativeLayout2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomFriendsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomFriendsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_friends_info, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomFriendsInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.friend_avatar;
      // findViewById is generic, so the type is checked only here, by an implicit cast; a view of
      // another class under this id throws ClassCastException rather than taking the missing-view
      // path.
      BIDCircularImageView friendAvatar = rootView.findViewById(id);
      if (friendAvatar == null) {
        break missingId;
      }

      id = R.id.friend_level;
      TextView friendLevel = rootView.findViewById(id);
      if (friendLevel == null) {
        break missingId;
      }

      id = R.id.friend_name;
      TextView friendName = rootView.findViewById(id);
      if (friendName == null) {
        break missingId;
      }

      // Placed after the three lookups, so a missing view is reported before a root of the wrong
      // type is noticed.
      ConstraintLayout relativeLayout2 = (ConstraintLayout) rootView;

      return new CustomFriendsInfoBinding((ConstraintLayout) rootView, friendAvatar, friendLevel,
          friendName, relativeLayout2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
