/*
 * Binds the views of the fragment_in_call_match_game layout to typed public fields, so callers can
 * reach them without their own lookups. Either inflate overload builds the view tree and hands its
 * root to bind. bind resolves thirty-five child ids in a fixed order and passes the views, with
 * the root, to the private constructor. bind can also be called on its own with a view that is
 * already inflated. Every field of a built instance holds a non-null view and is final, and a
 * layout missing any listed id fails in bind with an exception that names that id.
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

import com.elratec.renretro.R;
import com.elratec.renretro.grawballanim.GravView;
import com.elratec.renretro.ui.CustomProgressBar;
import com.elratec.renretro.ui.newdesign.custom.BIDAvatarGame;
import com.elratec.renretro.ui.newdesign.custom.SpeakerView;

public final class FragmentInCallMatchGameBinding implements ViewBinding {
  /**
   * The layout root, which is the same object bind received, cast to RelativeLayout. getRoot
   * returns it, and unlike the child views it is kept private.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addFreindText;

  @NonNull
  public final CardView addFriendCard;

  @NonNull
  public final LinearLayout addFriendLyt;

  @NonNull
  public final LinearLayout bars;

  @NonNull
  public final LinearLayout bottomLyt;

  @NonNull
  public final CardView btnFinishCall;

  @NonNull
  public final LinearLayout cardsLyt;

  @NonNull
  public final RelativeLayout centerView;

  @NonNull
  public final CustomProgressBar circularProgressView;

  @NonNull
  public final CardView doubleBtnLyt;

  @NonNull
  public final TextView doubleTxt;

  @NonNull
  public final ImageView finishText;

  /**
   * Filled from R.id.friend_avatar, while friendAvatarUser comes from the separate id
   * friend_avatarUser, so the two fields hold distinct views of the same BIDAvatarGame type.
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
   * Declared as AppCompatTextView rather than TextView, so the assignment in bind checks the found
   * view against that class. A plain TextView under in_call_totalLikeCount would throw
   * ClassCastException there instead of a missing-view error.
   */
  @NonNull
  public final AppCompatTextView inCallTotalLikeCount;

  @NonNull
  public final AppCompatTextView inCallTotalLikeCountUser;

  @NonNull
  public final RelativeLayout leftItems;

  @NonNull
  public final LinearLayout likeCountContainer;

  @NonNull
  public final LinearLayout likeCountContainerUser;

  @NonNull
  public final LinearLayout lytProgress;

  @NonNull
  public final TextView myTimeText;

  @NonNull
  public final LinearLayout reqItems;

  @NonNull
  public final RelativeLayout rightVS;

  @NonNull
  public final TextView score1;

  @NonNull
  public final TextView score2;

  @NonNull
  public final SpeakerView speakerView;

  @NonNull
  public final TextView turnText;

  @NonNull
  public final TextView txRemainingTime;

  @NonNull
  public final CardView viewCallCenter;

  @NonNull
  public final TextView vsText;

  private FragmentInCallMatchGameBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addFreindText, @NonNull CardView addFriendCard,
      @NonNull LinearLayout addFriendLyt, @NonNull LinearLayout bars,
      @NonNull LinearLayout bottomLyt, @NonNull CardView btnFinishCall,
      @NonNull LinearLayout cardsLyt, @NonNull RelativeLayout centerView,
      @NonNull CustomProgressBar circularProgressView, @NonNull CardView doubleBtnLyt,
      @NonNull TextView doubleTxt, @NonNull ImageView finishText,
      @NonNull BIDAvatarGame friendAvatar, @NonNull BIDAvatarGame friendAvatarUser,
      @NonNull LinearLayout friendCallContainer, @NonNull LinearLayout friendCallContainerUser,
      @NonNull TextView friendName, @NonNull TextView friendNameUser, @NonNull GravView gravID,
      @NonNull AppCompatTextView inCallTotalLikeCount,
      @NonNull AppCompatTextView inCallTotalLikeCountUser, @NonNull RelativeLayout leftItems,
      @NonNull LinearLayout likeCountContainer, @NonNull LinearLayout likeCountContainerUser,
      @NonNull LinearLayout lytProgress, @NonNull TextView myTimeText,
      @NonNull LinearLayout reqItems, @NonNull RelativeLayout rightVS, @NonNull TextView score1,
      @NonNull TextView score2, @NonNull SpeakerView speakerView, @NonNull TextView turnText,
      @NonNull TextView txRemainingTime, @NonNull CardView viewCallCenter,
      @NonNull TextView vsText) {
    this.rootView = rootView;
    this.addFreindText = addFreindText;
    this.addFriendCard = addFriendCard;
    this.addFriendLyt = addFriendLyt;
    this.bars = bars;
    this.bottomLyt = bottomLyt;
    this.btnFinishCall = btnFinishCall;
    this.cardsLyt = cardsLyt;
    this.centerView = centerView;
    this.circularProgressView = circularProgressView;
    this.doubleBtnLyt = doubleBtnLyt;
    this.doubleTxt = doubleTxt;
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
    this.leftItems = leftItems;
    this.likeCountContainer = likeCountContainer;
    this.likeCountContainerUser = likeCountContainerUser;
    this.lytProgress = lytProgress;
    this.myTimeText = myTimeText;
    this.reqItems = reqItems;
    this.rightVS = rightVS;
    this.score1 = score1;
    this.score2 = score2;
    this.speakerView = speakerView;
    this.turnText = turnText;
    this.txRemainingTime = txRemainingTime;
    this.viewCallCenter = viewCallCenter;
    this.vsText = vsText;
  }

  /**
   * Meets the ViewBinding contract with the narrower RelativeLayout return type, so callers can
   * use RelativeLayout methods on the root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attach, so the caller must add getRoot() to a container
   * itself. With a null parent, the layout parameters on the XML root are not resolved against any
   * container.
   */
  @NonNull
  public static FragmentInCallMatchGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater so the root's layout parameters can be resolved, but always with
   * attach false, and attaches by hand afterwards. Attaching through the inflater would make it
   * return parent instead of the layout root, and bind needs the layout root. attachToParent true
   * requires a non-null parent.
   */
  @NonNull
  public static FragmentInCallMatchGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_in_call_match_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if an id is missing the exception is thrown after the root
    // has already been added to parent.
    return bind(root);
  }

  /**
   * Looks up each id under rootView with ViewBindings.findChildViewById and stops at the first
   * lookup that returns null. rootView must be the RelativeLayout root of this layout, or the cast
   * in the final constructor call throws ClassCastException.
   */
  @NonNull
  public static FragmentInCallMatchGameBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    missingId: {
      // id is assigned before each lookup, so after a break it still holds the id that failed. For
      // example, if addFreindText is found but addFriendCard is not, the block exits with id equal
      // to R.id.addFriendCard.
      id = R.id.addFreindText;
      TextView addFreindText = ViewBindings.findChildViewById(rootView, id);
      if (addFreindText == null) {
        break missingId;
      }

      id = R.id.addFriendCard;
      CardView addFriendCard = ViewBindings.findChildViewById(rootView, id);
      if (addFriendCard == null) {
        break missingId;
      }

      id = R.id.addFriendLyt;
      LinearLayout addFriendLyt = ViewBindings.findChildViewById(rootView, id);
      if (addFriendLyt == null) {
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

      id = R.id.cardsLyt;
      LinearLayout cardsLyt = ViewBindings.findChildViewById(rootView, id);
      if (cardsLyt == null) {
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

      id = R.id.doubleBtnLyt;
      CardView doubleBtnLyt = ViewBindings.findChildViewById(rootView, id);
      if (doubleBtnLyt == null) {
        break missingId;
      }

      id = R.id.doubleTxt;
      TextView doubleTxt = ViewBindings.findChildViewById(rootView, id);
      if (doubleTxt == null) {
        break missingId;
      }

      id = R.id.finishText;
      ImageView finishText = ViewBindings.findChildViewById(rootView, id);
      if (finishText == null) {
        break missingId;
      }

      // The id is friend_avatar while the field is friendAvatar. The layout has to declare the
      // R.id names used in these lookups, not the field names.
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

      id = R.id.myTimeText;
      TextView myTimeText = ViewBindings.findChildViewById(rootView, id);
      if (myTimeText == null) {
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

      id = R.id.turnText;
      TextView turnText = ViewBindings.findChildViewById(rootView, id);
      if (turnText == null) {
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

      // This is the last lookup, so reaching the return below means all thirty-five views were
      // found.
      id = R.id.vsText;
      TextView vsText = ViewBindings.findChildViewById(rootView, id);
      if (vsText == null) {
        break missingId;
      }

      // rootView is cast rather than looked up because it is the layout root itself. The arguments
      // follow the constructor's parameter order one for one.
      return new FragmentInCallMatchGameBinding((RelativeLayout) rootView, addFreindText,
          addFriendCard, addFriendLyt, bars, bottomLyt, btnFinishCall, cardsLyt, centerView,
          circularProgressView, doubleBtnLyt, doubleTxt, finishText, friendAvatar, friendAvatarUser,
          friendCallContainer, friendCallContainerUser, friendName, friendNameUser, gravID,
          inCallTotalLikeCount, inCallTotalLikeCountUser, leftItems, likeCountContainer,
          likeCountContainerUser, lytProgress, myTimeText, reqItems, rightVS, score1, score2,
          speakerView, turnText, txRemainingTime, viewCallCenter, vsText);
    }
    // Reached only through a break, so id is the first missing view. getResourceName turns it into
    // a full name of the form package:id/bars when bars is the one absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so inflate and bind never hand back a partly filled
    // binding for this layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
