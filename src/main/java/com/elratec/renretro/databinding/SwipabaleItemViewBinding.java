/*
 * Holds typed references to the views of one swipabale_item_view item. It has a CardView root
 * containing a SwipeLayout, avatar, badge, nickname, last-message, expiry and level views, mute
 * and delete buttons with their icons, and time-traveller containers. The inflate overloads build
 * the item and pass its root to bind. bind resolves eighteen children by id in declaration order
 * and throws a NullPointerException naming the first one that is absent. Only after all are found
 * is the root cast to CardView and the private constructor run, so a built binding has every final
 * field set.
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

public final class SwipabaleItemViewBinding implements ViewBinding {
  /**
   * Unlike the LinearLayout roots of the dialog bindings, this root is a CardView. getRoot returns
   * it with that type, and bind casts to it at the very end.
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
  public final LinearLayout item;

  @NonNull
  public final TextView lastMessage;

  @NonNull
  public final ImageView levelBadge;

  @NonNull
  public final TextView levelBar;

  @NonNull
  public final LinearLayout muteBtn;

  @NonNull
  public final ImageView muteIcon;

  @NonNull
  public final ImageView muted;

  @NonNull
  public final ImageView premiumImage;

  /**
   * SwipeLayout is the project's own class from swipeitemlibrary. This binding only stores the
   * reference that bind found and does not configure it.
   */
  @NonNull
  public final SwipeLayout swipe;

  @NonNull
  public final LinearLayout textContainer;

  @NonNull
  public final LinearLayout timeTraveller;

  private SwipabaleItemViewBinding(@NonNull CardView rootView,
      @NonNull RoundedImageView avatarImage, @NonNull RelativeLayout containerBadge,
      @NonNull LinearLayout containerTimeTraveller, @NonNull LinearLayout deleteBtn,
      @NonNull ImageView deleteIcon, @NonNull TextView expiredTime,
      @NonNull TextView friendNickname, @NonNull LinearLayout item, @NonNull TextView lastMessage,
      @NonNull ImageView levelBadge, @NonNull TextView levelBar, @NonNull LinearLayout muteBtn,
      @NonNull ImageView muteIcon, @NonNull ImageView muted, @NonNull ImageView premiumImage,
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
    this.item = item;
    this.lastMessage = lastMessage;
    this.levelBadge = levelBadge;
    this.levelBar = levelBar;
    this.muteBtn = muteBtn;
    this.muteIcon = muteIcon;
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
  public static SwipabaleItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params are built for the CardView root, and the item
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwipabaleItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so the inflater returns the CardView root, not the parent. A given
    // parent still supplies layout params during inflation.
    View root = inflater.inflate(R.layout.swipabale_item_view, parent, false);
    // parent has to be non-null whenever attachToParent is true, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwipabaleItemViewBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // The lookups run from avatarImage to timeTraveller in the order below. For example, if
    // muteBtn and swipe were both absent, muteBtn would be named because it is looked up earlier.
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

      // findChildViewById searches the root's children and their subtrees. The CardView root
      // itself therefore never satisfies this or any other id here, even if it carried one.
      id = R.id.item;
      LinearLayout item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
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

      id = R.id.muteBtn;
      LinearLayout muteBtn = ViewBindings.findChildViewById(rootView, id);
      if (muteBtn == null) {
        break missingId;
      }

      id = R.id.muteIcon;
      ImageView muteIcon = ViewBindings.findChildViewById(rootView, id);
      if (muteIcon == null) {
        break missingId;
      }

      // muted is a separate ImageView from muteIcon, and both are required, so a layout that drops
      // either one makes bind throw.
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
      // swipe must be a SwipeLayout from com.elratec.renretro.swipeitemlibrary. A view of
      // another class under this id fails with ClassCastException, not the missing-view message.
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

      // This line is reached only when all eighteen lookups succeeded. The cast then demands a
      // CardView root and throws ClassCastException for any other root class.
      return new SwipabaleItemViewBinding((CardView) rootView, avatarImage, containerBadge,
          containerTimeTraveller, deleteBtn, deleteIcon, expiredTime, friendNickname, item,
          lastMessage, levelBadge, levelBar, muteBtn, muteIcon, muted, premiumImage, swipe,
          textContainer, timeTraveller);
    }
    // The resource name has the form package:id/entry, so a missing swipe view gives a message
    // ending in id/swipe. A wrong-class view under an id never reaches this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
