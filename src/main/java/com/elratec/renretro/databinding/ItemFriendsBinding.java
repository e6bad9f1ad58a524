/*
 * Binds the item_friends layout, a CardView root containing nested frame, relative and linear
 * layouts, image views, a name text, an avatar and an editable nickname field. inflate builds the
 * tree and hands it to bind. bind looks up eighteen children by id in alphabetical order of their
 * ids, takes the root itself as container, and passes the root plus nineteen views to the private
 * constructor. A missing child ends bind with a NullPointerException naming the first absent id,
 * so a binding is either complete or never created. Every field is final and assigned once, and
 * the class holds no other state.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.elratec.renretro.R;
import com.elratec.renretro.ui.BIDCircularImageView;
import com.elratec.renretro.ui.BIDTextView;

public final class ItemFriendsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView call;

  @NonNull
  public final FrameLayout callContainerFrame;

  /**
   * The root CardView itself, the same object as rootView; it has no lookup, so it cannot be
   * reported missing.
   */
  @NonNull
  public final CardView container;

  @NonNull
  public final FrameLayout containerImageview;

  @NonNull
  public final RelativeLayout containerSettings;

  @NonNull
  public final AppCompatImageView editDone;

  @NonNull
  public final LinearLayout editNicknameArea;

  /**
   * The only editable view in this binding: its text can change after binding, but the reference
   * itself stays fixed.
   */
  @NonNull
  public final AppCompatEditText friendNickname;

  @NonNull
  public final RelativeLayout friendsCall;

  @NonNull
  public final BIDTextView friendsName;

  @NonNull
  public final BIDCircularImageView iconAvatar;

  @NonNull
  public final LinearLayout nicknameArea;

  @NonNull
  public final ImageView online;

  @NonNull
  public final AppCompatImageView plusBadge;

  @NonNull
  public final RelativeLayout pokeContainer;

  @NonNull
  public final FrameLayout pokeContainerFrame;

  @NonNull
  public final RelativeLayout removeContainer;

  @NonNull
  public final FrameLayout removeContainerFrame;

  @NonNull
  public final AppCompatImageView settingsImage;

  /**
   * Takes the root, then the nineteen views in field order. Several neighbouring parameters share
   * a type, such as the FrameLayout and RelativeLayout pairs, so bind must keep this exact order;
   * a swapped pair would still compile but would bind the wrong views.
   */
  private ItemFriendsBinding(@NonNull CardView rootView, @NonNull ImageView call,
      @NonNull FrameLayout callContainerFrame, @NonNull CardView container,
      @NonNull FrameLayout containerImageview, @NonNull RelativeLayout containerSettings,
      @NonNull AppCompatImageView editDone, @NonNull LinearLayout editNicknameArea,
      @NonNull AppCompatEditText friendNickname, @NonNull RelativeLayout friendsCall,
      @NonNull BIDTextView friendsName, @NonNull BIDCircularImageView iconAvatar,
      @NonNull LinearLayout nicknameArea, @NonNull ImageView online,
      @NonNull AppCompatImageView plusBadge, @NonNull RelativeLayout pokeContainer,
      @NonNull FrameLayout pokeContainerFrame, @NonNull RelativeLayout removeContainer,
      @NonNull FrameLayout removeContainerFrame, @NonNull AppCompatImageView settingsImage) {
    this.rootView = rootView;
    this.call = call;
    this.callContainerFrame = callContainerFrame;
    this.container = container;
    this.containerImageview = containerImageview;
    this.containerSettings = containerSettings;
    this.editDone = editDone;
    this.editNicknameArea = editNicknameArea;
    this.friendNickname = friendNickname;
    this.friendsCall = friendsCall;
    this.friendsName = friendsName;
    this.iconAvatar = iconAvatar;
    this.nicknameArea = nicknameArea;
    this.online = online;
    this.plusBadge = plusBadge;
    this.pokeContainer = pokeContainer;
    this.pokeContainerFrame = pokeContainerFrame;
    this.removeContainer = removeContainer;
    this.removeContainerFrame = removeContainerFrame;
    this.settingsImage = settingsImage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters to the inflater; passing true adds the root with
   * addView afterwards, which needs a non-null parent.
   */
  @NonNull
  public static ItemFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFriendsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported by its id.
    int id;
    // Lookups follow the alphabetical order of the ids, so when several views are absent, only the
    // earliest in that order is named.
    missingId: {
      id = R.id.call;
      ImageView call = rootView.findViewById(id);
      if (call == null) {
        break missingId;
      }

      id = R.id.call_container_frame;
      FrameLayout callContainerFrame = rootView.findViewById(id);
      if (callContainerFrame == null) {
        break missingId;
      }

      // A root that is not a CardView throws ClassCastException here, after call and
      // call_container_frame are found and before the remaining sixteen lookups.
      CardView container = (CardView) rootView;

      id = R.id.container_imageview;
      FrameLayout containerImageview = rootView.findViewById(id);
      if (containerImageview == null) {
        break missingId;
      }

      id = R.id.container_settings;
      RelativeLayout containerSettings = rootView.findViewById(id);
      if (containerSettings == null) {
        break missingId;
      }

      id = R.id.edit_done;
      AppCompatImageView editDone = rootView.findViewById(id);
      if (editDone == null) {
        break missingId;
      }

      id = R.id.edit_nickname_area;
      LinearLayout editNicknameArea = rootView.findViewById(id);
      if (editNicknameArea == null) {
        break missingId;
      }

      id = R.id.friend_nickname;
      AppCompatEditText friendNickname = rootView.findViewById(id);
      if (friendNickname == null) {
        break missingId;
      }

      id = R.id.friends_call;
      RelativeLayout friendsCall = rootView.findViewById(id);
      if (friendsCall == null) {
        break missingId;
      }

      id = R.id.friends_name;
      BIDTextView friendsName = rootView.findViewById(id);
      if (friendsName == null) {
        break missingId;
      }

      id = R.id.icon_avatar;
      BIDCircularImageView iconAvatar = rootView.findViewById(id);
      if (iconAvatar == null) {
        break missingId;
      }

      id = R.id.nickname_area;
      LinearLayout nicknameArea = rootView.findViewById(id);
      if (nicknameArea == null) {
        break missingId;
      }

      // findViewById also returns views that are invisible or gone, so online and plus_badge only
      // need to exist in the layout, not be shown.
      id = R.id.online;
      ImageView online = rootView.findViewById(id);
      if (online == null) {
        break missingId;
      }

      id = R.id.plus_badge;
      AppCompatImageView plusBadge = rootView.findViewById(id);
      if (plusBadge == null) {
        break missingId;
      }

      id = R.id.poke_container;
      RelativeLayout pokeContainer = rootView.findViewById(id);
      if (pokeContainer == null) {
        break missingId;
      }

      id = R.id.poke_container_frame;
      FrameLayout pokeContainerFrame = rootView.findViewById(id);
      if (pokeContainerFrame == null) {
        break missingId;
      }

      id = R.id.remove_container;
      RelativeLayout removeContainer = rootView.findViewById(id);
      if (removeContainer == null) {
        break missingId;
      }

      id = R.id.remove_container_frame;
      FrameLayout removeContainerFrame = rootView.findViewById(id);
      if (removeContainerFrame == null) {
        break missingId;
      }

      id = R.id.settings_image;
      AppCompatImageView settingsImage = rootView.findViewById(id);
      if (settingsImage == null) {
        break missingId;
      }

      // The cast is repeated for the rootView argument, so rootView and container hold the same
      // object.
      return new ItemFriendsBinding((CardView) rootView, call, callContainerFrame, container,
          containerImageview, containerSettings, editDone, editNicknameArea, friendNickname,
          friendsCall, friendsName, iconAvatar, nicknameArea, online, plusBadge, pokeContainer,
          pokeContainerFrame, removeContainer, removeContainerFrame, settingsImage);
    }
    // For example, a missing settings_image is reported as
    // com.elratec.renretro:id/settings_image, but only if all eighteen earlier lookups
    // succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
