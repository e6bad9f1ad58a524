/*
 * Holds typed references to the views of the item_messages layout, whose root is a
 * SwipeRevealLayout. Callers either inflate the layout through one of the two inflate overloads,
 * both of which end in bind, or call bind directly on a view inflated elsewhere. bind looks up
 * each required child by id in a fixed order and builds the binding only when every one is found.
 * If any is absent, it throws a NullPointerException naming the first missing id. getRoot and
 * swipeContainer both return the same root object.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elratec.renretro.R;
import com.elratec.renretro.fragment.profileFriends.SwipeRevealLayout;
import com.elratec.renretro.ui.BIDCircularImageView;

/**
 * Instances come only from bind, since the constructor is private, so each public field is
 * non-null and fixed for the life of the binding.
 */
public final class ItemMessagesBinding implements ViewBinding {
  /**
   * The inflated layout root returned by getRoot; bind passes the same object for swipeContainer.
   */
  @NonNull
  private final SwipeRevealLayout rootView;

  @NonNull
  public final BIDCircularImageView avatar;

  @NonNull
  public final ConstraintLayout avatarContainer;

  @NonNull
  public final AppCompatImageView avatarPremium;

  @NonNull
  public final FrameLayout containerBadge;

  @NonNull
  public final FrameLayout containerFront;

  @NonNull
  public final LinearLayout containerTimeTraveller;

  @NonNull
  public final AppCompatTextView expiredTime;

  @NonNull
  public final AppCompatTextView friendNickname;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final AppCompatImageView iconx;

  @NonNull
  public final AppCompatTextView lastMessage;

  @NonNull
  public final AppCompatImageView levelBadge;

  @NonNull
  public final TextView levelBar;

  @NonNull
  public final AppCompatImageView muteAction;

  @NonNull
  public final RelativeLayout muteConversation;

  @NonNull
  public final AppCompatTextView muteText;

  @NonNull
  public final TextView onlineOflineID;

  @NonNull
  public final AppCompatTextView reactive;

  @NonNull
  public final AppCompatTextView remainDate;

  @NonNull
  public final RelativeLayout removeContainer;

  /**
   * Not found by id: bind hands in the root view itself, so this is always the same object as
   * rootView.
   */
  @NonNull
  public final SwipeRevealLayout swipeContainer;

  @NonNull
  public final LinearLayout textContainer;

  @NonNull
  public final AppCompatImageView timeAvatar;

  @NonNull
  public final CardView timeTraveller;

