/*
 * Binds the views of the fragment_in_call_game_xo layout to typed final fields, so callers reach
 * each view without repeated lookups. The two inflate overloads inflate the layout and pass its
 * root to bind. bind searches that root for each required ID in a fixed order and throws a
 * NullPointerException naming the first ID it cannot find. Only when every lookup succeeds does
 * bind call the private constructor, which stores each reference. The root itself is cast to
 * RelativeLayout and returned by getRoot. Instances hold no other state, so each inflate or bind
 * call gives an independent set of references.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.elratec.renretro.R;
import com.elratec.renretro.grawballanim.GravView;
import com.elratec.renretro.ui.CustomProgressBar;
import com.elratec.renretro.ui.gamecomponents.PathBackground;
import com.elratec.renretro.ui.newdesign.custom.BIDAvatarGame;
import com.elratec.renretro.ui.newdesign.custom.CallActionButtonGame;
import com.elratec.renretro.ui.newdesign.custom.SpeakerView;

import nl.dionsegijn.konfetti.KonfettiView;

/**
 * Implements ViewBinding so generic code can get the layout root through getRoot. Every field is
 * final and set once in the constructor, so a binding never mixes views from two inflations.
 */
public final class FragmentInCallGameXoBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, not a view found by ID. It is the only private field and is
   * exposed through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final LottieAnimationView animationViewCoin;

  /**
   * Named exactly like its ID, R.id.backID. IDs with underscores instead become camelCase fields,
   * so button_addfriend maps to buttonAddfriend and friend_avatarUser maps to friendAvatarUser.
   */
  @NonNull
  public final PathBackground backID;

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
  public final CustomProgressBar circularProgressView;

  @NonNull
  public final ImageView finishText;

  /**
   * friendAvatar and friendAvatarUser share the type BIDAvatarGame but come from distinct IDs,
   * friend_avatar and friend_avatarUser. Both must exist for bind to succeed.
   */
  @NonNull
  public final BIDAvatarGame friendAvatar;

  @NonNull
  public final BIDAvatarGame friendAvatarUser;

  @NonNull
  public final LinearLayout friendCallContainer;

  @NonNull
  public final LinearLayout friendCallContainerUser;

  @NonNull
  public final TextView friendName;

  @NonNull
  public final TextView friendNameUser;

  @NonNull
  public final GravView gravID;

  /**
   * Typed as AppCompatTextView rather than TextView, so the view with ID in_call_totalLikeCount
   * must be that class or a subclass, or the assignment in bind fails.
   */
  @NonNull
  public final AppCompatTextView inCallTotalLikeCount;

  @NonNull
  public final AppCompatTextView inCallTotalLikeCountUser;

  @NonNull
  public final KonfettiView konfetty;

  @NonNull
  public final RelativeLayout leftItems;

  @NonNull
  public final LinearLayout likeCountContainer;

  @NonNull
  public final LinearLayout likeCountContainerUser;

  @NonNull
  public final LinearLayout lytProgress;

  @NonNull
  public final RelativeLayout mainRelative;

  @NonNull
  public final ImageView myRing;

  @NonNull
  public final TextView myTimeText;

  @NonNull
  public final ImageView myX;

  @NonNull
  public final ImageView opponentRing;

  @NonNull
  public final ImageView opponentX;

  @NonNull
  public final LinearLayout reqItems;

  @NonNull
  public final RelativeLayout rightVS;

  @NonNull
  public final LinearLayout ringLyt;

  @NonNull
  public final TextView score1;

  @NonNull
  public final TextView score2;

  @NonNull
  public final SpeakerView speakerView;

  @NonNull
  public final TextView txRemainingTime;

  @NonNull
  public final CardView viewCallCenter;

  @NonNull
  public final TextView vsText;

  @NonNull
  public final LinearLayout xLyt;

  private FragmentInCallGameXoBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull LottieAnimationView animationViewCoin,
      @NonNull PathBackground backID, @NonNull LinearLayout bars,
      @NonNull LinearLayout bottomLyt, @NonNull CardView btnFinishCall,
      @NonNull CallActionButtonGame buttonAddfriend, @NonNull CallActionButtonGame buttonDoubletime,
      @NonNull RelativeLayout callViewContainers, @NonNull RelativeLayout centerView,
      @NonNull CustomProgressBar circularProgressView, @NonNull ImageView finishText,
      @NonNull BIDAvatarGame friendAvatar, @NonNull BIDAvatarGame friendAvatarUser,
      @NonNull LinearLayout friendCallContainer, @NonNull LinearLayout friendCallContainerUser,
      @NonNull TextView friendName, @NonNull TextView friendNameUser, @NonNull GravView gravID,
      @NonNull AppCompatTextView inCallTotalLikeCount,
      @NonNull AppCompatTextView inCallTotalLikeCountUser, @NonNull KonfettiView konfetty,
      @NonNull RelativeLayout leftItems, @NonNull LinearLayout likeCountContainer,
      @NonNull LinearLayout likeCountContainerUser, @NonNull LinearLayout lytProgress,
      @NonNull RelativeLayout mainRelative, @NonNull ImageView myRing, @NonNull TextView myTimeText,
      @NonNull ImageView myX, @NonNull ImageView opponentRing, @NonNull ImageView opponentX,
      @NonNull LinearLayout reqItems, @NonNull RelativeLayout rightVS, @NonNull LinearLayout ringLyt,
      @NonNull TextView score1, @NonNull TextView score2, @NonNull SpeakerView speakerView,
      @NonNull TextView txRemainingTime, @NonNull CardView viewCallCenter, @NonNull TextView vsText,
      @NonNull LinearLayout xLyt) {
    // Each parameter is stored in the field of the same name. The order of these assignments has
    // no effect, because nothing reads a field during construction.
    this.rootView = rootView;
    this.animationView = animationView;
    this.animationViewCoin = animationViewCoin;
    this.backID = backID;
    this.bars = bars;
    this.bottomLyt = bottomLyt;
    this.btnFinishCall = btnFinishCall;
    this.buttonAddfriend = buttonAddfriend;
    this.buttonDoubletime = buttonDoubletime;
    this.callViewContainers = callViewContainers;
    this.centerView = centerView;
    this.circularProgressView = circularProgressView;
    this.finishText = finishText;
    this.friendAvatar = friendAvatar;
    this.friendAvatarUser = friendAvatarUser;
    this.friendCallContainer = friendCallContainer;
    this.friendCallContainerUser = friendCallContainerUser;
    this.friendName = friendName;
    this.friendNameUser = friendNameUser;
    this.gravID = gravID;
    this.inCallTotalLikeCount = inCallTotalLikeCount;
    this.inCallTotalLikeCountUser = inCallTotalLikeCountUser;
    this.konfetty = konfetty;
    this.leftItems = leftItems;
    this.likeCountContainer = likeCountContainer;
    this.likeCountContainerUser = likeCountContainerUser;
    this.lytProgress = lytProgress;
    this.mainRelative = mainRelative;
    this.myRing = myRing;
    this.myTimeText = myTimeText;
    this.myX = myX;
    this.opponentRing = opponentRing;
    this.opponentX = opponentX;
    this.reqItems = reqItems;
    this.rightVS = rightVS;
    this.ringLyt = ringLyt;
    this.score1 = score1;
    this.score2 = score2;
    this.speakerView = speakerView;
    this.txRemainingTime = txRemainingTime;
    this.viewCallCenter = viewCallCenter;
    this.vsText = vsText;
    this.xLyt = xLyt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object that was given to bind. After inflate, that is the inflated
    // top-level view, whether or not it was attached to a parent.
    return rootView;
  }

  @NonNull
  public static FragmentInCallGameXoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach. The inflater then has no parent to build layout params
    // from, so the root element's layout_ attributes are not applied, and the caller must add the
    // view to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInCallGameXoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, so the inflater returns the layout's own root rather than the
    // parent. The parent is still used to build fitting layout params. Passing true would return
    // the parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_in_call_game_xo, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    // With a null parent this line throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds from the inflated root, not the parent, so views with the same IDs elsewhere in the
    // parent are never picked up.
    return bind(root);
  }

  /**
   * The given view must be the root of this layout, or at least a RelativeLayout whose descendants
   * carry all the IDs below. Otherwise bind throws before any binding exists.
   */
  @NonNull
  public static FragmentInCallGameXoBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block lets any failed lookup jump past the return to the error path. id still
    // holds the ID that failed, because it is assigned before each lookup. For example, if
    // animation_view is found but animation_view_coin is not, id equals R.id.animation_view_coin
    // when the break runs, and the exception names that resource.
    missingId: {
      id = R.id.animation_view;
      // findChildViewById returns null when no view inside the root has the ID. Its result type is
      // inferred from the variable, so a view found with the right ID but the wrong class fails
      // with a ClassCastException here, not with the missing-view message.
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.animation_view_coin;
      LottieAnimationView animationViewCoin = ViewBindings.findChildViewById(rootView, id);
      if (animationViewCoin == null) {
        break missingId;
      }

      id = R.id.backID;
      PathBackground backID = ViewBindings.findChildViewById(rootView, id);
      if (backID == null) {
        break missingId;
      }

      id = R.id.bars;
      LinearLayout bars = ViewBindings.findChildViewById(rootView, id);
      if (bars == null) {
        break missingId;
      }

      id = R.id.bottomLyt;
      LinearLayout bottomLyt = ViewBindings.findChildViewById(rootView, id);
      if (bottomLyt == null) {
        break missingId;
      }

      id = R.id.btnFinishCall;
      CardView btnFinishCall = ViewBindings.findChildViewById(rootView, id);
      if (btnFinishCall == null) {
        break missingId;
      }

      // Both CallActionButtonGame lookups are required. A layout that drops either button stops
      // binding at that point, and the message names the dropped ID.
      id = R.id.button_addfriend;
      CallActionButtonGame buttonAddfriend = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddfriend == null) {
        break missingId;
      }

      id = R.id.button_doubletime;
      CallActionButtonGame buttonDoubletime = ViewBindings.findChildViewById(rootView, id);
      if (buttonDoubletime == null) {
        break missingId;
      }

      id = R.id.callViewContainers;
      RelativeLayout callViewContainers = ViewBindings.findChildViewById(rootView, id);
      if (callViewContainers == null) {
        break missingId;
      }

      id = R.id.centerView;
      RelativeLayout centerView = ViewBindings.findChildViewById(rootView, id);
      if (centerView == null) {
        break missingId;
      }

      id = R.id.circularProgressView;
      CustomProgressBar circularProgressView = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressView == null) {
        break missingId;
      }

      id = R.id.finishText;
      ImageView finishText = ViewBindings.findChildViewById(rootView, id);
      if (finishText == null) {
        break missingId;
      }

      id = R.id.friend_avatar;
      BIDAvatarGame friendAvatar = ViewBindings.findChildViewById(rootView, id);
      if (friendAvatar == null) {
        break missingId;
      }

      id = R.id.friend_avatarUser;
      BIDAvatarGame friendAvatarUser = ViewBindings.findChildViewById(rootView, id);
      if (friendAvatarUser == null) {
        break missingId;
      }

      id = R.id.friend_call_container;
      LinearLayout friendCallContainer = ViewBindings.findChildViewById(rootView, id);
      if (friendCallContainer == null) {
        break missingId;
      }

      id = R.id.friend_call_containerUser;
      LinearLayout friendCallContainerUser = ViewBindings.findChildViewById(rootView, id);
      if (friendCallContainerUser == null) {
        break missingId;
      }

      id = R.id.friend_name;
      TextView friendName = ViewBindings.findChildViewById(rootView, id);
      if (friendName == null) {
        break missingId;
      }

      id = R.id.friend_nameUser;
      TextView friendNameUser = ViewBindings.findChildViewById(rootView, id);
      if (friendNameUser == null) {
        break missingId;
      }

      // Custom views such as GravView, PathBackground and KonfettiView are found the same way as
      // platform views. Only the ID and the declared class matter to the lookup.
      id = R.id.gravID;
      GravView gravID = ViewBindings.findChildViewById(rootView, id);
      if (gravID == null) {
        break missingId;
      }

      id = R.id.in_call_totalLikeCount;
      AppCompatTextView inCallTotalLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (inCallTotalLikeCount == null) {
        break missingId;
      }

      id = R.id.in_call_totalLikeCountUser;
      AppCompatTextView inCallTotalLikeCountUser = ViewBindings.findChildViewById(rootView, id);
      if (inCallTotalLikeCountUser == null) {
        break missingId;
      }

      id = R.id.konfetty;
      KonfettiView konfetty = ViewBindings.findChildViewById(rootView, id);
      if (konfetty == null) {
        break missingId;
      }

      id = R.id.leftItems;
      RelativeLayout leftItems = ViewBindings.findChildViewById(rootView, id);
      if (leftItems == null) {
        break missingId;
      }

      id = R.id.like_count_container;
      LinearLayout likeCountContainer = ViewBindings.findChildViewById(rootView, id);
      if (likeCountContainer == null) {
        break missingId;
      }

      id = R.id.like_count_containerUser;
      LinearLayout likeCountContainerUser = ViewBindings.findChildViewById(rootView, id);
      if (likeCountContainerUser == null) {
        break missingId;
      }

      id = R.id.lytProgress;
      LinearLayout lytProgress = ViewBindings.findChildViewById(rootView, id);
      if (lytProgress == null) {
        break missingId;
      }

      id = R.id.mainRelative;
      RelativeLayout mainRelative = ViewBindings.findChildViewById(rootView, id);
      if (mainRelative == null) {
        break missingId;
      }

      // The ring and X image views for both sides are looked up one after another. The first one
      // absent from the layout ends the search, so later absent IDs are not reported in the same
      // failure.
      id = R.id.myRing;
      ImageView myRing = ViewBindings.findChildViewById(rootView, id);
      if (myRing == null) {
        break missingId;
      }

      id = R.id.myTimeText;
      TextView myTimeText = ViewBindings.findChildViewById(rootView, id);
      if (myTimeText == null) {
        break missingId;
      }

      id = R.id.myX;
      ImageView myX = ViewBindings.findChildViewById(rootView, id);
      if (myX == null) {
        break missingId;
      }

      id = R.id.opponentRing;
      ImageView opponentRing = ViewBindings.findChildViewById(rootView, id);
      if (opponentRing == null) {
        break missingId;
      }

      id = R.id.opponentX;
      ImageView opponentX = ViewBindings.findChildViewById(rootView, id);
      if (opponentX == null) {
        break missingId;
      }

      id = R.id.reqItems;
      LinearLayout reqItems = ViewBindings.findChildViewById(rootView, id);
      if (reqItems == null) {
        break missingId;
      }

      id = R.id.rightVS;
      RelativeLayout rightVS = ViewBindings.findChildViewById(rootView, id);
      if (rightVS == null) {
        break missingId;
      }

      id = R.id.ringLyt;
      LinearLayout ringLyt = ViewBindings.findChildViewById(rootView, id);
      if (ringLyt == null) {
        break missingId;
      }

      // score1 and score2 are separate TextViews with distinct IDs. Swapping the IDs in the layout
      // would still bind without error but would exchange which field shows which score.
      id = R.id.score1;
      TextView score1 = ViewBindings.findChildViewById(rootView, id);
      if (score1 == null) {
        break missingId;
      }

      id = R.id.score2;
      TextView score2 = ViewBindings.findChildViewById(rootView, id);
      if (score2 == null) {
        break missingId;
      }

      id = R.id.speakerView;
      SpeakerView speakerView = ViewBindings.findChildViewById(rootView, id);
      if (speakerView == null) {
        break missingId;
      }

      id = R.id.txRemainingTime;
      TextView txRemainingTime = ViewBindings.findChildViewById(rootView, id);
      if (txRemainingTime == null) {
        break missingId;
      }

      id = R.id.viewCallCenter;
      CardView viewCallCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewCallCenter == null) {
        break missingId;
      }

      id = R.id.vsText;
      TextView vsText = ViewBindings.findChildViewById(rootView, id);
      if (vsText == null) {
        break missingId;
      }

      // This is the last lookup; only after it succeeds is the constructor reached. Adding a new
      // required view means adding a lookup, a constructor parameter and a field in matching
      // positions.
      id = R.id.xLyt;
      LinearLayout xLyt = ViewBindings.findChildViewById(rootView, id);
      if (xLyt == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a RelativeLayout. The argument
      // order must match the constructor's parameter order. Several neighbours share a type, such
      // as friendName and friendNameUser, so swapping them would still compile but bind the wrong
      // views.
      return new FragmentInCallGameXoBinding((RelativeLayout) rootView, animationView,
          animationViewCoin, backID, bars, bottomLyt, btnFinishCall, buttonAddfriend,
          buttonDoubletime, callViewContainers, centerView, circularProgressView, finishText,
          friendAvatar, friendAvatarUser, friendCallContainer, friendCallContainerUser, friendName,
          friendNameUser, gravID, inCallTotalLikeCount, inCallTotalLikeCountUser, konfetty,
          leftItems, likeCountContainer, likeCountContainerUser, lytProgress, mainRelative, myRing,
          myTimeText, myX, opponentRing, opponentX, reqItems, rightVS, ringLyt, score1, score2,
          speakerView, txRemainingTime, viewCallCenter, vsText, xLyt);
    }
    // Reached only through a break, with id set to the ID that failed. getResourceName turns that
    // integer into the package:type/entry form, so the message is readable. Because id always
    // comes from R.id, the name can be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout variant without xLyt, for example, produces a message ending in id/xLyt. Callers
    // see a NullPointerException rather than a null binding, so any returned binding has every
    // field set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
