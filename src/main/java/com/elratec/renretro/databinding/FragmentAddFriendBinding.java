/*
 * Holds typed references to the views of the add-friend layout, so callers can reach them without
 * looking each one up. Callers get an instance in one of three ways: by inflating the layout
 * through either inflate method, or by passing an already inflated tree to bind. Both inflate
 * paths end in bind. bind resolves each view id under the root and stops at the first id that is
 * absent. So a built object always has every field set, and lytRoot and the private root are one
 * and the same RelativeLayout.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.elratec.renretro.R;
import com.elratec.renretro.ui.BIDCircularImageView;

public final class FragmentAddFriendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView addFriend;

  @NonNull
  public final BIDCircularImageView avatar;

  @NonNull
  public final Button cancelAddFriends;

  @NonNull
  public final TextView level;

  /**
   * Same object as rootView, because bind casts the root instead of searching for it. This field
   * can therefore never be the cause of a missing-view error.
   */
  @NonNull
  public final RelativeLayout lytRoot;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView or;

  @NonNull
  public final Button saveOnButton;

  @NonNull
  public final Button saveWithName;

  @NonNull
  public final ScrollView scroller;

  @NonNull
  public final EditText userFriendName;

  /**
   * Private, so instances come only from bind, which has already checked every argument.
   */
  private FragmentAddFriendBinding(@NonNull RelativeLayout rootView, @NonNull CardView addFriend,
      @NonNull BIDCircularImageView avatar, @NonNull Button cancelAddFriends,
      @NonNull TextView level, @NonNull RelativeLayout lytRoot, @NonNull TextView nickname,
      @NonNull TextView or, @NonNull Button saveOnButton, @NonNull Button saveWithName,
      @NonNull ScrollView scroller, @NonNull EditText userFriendName) {
    this.rootView = rootView;
    this.addFriend = addFriend;
    this.avatar = avatar;
    this.cancelAddFriends = cancelAddFriends;
    this.level = level;
    this.lytRoot = lytRoot;
    this.nickname = nickname;
    this.or = or;
    this.saveOnButton = saveOnButton;
    this.saveWithName = saveWithName;
    this.scroller = scroller;
    this.userFriendName = userFriendName;
  }

  /**
   * Narrows the View return type of ViewBinding to RelativeLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attach, so the call returns the inflated root itself; a given parent
    // still supplies layout params. Attaching is done by hand below, and passing attachToParent as
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_add_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddFriendBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // id is declared outside the labeled block so that after a break it still holds the id whose
    // lookup failed. Example: if both avatar and nickname are absent, the break happens at avatar,
    // so the message names avatar and nickname is never checked.
    missingId: {
      id = R.id.add_friend;
      CardView addFriend = rootView.findViewById(id);
      if (addFriend == null) {
        break missingId;
      }

      id = R.id.avatar;
      BIDCircularImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.cancel_add_friends;
      Button cancelAddFriends = rootView.findViewById(id);
      if (cancelAddFriends == null) {
        break missingId;
      }

      id = R.id.level;
      TextView level = rootView.findViewById(id);
      if (level == null) {
        break missingId;
      }

      // The root stands in for lytRoot. If the layout root is not a RelativeLayout, this cast
      // throws ClassCastException rather than the missing-view error.
      RelativeLayout lytRoot = (RelativeLayout) rootView;

      id = R.id.nickname;
      TextView nickname = rootView.findViewById(id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.or;
      TextView or = rootView.findViewById(id);
      if (or == null) {
        break missingId;
      }

      id = R.id.save_on_button;
      Button saveOnButton = rootView.findViewById(id);
      if (saveOnButton == null) {
        break missingId;
      }

      id = R.id.save_with_name;
      Button saveWithName = rootView.findViewById(id);
      if (saveWithName == null) {
        break missingId;
      }

      id = R.id.scroller;
      ScrollView scroller = rootView.findViewById(id);
      if (scroller == null) {
        break missingId;
      }

      id = R.id.user_friend_name;
      EditText userFriendName = rootView.findViewById(id);
      if (userFriendName == null) {
        break missingId;
      }

      return new FragmentAddFriendBinding((RelativeLayout) rootView, addFriend, avatar,
          cancelAddFriends, level, lytRoot, nickname, or, saveOnButton, saveWithName, scroller,
          userFriendName);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message shows
    // the layout id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