  /**
   * Stores the references without checking them; bind, the only caller, has already rejected every
   * null.
   */
  private ItemMessagesBinding(@NonNull SwipeRevealLayout rootView,
      @NonNull BIDCircularImageView avatar, @NonNull ConstraintLayout avatarContainer,
      @NonNull AppCompatImageView avatarPremium, @NonNull FrameLayout containerBadge,
      @NonNull FrameLayout containerFront, @NonNull LinearLayout containerTimeTraveller,
      @NonNull AppCompatTextView expiredTime, @NonNull AppCompatTextView friendNickname,
      @NonNull ImageView icon, @NonNull AppCompatImageView iconx,
      @NonNull AppCompatTextView lastMessage, @NonNull AppCompatImageView levelBadge,
      @NonNull TextView levelBar, @NonNull AppCompatImageView muteAction,
      @NonNull RelativeLayout muteConversation, @NonNull AppCompatTextView muteText,
      @NonNull TextView onlineOflineID, @NonNull AppCompatTextView reactive,
      @NonNull AppCompatTextView remainDate, @NonNull RelativeLayout removeContainer,
      @NonNull SwipeRevealLayout swipeContainer, @NonNull LinearLayout textContainer,
      @NonNull AppCompatImageView timeAvatar, @NonNull CardView timeTraveller) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarContainer = avatarContainer;
    this.avatarPremium = avatarPremium;
    this.containerBadge = containerBadge;
    this.containerFront = containerFront;
    this.containerTimeTraveller = containerTimeTraveller;
    this.expiredTime = expiredTime;
    this.friendNickname = friendNickname;
    this.icon = icon;
    this.iconx = iconx;
    this.lastMessage = lastMessage;
    this.levelBadge = levelBadge;
    this.levelBar = levelBar;
    this.muteAction = muteAction;
    this.muteConversation = muteConversation;
    this.muteText = muteText;
    this.onlineOflineID = onlineOflineID;
    this.reactive = reactive;
    this.remainDate = remainDate;
    this.removeContainer = removeContainer;
    this.swipeContainer = swipeContainer;
    this.textContainer = textContainer;
    this.timeAvatar = timeAvatar;
    this.timeTraveller = timeTraveller;
  }

  /**
   * Narrows the ViewBinding return type to SwipeRevealLayout, so callers can use swipe-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public SwipeRevealLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, layout params declared on the root
   * element are dropped and the view stays unattached.
   */
  @NonNull
  public static ItemMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the item's own root rather than parent, which only
    // supplies layout params here; attaching is done by hand below, so bind always receives the
    // layout root.
    View root = inflater.inflate(R.layout.item_messages, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all the ids below, however it was inflated. The root
   * must itself be a SwipeRevealLayout, or the casts throw ClassCastException after every lookup
   * has succeeded.
   */
  @NonNull
  public static ItemMessagesBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // On success the block returns from inside, so the code after it runs only after a break.
    // Checks stop at the first missing view, so if both avatar and icon are absent, only avatar is
    // reported.
    missingId: {
      id = R.id.avatar;
      // findViewById checks rootView and all its descendants and returns null when nothing
      // matches; the result type is inferred from the variable, so a view of another class under
      // this id throws ClassCastException instead of reaching the null check.
      BIDCircularImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatarContainer;
      ConstraintLayout avatarContainer = rootView.findViewById(id);
      if (avatarContainer == null) {
        break missingId;
      }

      id = R.id.avatar_premium;
      AppCompatImageView avatarPremium = rootView.findViewById(id);
      if (avatarPremium == null) {
        break missingId;
      }

      id = R.id.container_badge;
      FrameLayout containerBadge = rootView.findViewById(id);
      if (containerBadge == null) {
        break missingId;
      }

      id = R.id.containerFront;
      FrameLayout containerFront = rootView.findViewById(id);
      if (containerFront == null) {
        break missingId;
      }

      id = R.id.container_time_traveller;
      LinearLayout containerTimeTraveller = rootView.findViewById(id);
      if (containerTimeTraveller == null) {
        break missingId;
      }

      id = R.id.expired_time;
      AppCompatTextView expiredTime = rootView.findViewById(id);
      if (expiredTime == null) {
        break missingId;
      }

      id = R.id.friend_nickname;
      AppCompatTextView friendNickname = rootView.findViewById(id);
      if (friendNickname == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iconx;
      AppCompatImageView iconx = rootView.findViewById(id);
      if (iconx == null) {
        break missingId;
      }

      id = R.id.last_message;
      AppCompatTextView lastMessage = rootView.findViewById(id);
      if (lastMessage == null) {
        break missingId;
      }

      id = R.id.level_badge;
      AppCompatImageView levelBadge = rootView.findViewById(id);
      if (levelBadge == null) {
        break missingId;
      }

      id = R.id.levelBar;
      TextView levelBar = rootView.findViewById(id);
      if (levelBar == null) {
        break missingId;
      }

      id = R.id.mute_action;
      AppCompatImageView muteAction = rootView.findViewById(id);
      if (muteAction == null) {
        break missingId;
      }

      id = R.id.mute_conversation;
      RelativeLayout muteConversation = rootView.findViewById(id);
      if (muteConversation == null) {
        break missingId;
      }

      id = R.id.muteText;
      AppCompatTextView muteText = rootView.findViewById(id);
      if (muteText == null) {
        break missingId;
      }

      id = R.id.onlineOflineID;
      TextView onlineOflineID = rootView.findViewById(id);
      if (onlineOflineID == null) {
        break missingId;
      }

      id = R.id.reactive;
      AppCompatTextView reactive = rootView.findViewById(id);
      if (reactive == null) {
        break missingId;
      }

      id = R.id.remainDate;
      AppCompatTextView remainDate = rootView.findViewById(id);
      if (remainDate == null) {
        break missingId;
      }

      id = R.id.remove_container;
      RelativeLayout removeContainer = rootView.findViewById(id);
      if (removeContainer == null) {
        break missingId;
      }

      // The root needs no lookup, so id is not updated here; a root of the wrong type fails with
      // ClassCastException, not with the missing-view exception.
      SwipeRevealLayout swipeContainer = (SwipeRevealLayout) rootView;

      id = R.id.text_container;
      LinearLayout textContainer = rootView.findViewById(id);
      if (textContainer == null) {
        break missingId;
      }

      id = R.id.time_avatar;
      AppCompatImageView timeAvatar = rootView.findViewById(id);
      if (timeAvatar == null) {
        break missingId;
      }

      id = R.id.time_traveller;
      CardView timeTraveller = rootView.findViewById(id);
      if (timeTraveller == null) {
        break missingId;
      }

      // Reached only when all 23 lookups found a view.
      return new ItemMessagesBinding((SwipeRevealLayout) rootView, avatar, avatarContainer,
          avatarPremium, containerBadge, containerFront, containerTimeTraveller, expiredTime,
          friendNickname, icon, iconx, lastMessage, levelBadge, levelBar, muteAction, muteConversation,
          muteText, onlineOflineID, reactive, remainDate, removeContainer, swipeContainer,
          textContainer, timeAvatar, timeTraveller);
    }
    // getResourceName turns the numeric id into its full resource name, so a missing avatar gives
    // a message ending in :id/avatar.
    String missingId = rootView.getResources().getResourceName(id);
    // Code that wants to handle a layout lacking a required view must catch NullPointerException;
    // the message carries the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
