/*
 * Gathers thirty views of the fragment_friend_in_chat layout into final typed fields. inflate
 * builds the tree from the layout resource and calls bind with the root. bind resolves each id in
 * alphabetical field order and returns a binding only when all thirty are present. The root must
 * be a LinearLayout. No field here aliases the root, so it is reached only through getRoot.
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
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elratec.renretro.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class FragmentFriendInChatBinding implements ViewBinding {
  /**
   * Cast from the view given to bind, and only after all child lookups pass.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView avatarv2;

  @NonNull
  public final LinearLayout bottomPart;

  @NonNull
  public final LinearLayout btnsFloat;

  @NonNull
  public final ImageView buttonChatSend;

  /**
   * CardView fields, buttonText1 and timeTraveller, must be androidx.cardview CardViews at their
   * ids, per the import.
   */
  @NonNull
  public final CardView buttonText1;

  @NonNull
  public final LinearLayout callBtn;

  @NonNull
  public final ImageView closeBtn;

  /**
   * A ComposeView hosts Jetpack Compose content inside this view tree; the binding only holds the
   * reference.
   */
  @NonNull
  public final ComposeView composeCamera;

  /**
   * Field names are the ids in camelCase: container_badge becomes containerBadge, as level_badge,
   * like_count_container, limit_gold and read_banner do below.
   */
  @NonNull
  public final RelativeLayout containerBadge;

  @NonNull
  public final RelativeLayout containerChatGoldAmount;

  @NonNull
  public final LinearLayout deleteBtn;

  @NonNull
  public final EditText edittextChatbox;

  @NonNull
  public final TextView expiredTime;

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
  public final LinearLayout pokeBtn;

  @NonNull
  public final ImageView premiumImage;

  /**
   * A RoundedImageView like avatarv2; a plain ImageView at the previewImage id would fail the cast
   * in bind.
   */
  @NonNull
  public final RoundedImageView previewImage;

  @NonNull
  public final LinearLayout previewLayout;

  @NonNull
  public final LinearLayout readBanner;

  @NonNull
  public final ImageView removeImage;

  @NonNull
  public final CardView timeTraveller;

  @NonNull
  public final RelativeLayout topPart;

  /**
   * The only field here typed as AppCompatTextView instead of TextView; a view at this id that is
   * not an AppCompatTextView fails the cast in bind.
   */
  @NonNull
  public final AppCompatTextView totalLikeCount;

  @NonNull
  public final TextView userName;

  @NonNull
  public final LinearLayout videoCallBtn;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentFriendInChatBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView avatarv2, @NonNull LinearLayout bottomPart,
      @NonNull LinearLayout btnsFloat, @NonNull ImageView buttonChatSend,
      @NonNull CardView buttonText1, @NonNull LinearLayout callBtn, @NonNull ImageView closeBtn,
      @NonNull ComposeView composeCamera, @NonNull RelativeLayout containerBadge,
      @NonNull RelativeLayout containerChatGoldAmount, @NonNull LinearLayout deleteBtn,
      @NonNull EditText edittextChatbox, @NonNull TextView expiredTime,
      @NonNull ImageView levelBadge, @NonNull TextView levelBar,
      @NonNull LinearLayout likeCountContainer, @NonNull TextView limitGold,
      @NonNull RecyclerView messagesViews, @NonNull ImageView plusBtn,
      @NonNull LinearLayout pokeBtn, @NonNull ImageView premiumImage,
      @NonNull RoundedImageView previewImage, @NonNull LinearLayout previewLayout,
      @NonNull LinearLayout readBanner, @NonNull ImageView removeImage,
      @NonNull CardView timeTraveller, @NonNull RelativeLayout topPart,
      @NonNull AppCompatTextView totalLikeCount, @NonNull TextView userName,
      @NonNull LinearLayout videoCallBtn) {
    // Plain assignments; their order does not matter because bind validated every value before
    // calling.
    this.rootView = rootView;
    this.avatarv2 = avatarv2;
    this.bottomPart = bottomPart;
    this.btnsFloat = btnsFloat;
    this.buttonChatSend = buttonChatSend;
    this.buttonText1 = buttonText1;
    this.callBtn = callBtn;
    this.closeBtn = closeBtn;
    this.composeCamera = composeCamera;
    this.containerBadge = containerBadge;
    this.containerChatGoldAmount = containerChatGoldAmount;
    this.deleteBtn = deleteBtn;
    this.edittextChatbox = edittextChatbox;
    this.expiredTime = expiredTime;
    this.levelBadge = levelBadge;
    this.levelBar = levelBar;
    this.likeCountContainer = likeCountContainer;
    this.limitGold = limitGold;
    this.messagesViews = messagesViews;
    this.plusBtn = plusBtn;
    this.pokeBtn = pokeBtn;
    this.premiumImage = premiumImage;
    this.previewImage = previewImage;
    this.previewLayout = previewLayout;
    this.readBanner = readBanner;
    this.removeImage = removeImage;
    this.timeTraveller = timeTraveller;
    this.topPart = topPart;
    this.totalLikeCount = totalLikeCount;
    this.userName = userName;
    this.videoCallBtn = videoCallBtn;
  }

  /**
   * Returns the LinearLayout root passed to bind, for the caller to display or attach.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFriendInChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFriendInChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root, not parent; attaching happens
    // just below when asked.
    View root = inflater.inflate(R.layout.fragment_friend_in_chat, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFriendInChatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step stores id before searching, so after a break id still names the view that failed.
    // For example, if avatarv2 is found but bottomPart is not, id equals R.id.bottomPart when
    // control reaches the message.
    missingId: {
      id = R.id.avatarv2;
      // findChildViewById searches below the root, and the generic result is cast to the declared
      // type at assignment. A view of another class at this id therefore throws ClassCastException
      // rather than breaking out.
      RoundedImageView avatarv2 = ViewBindings.findChildViewById(rootView, id);
      if (avatarv2 == null) {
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

      id = R.id.buttonText1;
      CardView buttonText1 = ViewBindings.findChildViewById(rootView, id);
      if (buttonText1 == null) {
        break missingId;
      }

      id = R.id.callBtn;
      LinearLayout callBtn = ViewBindings.findChildViewById(rootView, id);
      if (callBtn == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.composeCamera;
      // A missing ComposeView stops binding like any other; none of the thirty views is optional.
      ComposeView composeCamera = ViewBindings.findChildViewById(rootView, id);
      if (composeCamera == null) {
        break missingId;
      }

      id = R.id.container_badge;
      // Checked after composeCamera and before containerChatGoldAmount: field order, not position
      // in the layout, decides which id an error names.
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

      id = R.id.edittextChatbox;
      EditText edittextChatbox = ViewBindings.findChildViewById(rootView, id);
      if (edittextChatbox == null) {
        break missingId;
      }

      id = R.id.expiredTime;
      TextView expiredTime = ViewBindings.findChildViewById(rootView, id);
      if (expiredTime == null) {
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

      id = R.id.pokeBtn;
      LinearLayout pokeBtn = ViewBindings.findChildViewById(rootView, id);
      if (pokeBtn == null) {
        break missingId;
      }

      id = R.id.premiumImage;
      ImageView premiumImage = ViewBindings.findChildViewById(rootView, id);
      if (premiumImage == null) {
        break missingId;
      }

      id = R.id.previewImage;
      RoundedImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.previewLayout;
      LinearLayout previewLayout = ViewBindings.findChildViewById(rootView, id);
      if (previewLayout == null) {
        break missingId;
      }

      id = R.id.read_banner;
      LinearLayout readBanner = ViewBindings.findChildViewById(rootView, id);
      if (readBanner == null) {
        break missingId;
      }

      id = R.id.removeImage;
      ImageView removeImage = ViewBindings.findChildViewById(rootView, id);
      if (removeImage == null) {
        break missingId;
      }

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

      id = R.id.videoCallBtn;
      // Last lookup: passing it means all thirty views were found.
      LinearLayout videoCallBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoCallBtn == null) {
        break missingId;
      }

      // The root cast is the final check, so a root of another type throws ClassCastException only
      // after every child lookup succeeds.
      return new FragmentFriendInChatBinding((LinearLayout) rootView, avatarv2, bottomPart,
          btnsFloat, buttonChatSend, buttonText1, callBtn, closeBtn, composeCamera, containerBadge,
          containerChatGoldAmount, deleteBtn, edittextChatbox, expiredTime, levelBadge, levelBar,
          likeCountContainer, limitGold, messagesViews, plusBtn, pokeBtn, premiumImage, previewImage,
          previewLayout, readBanner, removeImage, timeTraveller, topPart, totalLikeCount, userName,
          videoCallBtn);
    }
    // Reached only through a break; getResourceName turns the failed int id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no binding ever exists with a null field, so a layout that lacks a
    // required view fails at bind time, not at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
