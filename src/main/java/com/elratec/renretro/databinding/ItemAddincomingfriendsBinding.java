/*
 * Binds the item_addincomingfriends layout, whose root is a CardView, to typed fields for an image
 * button, a circular avatar, two text views, a plain View and a text container. inflate creates
 * the tree and passes it to bind. bind looks up each child by id, reuses the root itself for
 * inComingFriendContainer, and either builds the binding or throws a NullPointerException naming
 * the first absent id. All fields are final and are set once in the private constructor.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.elratec.renretro.R;
import com.elratec.renretro.ui.BIDCircularImageView;
import com.elratec.renretro.ui.BIDTextView;

public final class ItemAddincomingfriendsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageButton addFriendButton;

  @NonNull
  public final BIDCircularImageView friendAvatar;

  @NonNull
  public final BIDTextView friendLevel;

  @NonNull
  public final BIDTextView friendName;

  /**
   * Typed only as View, so the layout may use any view class under the id friend_online.
   */
  @NonNull
  public final View friendOnline;

  /**
   * Refers to the same CardView that rootView and getRoot return; it is not found by id.
   */
  @NonNull
  public final CardView inComingFriendContainer;

  @NonNull
  public final LinearLayout textContainer;

  private ItemAddincomingfriendsBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageButton addFriendButton, @NonNull BIDCircularImageView friendAvatar,
      @NonNull BIDTextView friendLevel, @NonNull BIDTextView friendName,
      @NonNull View friendOnline, @NonNull CardView inComingFriendContainer,
      @NonNull LinearLayout textContainer) {
    this.rootView = rootView;
    this.addFriendButton = addFriendButton;
    this.friendAvatar = friendAvatar;
    this.friendLevel = friendLevel;
    this.friendName = friendName;
    this.friendOnline = friendOnline;
    this.inComingFriendContainer = inComingFriendContainer;
    this.textContainer = textContainer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddincomingfriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the root itself; passing true adds the root to the parent with
   * addView right after inflation, which needs a non-null parent.
   */
  @NonNull
  public static ItemAddincomingfriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_addincomingfriends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddincomingfriendsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      id = R.id.add_friend_button;
      AppCompatImageButton addFriendButton = rootView.findViewById(id);
      if (addFriendButton == null) {
        break missingId;
      }

      id = R.id.friend_avatar;
      BIDCircularImageView friendAvatar = rootView.findViewById(id);
      if (friendAvatar == null) {
        break missingId;
      }

      id = R.id.friend_level;
      BIDTextView friendLevel = rootView.findViewById(id);
      if (friendLevel == null) {
        break missingId;
      }

      id = R.id.friend_name;
      BIDTextView friendName = rootView.findViewById(id);
      if (friendName == null) {
        break missingId;
      }

      id = R.id.friend_online;
      View friendOnline = rootView.findViewById(id);
      if (friendOnline == null) {
        break missingId;
      }

      // Placed between the friend_online and text_container lookups, so a root that is not a
      // CardView throws ClassCastException once the first five views are found, before
      // text_container is checked.
      CardView inComingFriendContainer = (CardView) rootView;

      id = R.id.text_container;
      LinearLayout textContainer = rootView.findViewById(id);
      if (textContainer == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as inComingFriendContainer, so both
      // fields hold one object.
      return new ItemAddincomingfriendsBinding((CardView) rootView, addFriendButton, friendAvatar,
          friendLevel, friendName, friendOnline, inComingFriendContainer, textContainer);
    }
    // For example, if every view but text_container is present, id still holds R.id.text_container
    // at this point, and that resource name is put into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
