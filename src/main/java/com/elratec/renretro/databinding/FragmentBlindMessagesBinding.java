/*
 * Binds the fragment_blind_messages layout by turning one inflated view tree into an object whose
 * public fields point at twenty-seven named child views, with the root LinearLayout behind
 * getRoot. Both inflate overloads inflate the layout and pass its root to bind. bind searches for
 * each child id in turn and calls the private constructor only after all of them are found. A
 * single absent id ends the search with a NullPointerException carrying that id's resource name,
 * so no partly filled object is returned. Nothing is cached or shared between instances, and each
 * bind call searches again.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elratec.renretro.R;
import com.elratec.renretro.ScrollViewText;
import com.makeramen.roundedimageview.RoundedImageView;

public final class FragmentBlindMessagesBinding implements ViewBinding {
  /**
   * Root of the inflated tree, reachable from outside only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addFriendBtn;

  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final LinearLayout bottomPart;

  @NonNull
  public final LinearLayout btnsFloat;

  @NonNull
  public final ImageView buttonChatSend;

  @NonNull
  public final LinearLayout callBtn;

  @NonNull
  public final LinearLayout channelLyt;

  /**
   * Typed as the app's ScrollViewText, so bind throws ClassCastException if the view under
   * R.id.channelName is of another class.
   */
  @NonNull
  public final ScrollViewText channelName;

  @NonNull
  public final ImageView closeBtn;

  /**
   * Found under R.id.container_badge. The avatar binding also looks up this id, along with
   * level_badge, levelBar, premiumImage and userName.
   */
  @NonNull
  public final RelativeLayout containerBadge;

  @NonNull
  public final RelativeLayout containerChatGoldAmount;

  @NonNull
  public final LinearLayout deleteBtn;

  @NonNull
  public final LinearLayout doubleBtn;

  @NonNull
  public final EditText edittextChatbox;

  @NonNull
  public final TextView expiredBlineTime;

  @NonNull
  public final ImageView levelBadge;

  @NonNull
  public final TextView levelBar;

  @NonNull
  public final LinearLayout likeCountContainer;

  @NonNull
  public final TextView limitGold;

  @NonNull
  public final RecyclerView messagesViews;

  @NonNull
  public final ImageView plusBtn;

  @NonNull
  public final ImageView premiumImage;

  @NonNull
  public final RelativeLayout spinnerLayout;

  @NonNull
  public final CardView timeTraveller;

  @NonNull
  public final RelativeLayout topPart;

  /**
   * Declared as AppCompatTextView, narrower than the TextView used for the other text fields, so
   * the view with id totalLikeCount must be an AppCompatTextView or a subclass of it.
   */
  @NonNull
  public final AppCompatTextView totalLikeCount;

  /**
   * A plain TextView here, while the avatar binding types the same R.id.userName as BIDTextView;
   * each layout decides the class, and each binding must match its own layout.
   */
  @NonNull
  public final TextView userName;

  /**
   * Copies each argument into its field without checks; bind passes them in the same order as the
   * fields are declared.
   */
  private FragmentBlindMessagesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addFriendBtn, @NonNull RoundedImageView avatarImage,
      @NonNull LinearLayout bottomPart, @NonNull LinearLayout btnsFloat,
      @NonNull ImageView buttonChatSend, @NonNull LinearLayout callBtn,
      @NonNull LinearLayout channelLyt, @NonNull ScrollViewText channelName,
      @NonNull ImageView closeBtn, @NonNull RelativeLayout containerBadge,
      @NonNull RelativeLayout containerChatGoldAmount, @NonNull LinearLayout deleteBtn,
      @NonNull LinearLayout doubleBtn, @NonNull EditText edittextChatbox,
      @NonNull TextView expiredBlineTime, @NonNull ImageView levelBadge, @NonNull TextView levelBar,
      @NonNull LinearLayout likeCountContainer, @NonNull TextView limitGold,
      @NonNull RecyclerView messagesViews, @NonNull ImageView plusBtn,
      @NonNull ImageView premiumImage, @NonNull RelativeLayout spinnerLayout,
      @NonNull CardView timeTraveller, @NonNull RelativeLayout topPart,
      @NonNull AppCompatTextView totalLikeCount, @NonNull TextView userName) {
    this.rootView = rootView;
    this.addFriendBtn = addFriendBtn;
    this.avatarImage = avatarImage;
    this.bottomPart = bottomPart;
    this.btnsFloat = btnsFloat;
    this.buttonChatSend = buttonChatSend;
    this.callBtn = callBtn;
    this.channelLyt = channelLyt;
    this.channelName = channelName;
    this.closeBtn = closeBtn;
    this.containerBadge = containerBadge;
    this.containerChatGoldAmount = containerChatGoldAmount;
    this.deleteBtn = deleteBtn;
    this.doubleBtn = doubleBtn;
    this.edittextChatbox = edittextChatbox;
    this.expiredBlineTime = expiredBlineTime;
    this.levelBadge = levelBadge;
    this.levelBar = levelBar;
    this.likeCountContainer = likeCountContainer;
    this.limitGold = limitGold;
    this.messagesViews = messagesViews;
    this.plusBtn = plusBtn;
    this.premiumImage = premiumImage;
    this.spinnerLayout = spinnerLayout;
    this.timeTraveller = timeTraveller;
    this.topPart = topPart;
    this.totalLikeCount = totalLikeCount;
    this.userName = userName;
  }

  /**
   * Returns the root that bind cast to LinearLayout, so callers can attach or display the whole
   * tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout params are dropped and the view is left
   * detached for the caller to add.
   */
  @NonNull
  public static FragmentBlindMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it directly.
   */
  @NonNull
  public static FragmentBlindMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // without adding the view yet; the add happens below only on request.
    View root = inflater.inflate(R.layout.fragment_blind_messages, parent, false);
    if (attachToParent) {
      // The view is attached before bind checks its children, so a failing bind still leaves it
      // inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root that holds these ids; it fails with ClassCastException if a found view has
   * the wrong class or if the root is not a LinearLayout.
   */
  @NonNull
  public static FragmentBlindMessagesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step writes its id into id before the search, so on a break id names the first view
    // not found. Example: with addFriendBtn through btnsFloat present and buttonChatSend absent,
    // the fifth step breaks with id equal to R.id.buttonChatSend, and the twenty-two later lookups
    // never run.
    missingId: {
      id = R.id.addFriendBtn;
      LinearLayout addFriendBtn = ViewBindings.findChildViewById(rootView, id);
      if (addFriendBtn == null) {
        break missingId;
      }

      id = R.id.avatarImage;
      RoundedImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.bottomPart;
      LinearLayout bottomPart = ViewBindings.findChildViewById(rootView, id);
      if (bottomPart == null) {
        break missingId;
      }

      id = R.id.btnsFloat;
      LinearLayout btnsFloat = ViewBindings.findChildViewById(rootView, id);
      if (btnsFloat == null) {
        break missingId;
      }

      id = R.id.buttonChatSend;
      ImageView buttonChatSend = ViewBindings.findChildViewById(rootView, id);
      if (buttonChatSend == null) {
        break missingId;
      }

      id = R.id.callBtn;
      LinearLayout callBtn = ViewBindings.findChildViewById(rootView, id);
      if (callBtn == null) {
        break missingId;
      }

      id = R.id.channelLyt;
      LinearLayout channelLyt = ViewBindings.findChildViewById(rootView, id);
      if (channelLyt == null) {
        break missingId;
      }

      id = R.id.channelName;
      ScrollViewText channelName = ViewBindings.findChildViewById(rootView, id);
      if (channelName == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      // The id is in snake case while the field is camel case, so look for container_badge, not
      // containerBadge, in the layout; like_count_container and limit_gold differ from their
      // fields in the same way.
      id = R.id.container_badge;
      RelativeLayout containerBadge = ViewBindings.findChildViewById(rootView, id);
      if (containerBadge == null) {
        break missingId;
      }

      id = R.id.containerChatGoldAmount;
      RelativeLayout containerChatGoldAmount = ViewBindings.findChildViewById(rootView, id);
      if (containerChatGoldAmount == null) {
        break missingId;
      }

      id = R.id.deleteBtn;
      LinearLayout deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.doubleBtn;
      LinearLayout doubleBtn = ViewBindings.findChildViewById(rootView, id);
      if (doubleBtn == null) {
        break missingId;
      }

      id = R.id.edittextChatbox;
      EditText edittextChatbox = ViewBindings.findChildViewById(rootView, id);
      if (edittextChatbox == null) {
        break missingId;
      }

      id = R.id.expiredBlineTime;
      TextView expiredBlineTime = ViewBindings.findChildViewById(rootView, id);
      if (expiredBlineTime == null) {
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

      id = R.id.like_count_container;
      LinearLayout likeCountContainer = ViewBindings.findChildViewById(rootView, id);
      if (likeCountContainer == null) {
        break missingId;
      }

      id = R.id.limit_gold;
      TextView limitGold = ViewBindings.findChildViewById(rootView, id);
      if (limitGold == null) {
        break missingId;
      }

      id = R.id.messagesViews;
      RecyclerView messagesViews = ViewBindings.findChildViewById(rootView, id);
      if (messagesViews == null) {
        break missingId;
      }

      id = R.id.plusBtn;
      ImageView plusBtn = ViewBindings.findChildViewById(rootView, id);
      if (plusBtn == null) {
        break missingId;
      }

      id = R.id.premiumImage;
      ImageView premiumImage = ViewBindings.findChildViewById(rootView, id);
      if (premiumImage == null) {
        break missingId;
      }

      id = R.id.spinnerLayout;
      RelativeLayout spinnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLayout == null) {
        break missingId;
      }

      // A CardView is expected here, so the layout must declare the view with this id as a
      // CardView or a subclass.
      id = R.id.timeTraveller;
      CardView timeTraveller = ViewBindings.findChildViewById(rootView, id);
      if (timeTraveller == null) {
        break missingId;
      }

      id = R.id.topPart;
      RelativeLayout topPart = ViewBindings.findChildViewById(rootView, id);
      if (topPart == null) {
        break missingId;
      }

      id = R.id.totalLikeCount;
      AppCompatTextView totalLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (totalLikeCount == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Reached only after all twenty-seven lookups succeeded; the cast to LinearLayout is the
      // last point where bind can fail.
      return new FragmentBlindMessagesBinding((LinearLayout) rootView, addFriendBtn, avatarImage,
          bottomPart, btnsFloat, buttonChatSend, callBtn, channelLyt, channelName, closeBtn,
          containerBadge, containerChatGoldAmount, deleteBtn, doubleBtn, edittextChatbox,
          expiredBlineTime, levelBadge, levelBar, likeCountContainer, limitGold, messagesViews,
          plusBtn, premiumImage, spinnerLayout, timeTraveller, topPart, totalLikeCount, userName);
    }
    // For a missing send button the message ends in "com.elratec.renretro:id/buttonChatSend".
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException, not a resource exception, and reports only the first missing
    // id, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
