/*
 * Wraps the views of the item_friends_v2 layout so callers reach each one through a typed field
 * instead of looking it up by id. The inflate methods build the view tree from the layout
 * resource, optionally attach it to a parent, and then hand the root to bind. bind finds each
 * required child under the root, stops at the first one that is absent, and throws with that
 * view's resource name. A binding therefore exists only when all seventeen children are present
 * and the root is a CardView.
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

public final class ItemFriendsV2Binding implements ViewBinding {
  /**
   * The top-level CardView of the inflated layout. getRoot exposes it, and the Android ViewBinding
   * interface requires that method.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Each public field below is set once in the private constructor to a view that bind has already
   * found. Because bind throws before construction if any lookup fails, none of these fields is
   * ever null.
   */
  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final ImageView callVideoCamera;

  @NonNull
  public final RelativeLayout containerBadge;

  @NonNull
  public final LinearLayout deleteBtn;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final LinearLayout editBtn;

  @NonNull
  public final ImageView editIcon;

  @NonNull
  public final TextView friendNickname;

  @NonNull
  public final ImageView friendsCall;

  @NonNull
  public final ImageView levelBadge;

  @NonNull
  public final TextView levelBar;

  @NonNull
  public final ImageView messageButton;

  @NonNull
  public final TextView onlineOflineID;

  @NonNull
  public final ImageView pokeContainer;

  @NonNull
  public final ImageView premiumImage;

  @NonNull
  public final SwipeLayout swipe;

  /**
   * The constructor is private, so bind is the only way to create a binding. Every instance has
   * therefore passed all the id checks in bind.
   */
  private ItemFriendsV2Binding(@NonNull CardView rootView, @NonNull RoundedImageView avatarImage,
      @NonNull LinearLayout buttons, @NonNull ImageView callVideoCamera,
      @NonNull RelativeLayout containerBadge, @NonNull LinearLayout deleteBtn,
      @NonNull ImageView deleteIcon, @NonNull LinearLayout editBtn, @NonNull ImageView editIcon,
      @NonNull TextView friendNickname, @NonNull ImageView friendsCall,
      @NonNull ImageView levelBadge, @NonNull TextView levelBar, @NonNull ImageView messageButton,
      @NonNull TextView onlineOflineID, @NonNull ImageView pokeContainer,
      @NonNull ImageView premiumImage, @NonNull SwipeLayout swipe) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.buttons = buttons;
    this.callVideoCamera = callVideoCamera;
    this.containerBadge = containerBadge;
    this.deleteBtn = deleteBtn;
    this.deleteIcon = deleteIcon;
    this.editBtn = editBtn;
    this.editIcon = editIcon;
    this.friendNickname = friendNickname;
    this.friendsCall = friendsCall;
    this.levelBadge = levelBadge;
    this.levelBar = levelBar;
    this.messageButton = messageButton;
    this.onlineOflineID = onlineOflineID;
    this.pokeContainer = pokeContainer;
    this.premiumImage = premiumImage;
    this.swipe = swipe;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the same root instance on every call. The child fields are descendants of this root.
    return rootView;
  }

  @NonNull
  public static ItemFriendsV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's XML layout parameters are not resolved against any container
    // and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFriendsV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while forcing attachToRoot to false lets the inflater build LayoutParams
    // suited to the parent's type but leaves the view detached. The attach step below then happens
    // only when the caller asks for it.
    View root = inflater.inflate(R.layout.item_friends_v2, parent, false);
    if (attachToParent) {
      // addView places the root after the parent's existing children. bind runs afterwards, so the
      // returned binding refers to the attached root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFriendsV2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before the search, so when a check fails and breaks out of the
    // block, id still names exactly the view that was missing. The checks run in field order, so
    // the first absent view is the one reported. For example, if avatarImage exists but buttons
    // does not, the block exits at the second check with id equal to R.id.buttons.
    missingId: {
      id = R.id.avatarImage;
      // findChildViewById is generic and its result is cast to the declared variable type. If the
      // layout gives this id to a view of another class, a ClassCastException is thrown here
      // rather than the missing-view error.
      RoundedImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.buttons;
      LinearLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.callVideoCamera;
      ImageView callVideoCamera = ViewBindings.findChildViewById(rootView, id);
      if (callVideoCamera == null) {
        break missingId;
      }

      id = R.id.container_badge;
      RelativeLayout containerBadge = ViewBindings.findChildViewById(rootView, id);
      if (containerBadge == null) {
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

      id = R.id.editBtn;
      LinearLayout editBtn = ViewBindings.findChildViewById(rootView, id);
      if (editBtn == null) {
        break missingId;
      }

      id = R.id.editIcon;
      ImageView editIcon = ViewBindings.findChildViewById(rootView, id);
      if (editIcon == null) {
        break missingId;
      }

      id = R.id.friend_nickname;
      TextView friendNickname = ViewBindings.findChildViewById(rootView, id);
      if (friendNickname == null) {
        break missingId;
      }

      id = R.id.friends_call;
      ImageView friendsCall = ViewBindings.findChildViewById(rootView, id);
      if (friendsCall == null) {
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

      id = R.id.message_button;
      ImageView messageButton = ViewBindings.findChildViewById(rootView, id);
      if (messageButton == null) {
        break missingId;
      }

      id = R.id.onlineOflineID;
      TextView onlineOflineID = ViewBindings.findChildViewById(rootView, id);
      if (onlineOflineID == null) {
        break missingId;
      }

      id = R.id.poke_container;
      ImageView pokeContainer = ViewBindings.findChildViewById(rootView, id);
      if (pokeContainer == null) {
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

      // The cast requires the layout's root to be a CardView. Any other root type throws
      // ClassCastException, and this happens only after every child has been found.
      return new ItemFriendsV2Binding((CardView) rootView, avatarImage, buttons, callVideoCamera,
          containerBadge, deleteBtn, deleteIcon, editBtn, editIcon, friendNickname, friendsCall,
          levelBadge, levelBar, messageButton, onlineOflineID, pokeContainer, premiumImage, swipe);
    }
    // getResourceName turns the numeric id held in id into its readable resource name, so the
    // message identifies the layout entry, such as the full name of R.id.buttons in the example
    // above.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, so callers never receive a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
