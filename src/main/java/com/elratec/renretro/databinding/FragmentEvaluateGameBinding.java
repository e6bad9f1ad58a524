/*
 * Holds typed references to the views of the fragment_evaluate_game layout, so callers need no
 * findViewById calls of their own. Control enters through either inflate overload, which inflates
 * the layout and hands its root to bind, or through bind directly for a root that is already
 * inflated. bind looks up each required id in a fixed order and then either builds an instance
 * through the private constructor or throws, naming the first id it could not find. The root is a
 * RelativeLayout that also serves as mainLyt, and every public field is final and set once, so an
 * instance does not change after bind returns.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.elratec.renretro.R;
import com.elratec.renretro.countdownlibrary.EasyCountDownTextview;
import com.elratec.renretro.grawballanim.GravView;
import com.elratec.renretro.ui.newdesign.custom.BIDAvatarGame;

/**
 * Instances come only from bind, since the constructor is private, and bind returns one only after
 * every child lookup has succeeded, so no field of an instance is ever null.
 */
public final class FragmentEvaluateGameBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; bind passes in the same object that it also stores
   * in mainLyt.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout aboveContent;

  @NonNull
  public final LinearLayout bars;

  @NonNull
  public final RecyclerView boardRecyclerView;

  @NonNull
  public final LinearLayout bottomArea;

  @NonNull
  public final CardView dislikedBtn;

  @NonNull
  public final EasyCountDownTextview easyCountDown;

  /**
   * friendAvatar and friendAvatarUser come from separate ids (friend_avatar and
   * friend_avatarUser), and bind requires both, so a layout holding only one of them fails to
   * bind.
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
  public final LinearLayout gameLayout;

  @NonNull
  public final LinearLayout gameResultLyt;

  @NonNull
  public final GravView gravID;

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
  public final CardView likedBtn;

  @NonNull
  public final LinearLayout lytProgress;

  @NonNull
  public final LinearLayout mainBtn;

  @NonNull
  public final TextView mainBtnText;

  /**
   * Not a separate child: bind fills it by casting the root view, so it is the very object
   * returned by getRoot().
   */
  @NonNull
  public final RelativeLayout mainLyt;

  @NonNull
  public final LinearLayout promotionLyt;

  @NonNull
  public final ImageView recallBtn;

  @NonNull
  public final TextView reportText;

  @NonNull
  public final LinearLayout reqItems;

  @NonNull
  public final RelativeLayout rightVS;

  @NonNull
  public final TextView score1;

  @NonNull
  public final TextView score2;

  @NonNull
  public final LinearLayout scoreboardLyt;

  @NonNull
  public final TextView showResultTxt;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final TextView vsText;

  @NonNull
  public final LottieAnimationView winnerLottie;

  @NonNull
  public final TextView winnerText;

  /**
   * Only stores references and performs no checks of its own; it relies on bind to pass views that
   * were found in the layout.
   */
  private FragmentEvaluateGameBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout aboveContent, @NonNull LinearLayout bars,
      @NonNull RecyclerView boardRecyclerView, @NonNull LinearLayout bottomArea,
      @NonNull CardView dislikedBtn, @NonNull EasyCountDownTextview easyCountDown,
      @NonNull BIDAvatarGame friendAvatar, @NonNull BIDAvatarGame friendAvatarUser,
      @NonNull LinearLayout friendCallContainer, @NonNull LinearLayout friendCallContainerUser,
      @NonNull TextView friendName, @NonNull TextView friendNameUser,
      @NonNull LinearLayout gameLayout, @NonNull LinearLayout gameResultLyt, @NonNull GravView gravID,
      @NonNull AppCompatTextView inCallTotalLikeCount,
      @NonNull AppCompatTextView inCallTotalLikeCountUser, @NonNull RelativeLayout leftItems,
      @NonNull LinearLayout likeCountContainer, @NonNull LinearLayout likeCountContainerUser,
      @NonNull CardView likedBtn, @NonNull LinearLayout lytProgress, @NonNull LinearLayout mainBtn,
      @NonNull TextView mainBtnText, @NonNull RelativeLayout mainLyt,
      @NonNull LinearLayout promotionLyt, @NonNull ImageView recallBtn,
      @NonNull TextView reportText, @NonNull LinearLayout reqItems,
      @NonNull RelativeLayout rightVS, @NonNull TextView score1, @NonNull TextView score2,
      @NonNull LinearLayout scoreboardLyt, @NonNull TextView showResultTxt,
      @NonNull TextView textTime, @NonNull TextView vsText, @NonNull LottieAnimationView winnerLottie,
      @NonNull TextView winnerText) {
    this.rootView = rootView;
    this.aboveContent = aboveContent;
    this.bars = bars;
    this.boardRecyclerView = boardRecyclerView;
    this.bottomArea = bottomArea;
    this.dislikedBtn = dislikedBtn;
    this.easyCountDown = easyCountDown;
    this.friendAvatar = friendAvatar;
    this.friendAvatarUser = friendAvatarUser;
    this.friendCallContainer = friendCallContainer;
    this.friendCallContainerUser = friendCallContainerUser;
    this.friendName = friendName;
    this.friendNameUser = friendNameUser;
    this.gameLayout = gameLayout;
    this.gameResultLyt = gameResultLyt;
    this.gravID = gravID;
    this.inCallTotalLikeCount = inCallTotalLikeCount;
    this.inCallTotalLikeCountUser = inCallTotalLikeCountUser;
    this.leftItems = leftItems;
    this.likeCountContainer = likeCountContainer;
    this.likeCountContainerUser = likeCountContainerUser;
    this.likedBtn = likedBtn;
    this.lytProgress = lytProgress;
    this.mainBtn = mainBtn;
    this.mainBtnText = mainBtnText;
    this.mainLyt = mainLyt;
    this.promotionLyt = promotionLyt;
    this.recallBtn = recallBtn;
    this.reportText = reportText;
    this.reqItems = reqItems;
    this.rightVS = rightVS;
    this.score1 = score1;
    this.score2 = score2;
    this.scoreboardLyt = scoreboardLyt;
    this.showResultTxt = showResultTxt;
    this.textTime = textTime;
    this.vsText = vsText;
    this.winnerLottie = winnerLottie;
    this.winnerText = winnerText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The return type narrows the interface's View to RelativeLayout, which is the type bind casts
    // the root to.
    return rootView;
  }

  @NonNull
  public static FragmentEvaluateGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so layout attributes on the layout's root element
    // produce no layout params, and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEvaluateGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build layout params that suit
    // parent's type without adding the view yet; if attaching was requested, the explicit addView
    // below does it.
    View root = inflater.inflate(R.layout.fragment_evaluate_game, parent, false);
    // attachToParent set to true with a null parent throws NullPointerException at addView, so
    // that combination needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so when an id is missing the exception is thrown even though
    // the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentEvaluateGameBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id set, for the error below.
    int id;
    // The labeled block lets each failed lookup jump straight to the throw without flags or nested
    // ifs; the return at its end is the only normal way out of the method.
    missingId: {
      // id is reassigned before every lookup so that, whenever a break happens, it holds the id of
      // the view that was just checked.
      id = R.id.aboveContent;
      // findChildViewById returns null when no view under rootView has this id; the assignment
      // also casts the result, so a view of another class under this id throws ClassCastException
      // rather than being reported as missing.
      LinearLayout aboveContent = ViewBindings.findChildViewById(rootView, id);
      if (aboveContent == null) {
        break missingId;
      }

      // Because the checks stop at the first failure, only the earliest missing id is named; if
      // both bars and score1 were absent, the message would cite bars.
      id = R.id.bars;
      LinearLayout bars = ViewBindings.findChildViewById(rootView, id);
      if (bars == null) {
        break missingId;
      }

      id = R.id.boardRecyclerView;
      // bind only finds the RecyclerView; it sets no adapter or layout manager, so those still
      // have to be attached by the caller.
      RecyclerView boardRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (boardRecyclerView == null) {
        break missingId;
      }

      id = R.id.bottomArea;
      LinearLayout bottomArea = ViewBindings.findChildViewById(rootView, id);
      if (bottomArea == null) {
        break missingId;
      }

      id = R.id.dislikedBtn;
      CardView dislikedBtn = ViewBindings.findChildViewById(rootView, id);
      if (dislikedBtn == null) {
        break missingId;
      }

      id = R.id.easyCountDown;
      EasyCountDownTextview easyCountDown = ViewBindings.findChildViewById(rootView, id);
      if (easyCountDown == null) {
        break missingId;
      }

      // Field names drop the underscores of the XML ids, so friend_avatar becomes friendAvatar,
      // but the lookup uses the XML id itself.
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

      id = R.id.gameLayout;
      LinearLayout gameLayout = ViewBindings.findChildViewById(rootView, id);
      if (gameLayout == null) {
        break missingId;
      }

      id = R.id.gameResultLyt;
      LinearLayout gameResultLyt = ViewBindings.findChildViewById(rootView, id);
      if (gameResultLyt == null) {
        break missingId;
      }

      id = R.id.gravID;
      GravView gravID = ViewBindings.findChildViewById(rootView, id);
      if (gravID == null) {
        break missingId;
      }

      id = R.id.in_call_totalLikeCount;
      // This view is declared as AppCompatTextView rather than TextView, so the view with this id
      // in the layout must be that class or a subclass of it.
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

      id = R.id.likedBtn;
      CardView likedBtn = ViewBindings.findChildViewById(rootView, id);
      if (likedBtn == null) {
        break missingId;
      }

      id = R.id.lytProgress;
      LinearLayout lytProgress = ViewBindings.findChildViewById(rootView, id);
      if (lytProgress == null) {
        break missingId;
      }

      id = R.id.mainBtn;
      LinearLayout mainBtn = ViewBindings.findChildViewById(rootView, id);
      if (mainBtn == null) {
        break missingId;
      }

      id = R.id.mainBtnText;
      TextView mainBtnText = ViewBindings.findChildViewById(rootView, id);
      if (mainBtnText == null) {
        break missingId;
      }

      // mainLyt is the root itself, so it is cast rather than looked up and can never be reported
      // missing; a root that is not a RelativeLayout throws ClassCastException here instead.
      RelativeLayout mainLyt = (RelativeLayout) rootView;

      id = R.id.promotionLyt;
      LinearLayout promotionLyt = ViewBindings.findChildViewById(rootView, id);
      if (promotionLyt == null) {
        break missingId;
      }

      id = R.id.recallBtn;
      ImageView recallBtn = ViewBindings.findChildViewById(rootView, id);
      if (recallBtn == null) {
        break missingId;
      }

      id = R.id.reportText;
      TextView reportText = ViewBindings.findChildViewById(rootView, id);
      if (reportText == null) {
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

      id = R.id.scoreboardLyt;
      LinearLayout scoreboardLyt = ViewBindings.findChildViewById(rootView, id);
      if (scoreboardLyt == null) {
        break missingId;
      }

      id = R.id.showResultTxt;
      TextView showResultTxt = ViewBindings.findChildViewById(rootView, id);
      if (showResultTxt == null) {
        break missingId;
      }

      id = R.id.textTime;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      id = R.id.vsText;
      TextView vsText = ViewBindings.findChildViewById(rootView, id);
      if (vsText == null) {
        break missingId;
      }

      id = R.id.winnerLottie;
      LottieAnimationView winnerLottie = ViewBindings.findChildViewById(rootView, id);
      if (winnerLottie == null) {
        break missingId;
      }

      id = R.id.winnerText;
      // The last lookup; once it passes, control falls through to the return below.
      TextView winnerText = ViewBindings.findChildViewById(rootView, id);
      if (winnerText == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view; the root is cast again here for the
      // constructor's rootView parameter.
      return new FragmentEvaluateGameBinding((RelativeLayout) rootView, aboveContent, bars,
          boardRecyclerView, bottomArea, dislikedBtn, easyCountDown, friendAvatar, friendAvatarUser,
          friendCallContainer, friendCallContainerUser, friendName, friendNameUser, gameLayout,
          gameResultLyt, gravID, inCallTotalLikeCount, inCallTotalLikeCountUser, leftItems,
          likeCountContainer, likeCountContainerUser, likedBtn, lytProgress, mainBtn, mainBtnText,
          mainLyt, promotionLyt, recallBtn, reportText, reqItems, rightVS, score1, score2,
          scoreboardLyt, showResultTxt, textTime, vsText, winnerLottie, winnerText);
    }
    // Runs only after a break; getResourceName turns the numeric id into its package:type/entry
    // form, so a missing bars view is reported as com.elratec.renretro:id/bars.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
