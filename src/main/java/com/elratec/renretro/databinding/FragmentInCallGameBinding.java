/*
 * Holds typed references to the views of the fragment_in_call_game layout, whose root is a
 * RelativeLayout, so callers use fields instead of repeated findViewById calls. Callers either use
 * an inflate overload, which inflates the layout and passes the root to bind, or call bind on a
 * view tree they already have. bind looks up 36 child views in a fixed order and builds the object
 * only when every one is found. The first lookup that returns null stops the search and raises an
 * exception naming that resource, and all fields are final, so one object always refers to one
 * view tree.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.elratec.renretro.R;
import com.elratec.renretro.grawballanim.GravView;
import com.elratec.renretro.ui.CircularProgressBar;
import com.elratec.renretro.ui.newdesign.custom.BIDAvatarGame;
import com.elratec.renretro.ui.newdesign.custom.CallActionButtonGame;
import com.makeramen.roundedimageview.RoundedImageView;

public final class FragmentInCallGameBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object passed to bind, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView afterWinLottie;

  /**
   * Filled from the resource id dormedor.com.amr_adapter_prinerel.R.id.appName, not from the app's
   * own R class, so the layout view must carry that id.
   */
  @NonNull
  public final LottieAnimationView animationView;

  /**
   * Filled from dormedor.com.amr_adapter_prinerel.R.id.appNameLayout, looked up the same way as
   * animationView.
   */
  @NonNull
  public final LottieAnimationView animationViewCoin;

  @NonNull
  public final LinearLayout bars;

  @NonNull
  public final LinearLayout bottomLyt;

  @NonNull
  public final CardView btnFinishCall;

  @NonNull
  public final CallActionButtonGame buttonAddfriend;

  @NonNull
  public final CallActionButtonGame buttonDoubletime;

  @NonNull
  public final RelativeLayout callViewContainers;

  @NonNull
  public final RelativeLayout centerView;

  @NonNull
  public final CardView checkAnswerButton;

  @NonNull
  public final CircularProgressBar circularProgressView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final BIDAvatarGame friendAvatar;

  @NonNull
  public final BIDAvatarGame friendAvatarUser;

  @NonNull
  public final RelativeLayout friendCallContainer;

  @NonNull
  public final RelativeLayout friendCallContainerUser;

  @NonNull
  public final TextView friendName;

  @NonNull
  public final TextView friendNameUser;

  @NonNull
  public final RoundedImageView gameImage;

  @NonNull
  public final GravView gravID;

  @NonNull
  public final AppCompatTextView inCallTotalLikeCount;

  @NonNull
  public final AppCompatTextView inCallTotalLikeCountUser;

  /**
   * Filled from dormedor.com.amr_adapter_prinerel.R.id.mrec_control_view rather than an id in the
   * app's R class.
   */
  @NonNull
  public final LinearLayout keyboardView;

  @NonNull
  public final LinearLayout likeCountContainer;

  @NonNull
  public final LinearLayout likeCountContainerUser;

  @NonNull
  public final RelativeLayout lytImage;

  @NonNull
  public final LinearLayout lytProgress;

  @NonNull
  public final EditText mainEdittext;

  @NonNull
  public final TextView myTimeText;

  @NonNull
  public final LinearLayout reqItems;

  @NonNull
  public final TextView score1;

  @NonNull
  public final TextView score2;

  /**
   * Filled from dormedor.com.amr_adapter_prinerel.R.id.view_tree_view_model_store_owner, so a
   * TextView with that id must exist in the layout.
   */
  @NonNull
  public final TextView txRemainingTime;

  @NonNull
  public final CardView viewCallCenter;

  @NonNull
  public final TextView vsText;

  /**
   * Private and called only from bind after every lookup has succeeded, so no field of a built
   * object is null.
   */
  private FragmentInCallGameBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView afterWinLottie, @NonNull LottieAnimationView animationView,
      @NonNull LottieAnimationView animationViewCoin, @NonNull LinearLayout bars,
      @NonNull LinearLayout bottomLyt, @NonNull CardView btnFinishCall,
      @NonNull CallActionButtonGame buttonAddfriend, @NonNull CallActionButtonGame buttonDoubletime,
      @NonNull RelativeLayout callViewContainers, @NonNull RelativeLayout centerView,
      @NonNull CardView checkAnswerButton, @NonNull CircularProgressBar circularProgressView,
      @NonNull TextView firstText, @NonNull BIDAvatarGame friendAvatar,
      @NonNull BIDAvatarGame friendAvatarUser, @NonNull RelativeLayout friendCallContainer,
      @NonNull RelativeLayout friendCallContainerUser, @NonNull TextView friendName,
      @NonNull TextView friendNameUser, @NonNull RoundedImageView gameImage,
      @NonNull GravView gravID, @NonNull AppCompatTextView inCallTotalLikeCount,
      @NonNull AppCompatTextView inCallTotalLikeCountUser, @NonNull LinearLayout keyboardView,
      @NonNull LinearLayout likeCountContainer, @NonNull LinearLayout likeCountContainerUser,
      @NonNull RelativeLayout lytImage, @NonNull LinearLayout lytProgress,
      @NonNull EditText mainEdittext, @NonNull TextView myTimeText, @NonNull LinearLayout reqItems,
      @NonNull TextView score1, @NonNull TextView score2, @NonNull TextView txRemainingTime,
      @NonNull CardView viewCallCenter, @NonNull TextView vsText) {
    this.rootView = rootView;
    this.afterWinLottie = afterWinLottie;
    this.animationView = animationView;
    this.animationViewCoin = animationViewCoin;
    this.bars = bars;
    this.bottomLyt = bottomLyt;
    this.btnFinishCall = btnFinishCall;
    this.buttonAddfriend = buttonAddfriend;
    this.buttonDoubletime = buttonDoubletime;
    this.callViewContainers = callViewContainers;
    this.centerView = centerView;
    this.checkAnswerButton = checkAnswerButton;
    this.circularProgressView = circularProgressView;
    this.firstText = firstText;
    this.friendAvatar = friendAvatar;
    this.friendAvatarUser = friendAvatarUser;
    this.friendCallContainer = friendCallContainer;
    this.friendCallContainerUser = friendCallContainerUser;
    this.friendName = friendName;
    this.friendNameUser = friendNameUser;
    this.gameImage = gameImage;
    this.gravID = gravID;
    this.inCallTotalLikeCount = inCallTotalLikeCount;
    this.inCallTotalLikeCountUser = inCallTotalLikeCountUser;
    this.keyboardView = keyboardView;
    this.likeCountContainer = likeCountContainer;
    this.likeCountContainerUser = likeCountContainerUser;
    this.lytImage = lytImage;
    this.lytProgress = lytProgress;
    this.mainEdittext = mainEdittext;
    this.myTimeText = myTimeText;
    this.reqItems = reqItems;
    this.score1 = score1;
    this.score2 = score2;
    this.txRemainingTime = txRemainingTime;
    this.viewCallCenter = viewCallCenter;
    this.vsText = vsText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInCallGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInCallGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here. With true, LayoutInflater would return the parent instead of the
    // layout root, and bind would search and cast the wrong view. A non-null parent still supplies
    // the root's LayoutParams.
    View root = inflater.inflate(R.layout.fragment_in_call_game, parent, false);
    // If attachToParent is true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInCallGameBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it still holds the id of the view that was not
    // found.
    int id;
    // Any break leaves this block and skips the return, falling through to the exception below.
    // Only a pass where every lookup succeeds reaches the constructor.
    missingId: {
      id = R.id.afterWinLottie;
      // findViewById searches rootView and all its descendants and returns the first match. If two
      // views share an id, the first one found in the traversal is bound.
      LottieAnimationView afterWinLottie = rootView.findViewById(R.id.afterWinLottie);
      if (afterWinLottie == null) {
        break missingId;
      }

      // The id comes from a second R class, dormedor.com.amr_adapter_prinerel.R. The view is still
      // looked up in this layout and cast to LottieAnimationView by the assignment.
      id = dormedor.com.amr_adapter_prinerel.R.id.appName;
      LottieAnimationView animationView = rootView.findViewById(dormedor.com.amr_adapter_prinerel.R.id.appName);
      if (animationView == null) {
        break missingId;
      }

      id = dormedor.com.amr_adapter_prinerel.R.id.appNameLayout;
      LottieAnimationView animationViewCoin = rootView.findViewById(dormedor.com.amr_adapter_prinerel.R.id.appNameLayout);
      if (animationViewCoin == null) {
        break missingId;
      }

      id = R.id.bars;
      LinearLayout bars = rootView.findViewById(R.id.bars);
      if (bars == null) {
        break missingId;
      }

      id = R.id.bottomLyt;
      LinearLayout bottomLyt = rootView.findViewById(R.id.bottomLyt);
      if (bottomLyt == null) {
        break missingId;
      }

      id = R.id.btnFinishCall;
      CardView btnFinishCall = rootView.findViewById(R.id.btnFinishCall);
      if (btnFinishCall == null) {
        break missingId;
      }

      id = R.id.button_addfriend;
      CallActionButtonGame buttonAddfriend = rootView.findViewById(R.id.button_addfriend);
      if (buttonAddfriend == null) {
        break missingId;
      }

      id = R.id.button_doubletime;
      CallActionButtonGame buttonDoubletime = rootView.findViewById(R.id.button_doubletime);
      if (buttonDoubletime == null) {
        break missingId;
      }

      id = R.id.callViewContainers;
      RelativeLayout callViewContainers = rootView.findViewById(R.id.callViewContainers);
      if (callViewContainers == null) {
        break missingId;
      }

      id = R.id.centerView;
      RelativeLayout centerView = rootView.findViewById(R.id.centerView);
      if (centerView == null) {
        break missingId;
      }

      id = R.id.checkAnswerButton;
      CardView checkAnswerButton = rootView.findViewById(R.id.checkAnswerButton);
      if (checkAnswerButton == null) {
        break missingId;
      }

      id = R.id.circularProgressView;
      CircularProgressBar circularProgressView = rootView.findViewById(R.id.circularProgressView);
      if (circularProgressView == null) {
        break missingId;
      }

      id = R.id.firstText;
      TextView firstText = rootView.findViewById(R.id.firstText);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.friend_avatar;
      BIDAvatarGame friendAvatar = rootView.findViewById(R.id.friend_avatar);
      if (friendAvatar == null) {
        break missingId;
      }

      id = R.id.friend_avatarUser;
      BIDAvatarGame friendAvatarUser = rootView.findViewById(R.id.friend_avatarUser);
      if (friendAvatarUser == null) {
        break missingId;
      }

      id = R.id.friend_call_container;
      RelativeLayout friendCallContainer = rootView.findViewById(R.id.friend_call_container);
      if (friendCallContainer == null) {
        break missingId;
      }

      id = R.id.friend_call_containerUser;
      RelativeLayout friendCallContainerUser = rootView.findViewById(R.id.friend_call_containerUser);
      if (friendCallContainerUser == null) {
        break missingId;
      }

      id = R.id.friend_name;
      TextView friendName = rootView.findViewById(R.id.friend_name);
      if (friendName == null) {
        break missingId;
      }

      id = R.id.friend_nameUser;
      TextView friendNameUser = rootView.findViewById(R.id.friend_nameUser);
      if (friendNameUser == null) {
        break missingId;
      }

      id = R.id.gameImage;
      RoundedImageView gameImage = rootView.findViewById(R.id.gameImage);
      if (gameImage == null) {
        break missingId;
      }

      id = R.id.gravID;
      GravView gravID = rootView.findViewById(R.id.gravID);
      if (gravID == null) {
        break missingId;
      }

      id = R.id.in_call_totalLikeCount;
      AppCompatTextView inCallTotalLikeCount = rootView.findViewById(R.id.in_call_totalLikeCount);
      if (inCallTotalLikeCount == null) {
        break missingId;
      }

      id = R.id.in_call_totalLikeCountUser;
      AppCompatTextView inCallTotalLikeCountUser = rootView.findViewById(R.id.in_call_totalLikeCountUser);
      if (inCallTotalLikeCountUser == null) {
        break missingId;
      }

      // Another id from dormedor.com.amr_adapter_prinerel.R. The match must be a LinearLayout, or
      // the assignment throws ClassCastException.
      id = dormedor.com.amr_adapter_prinerel.R.id.mrec_control_view;
      LinearLayout keyboardView = rootView.findViewById(dormedor.com.amr_adapter_prinerel.R.id.mrec_control_view);
      if (keyboardView == null) {
        break missingId;
      }

      id = R.id.like_count_container;
      LinearLayout likeCountContainer = rootView.findViewById(R.id.like_count_container);
      if (likeCountContainer == null) {
        break missingId;
      }

      id = R.id.like_count_containerUser;
      LinearLayout likeCountContainerUser = rootView.findViewById(R.id.like_count_containerUser);
      if (likeCountContainerUser == null) {
        break missingId;
      }

      id = R.id.lytImage;
      RelativeLayout lytImage = rootView.findViewById(R.id.lytImage);
      if (lytImage == null) {
        break missingId;
      }

      id = R.id.lytProgress;
      LinearLayout lytProgress = rootView.findViewById(R.id.lytProgress);
      if (lytProgress == null) {
        break missingId;
      }

      id = R.id.mainEdittext;
      EditText mainEdittext = rootView.findViewById(R.id.mainEdittext);
      if (mainEdittext == null) {
        break missingId;
      }

      id = R.id.myTimeText;
      TextView myTimeText = rootView.findViewById(R.id.myTimeText);
      if (myTimeText == null) {
        break missingId;
      }

      id = R.id.reqItems;
      LinearLayout reqItems = rootView.findViewById(R.id.reqItems);
      if (reqItems == null) {
        break missingId;
      }

      id = R.id.score_1;
      TextView score1 = rootView.findViewById(R.id.score_1);
      if (score1 == null) {
        break missingId;
      }

      id = R.id.score_2;
      TextView score2 = rootView.findViewById(R.id.score_2);
      if (score2 == null) {
        break missingId;
      }

      // The lookup uses the dormedor.com.amr_adapter_prinerel.R id; a match that is not a TextView
      // fails the cast here.
      id = dormedor.com.amr_adapter_prinerel.R.id.view_tree_view_model_store_owner;
      TextView txRemainingTime = rootView.findViewById(dormedor.com.amr_adapter_prinerel.R.id.view_tree_view_model_store_owner);
      if (txRemainingTime == null) {
        break missingId;
      }

      id = R.id.viewCallCenter;
      CardView viewCallCenter = rootView.findViewById(R.id.viewCallCenter);
      if (viewCallCenter == null) {
        break missingId;
      }

      id = R.id.vsText;
      TextView vsText = rootView.findViewById(R.id.vsText);
      if (vsText == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout. Any other root type throws ClassCastException here,
      // even when all 36 children were found.
      return new FragmentInCallGameBinding((RelativeLayout) rootView, afterWinLottie, animationView,
          animationViewCoin, bars, bottomLyt, btnFinishCall, buttonAddfriend, buttonDoubletime,
          callViewContainers, centerView, checkAnswerButton, circularProgressView, firstText,
          friendAvatar, friendAvatarUser, friendCallContainer, friendCallContainerUser, friendName,
          friendNameUser, gameImage, gravID, inCallTotalLikeCount, inCallTotalLikeCountUser,
          keyboardView, likeCountContainer, likeCountContainerUser, lytImage, lytProgress,
          mainEdittext, myTimeText, reqItems, score1, score2, txRemainingTime, viewCallCenter,
          vsText);
    }
    // Turns the int id into a readable name of the form package:id/entry. For example, a missing
    // score_2 gives a message ending in id/score_2. An id unknown to these Resources makes
    // getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout that does not match this class as an unchecked exception, so callers need
    // not declare it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
