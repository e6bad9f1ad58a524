/*
 * Binds one entry of the item_blind_messages layout, whose root is a CardView. It exposes sixteen
 * child views. Among them are a SwipeLayout with a delete button and icon, an item box and text
 * container holding the nickname and last-message text, badge and level views, a muted icon, a
 * premium image, and two time-traveller containers with expired-time text. inflate builds the tree
 * and bind resolves each child by id in a fixed order, creating the binding only after all sixteen
 * are found. Because every field is final and set once in the private constructor, a binding
 * always refers to the views of the tree it was built from.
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
import com.elratec.renretro.swipeitemlibrary.SwipeLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemBlindMessagesBinding implements ViewBinding {
  /**
   * The CardView that bind received; getRoot returns this exact instance typed as CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final RelativeLayout containerBadge;

  @NonNull
  public final LinearLayout containerTimeTraveller;

  @NonNull
  public final LinearLayout deleteBtn;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final TextView expiredTime;

  @NonNull
  public final TextView friendNickname;

  @NonNull
  public final LinearLayout itemBox;

  @NonNull
  public final TextView lastMessage;

  @NonNull
  public final ImageView levelBadge;

  @NonNull
  public final TextView levelBar;

  @NonNull
  public final ImageView muted;

  @NonNull
  public final ImageView premiumImage;

  /**
   * Declared as the app's SwipeLayout type, so the view under the swipe id must be that class or a
   * subclass; a different view type fails with ClassCastException inside bind.
   */
  @NonNull
  public final SwipeLayout swipe;

  @NonNull
  public final LinearLayout textContainer;

  @NonNull
  public final LinearLayout timeTraveller;

  /**
   * Only bind calls this, and only with non-null views, after every lookup has passed; the
   * parameters follow the same alphabetical-by-field order that bind uses.
   */
  private ItemBlindMessagesBinding(@NonNull CardView rootView,
      @NonNull RoundedImageView avatarImage, @NonNull RelativeLayout containerBadge,
      @NonNull LinearLayout containerTimeTraveller, @NonNull LinearLayout deleteBtn,
      @NonNull ImageView deleteIcon, @NonNull TextView expiredTime, @NonNull TextView friendNickname,
      @NonNull LinearLayout itemBox, @NonNull TextView lastMessage, @NonNull ImageView levelBadge,
      @NonNull TextView levelBar, @NonNull ImageView muted, @NonNull ImageView premiumImage,
      @NonNull SwipeLayout swipe, @NonNull LinearLayout textContainer,
      @NonNull LinearLayout timeTraveller) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.containerBadge = containerBadge;
    this.containerTimeTraveller = containerTimeTraveller;
    this.deleteBtn = deleteBtn;
    this.deleteIcon = deleteIcon;
    this.expiredTime = expiredTime;
    this.friendNickname = friendNickname;
    this.itemBox = itemBox;
    this.lastMessage = lastMessage;
    this.levelBadge = levelBadge;
    this.levelBar = levelBar;
    this.muted = muted;
    this.premiumImage = premiumImage;
    this.swipe = swipe;
    this.textContainer = textContainer;
    this.timeTraveller = timeTraveller;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlindMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlindMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params to the inflater even when not attaching; attaching, when
    // asked, happens through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_blind_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlindMessagesBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Sixteen lookups run from avatarImage to timeTraveller; the first one that returns null
    // breaks out, so a tree missing deleteBtn and muted reports deleteBtn and never searches the
    // rest.
    missingId: {
      id = R.id.avatarImage;
      RoundedImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.container_badge;
      RelativeLayout containerBadge = ViewBindings.findChildViewById(rootView, id);
      if (containerBadge == null) {
        break missingId;
      }

      id = R.id.container_time_traveller;
      LinearLayout containerTimeTraveller = ViewBindings.findChildViewById(rootView, id);
      if (containerTimeTraveller == null) {
        break missingId;
      }

      id = R.id.deleteBtn;
      LinearLayout deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.deleteIcon;
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.expiredTime;
      TextView expiredTime = ViewBindings.findChildViewById(rootView, id);
      if (expiredTime == null) {
        break missingId;
      }

      id = R.id.friend_nickname;
      TextView friendNickname = ViewBindings.findChildViewById(rootView, id);
      if (friendNickname == null) {
        break missingId;
      }

      id = R.id.itemBox;
      LinearLayout itemBox = ViewBindings.findChildViewById(rootView, id);
      if (itemBox == null) {
        break missingId;
      }

      id = R.id.last_message;
      TextView lastMessage = ViewBindings.findChildViewById(rootView, id);
      if (lastMessage == null) {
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

      id = R.id.muted;
      ImageView muted = ViewBindings.findChildViewById(rootView, id);
      if (muted == null) {
        break missingId;
      }

      id = R.id.premiumImage;
      ImageView premiumImage = ViewBindings.findChildViewById(rootView, id);
      if (premiumImage == null) {
        break missingId;
      }

      id = R.id.swipe;
      SwipeLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      id = R.id.text_container;
      LinearLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      id = R.id.time_traveller;
      LinearLayout timeTraveller = ViewBindings.findChildViewById(rootView, id);
      if (timeTraveller == null) {
        break missingId;
      }

      // The root must be a CardView; any other root type fails here with ClassCastException, even
      // after all sixteen lookups succeed.
      return new ItemBlindMessagesBinding((CardView) rootView, avatarImage, containerBadge,
          containerTimeTraveller, deleteBtn, deleteIcon, expiredTime, friendNickname, itemBox,
          lastMessage, levelBadge, levelBar, muted, premiumImage, swipe, textContainer,
          timeTraveller);
    }
    // Only the break path reaches here, so id holds the first missing id, and getResourceName
    // converts it to a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
