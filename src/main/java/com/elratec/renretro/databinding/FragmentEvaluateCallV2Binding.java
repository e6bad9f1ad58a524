/*
 * Wraps the fragment_evaluate_call_v2 layout so callers reach its views through typed fields
 * instead of repeated findViewById calls. Data flows one way: an inflate overload builds the tree,
 * attaches it to a parent if asked, and passes the root to bind. bind resolves every child id in
 * turn and hands the results to the private constructor. If any id is absent from the tree, no
 * binding is built; a NullPointerException naming that id is thrown instead. Beyond the view
 * references, the class keeps no state and does not configure any view.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.elratec.renretro.R;
import com.elratec.renretro.countdownlibrary.EasyCountDownTextview;
import com.elratec.renretro.ui.BIDTextView;
import com.elratec.renretro.ui.newdesign.custom.BIDAvatar;

public final class FragmentEvaluateCallV2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout avatarContainer;

  @NonNull
  public final AppCompatImageView avatarPremium;

  /**
   * The field has the same name as avatarv2 in FragmentEvaluateCallBinding, but here it is an
   * AppCompatImageView, not a BIDCircularImageView. Code that handles both bindings cannot treat
   * this field as one type.
   */
  @NonNull
  public final AppCompatImageView avatarv2;

  @NonNull
  public final LinearLayout bars;

  /**
   * bind only finds this view; it sets no adapter or layout manager, so callers must supply them
   * before the list shows anything.
   */
  @NonNull
  public final RecyclerView boardRecyclerView;

  @NonNull
  public final AppCompatImageView cloud;

  @NonNull
  public final FrameLayout containerBadge;

  @NonNull
  public final RelativeLayout dissLike;

  /**
   * bind looks this view up with an id from dormedor.com.amr_adapter_prinerel.R, not the app's R,
   * and casts it to EasyCountDownTextview.
   */
  @NonNull
  public final EasyCountDownTextview easyCountDown;

  @NonNull
  public final LinearLayout evaluateLyt;

  @NonNull
  public final BIDTextView evaluateText;

  /**
   * friendAvatar and friendAvatarUser are separate views with separate ids. bind requires both,
   * and the same holds for the other plain and User field pairs below.
   */
  @NonNull
  public final BIDAvatar friendAvatar;

  @NonNull
  public final BIDAvatar friendAvatarUser;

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
  public final AppCompatTextView inCallTotalLikeCount;

  @NonNull
  public final AppCompatTextView inCallTotalLikeCountUser;

  @NonNull
  public final LinearLayout leaderboardLyt;

  @NonNull
  public final AppCompatImageView levelBadge;

  @NonNull
  public final TextView levelBar;

  @NonNull
  public final RelativeLayout like;

  @NonNull
  public final LinearLayout likeCountContainer;

  @NonNull
  public final LinearLayout likeCountContainerUser;

  @NonNull
  public final LinearLayout lytProgress;

  /**
   * Not a child view: bind assigns it the root itself, so mainLyt and getRoot() are the same
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout mainLyt;

  @NonNull
  public final BIDTextView passEvaluate;

  @NonNull
  public final LinearLayout promotionLyt;

  @NonNull
  public final LinearLayout reportPart;

  @NonNull
  public final BIDTextView reportUserID;

  @NonNull
  public final LinearLayout reqItems;

  @NonNull
  public final TextView score1;

  @NonNull
  public final TextView score2;

  @NonNull
  public final AppCompatButton secondChanceVoice;

  /**
   * Bound to R.id.str_time, so the field name does not match the id. Search the layout for
   * str_time when changing this view.
   */
  @NonNull
  public final TextView textTime;

  @NonNull
  public final AppCompatTextView totalLikeCount;

  /**
   * An AppCompatTextView here, not the BIDTextView used in FragmentEvaluateCallBinding. bind finds
   * it under zoneName from dormedor.com.amr_adapter_prinerel.R.
   */
  @NonNull
  public final AppCompatTextView userName;

  @NonNull
  public final AppCompatTextView userText;

  @NonNull
  public final TextView vsText;

  @NonNull
  public final LottieAnimationView winnerLottie;

  @NonNull
  public final TextView winnerText;

  /**
   * Makes no checks of its own. Many parameters share a type, for example score1 and score2, or
   * the plain and User pairs, so the argument order at the call in bind must match this list
   * exactly. A swap would still compile but store the wrong views.
   */
  private FragmentEvaluateCallV2Binding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout avatarContainer, @NonNull AppCompatImageView avatarPremium,
      @NonNull AppCompatImageView avatarv2, @NonNull LinearLayout bars,
      @NonNull RecyclerView boardRecyclerView, @NonNull AppCompatImageView cloud,
      @NonNull FrameLayout containerBadge, @NonNull RelativeLayout dissLike,
      @NonNull EasyCountDownTextview easyCountDown, @NonNull LinearLayout evaluateLyt,
      @NonNull BIDTextView evaluateText, @NonNull BIDAvatar friendAvatar,
      @NonNull BIDAvatar friendAvatarUser, @NonNull LinearLayout friendCallContainer,
      @NonNull LinearLayout friendCallContainerUser, @NonNull TextView friendName,
      @NonNull TextView friendNameUser, @NonNull LinearLayout gameLayout,
      @NonNull AppCompatTextView inCallTotalLikeCount,
      @NonNull AppCompatTextView inCallTotalLikeCountUser, @NonNull LinearLayout leaderboardLyt,
      @NonNull AppCompatImageView levelBadge, @NonNull TextView levelBar,
      @NonNull RelativeLayout like, @NonNull LinearLayout likeCountContainer,
      @NonNull LinearLayout likeCountContainerUser, @NonNull LinearLayout lytProgress,
      @NonNull RelativeLayout mainLyt, @NonNull BIDTextView passEvaluate,
      @NonNull LinearLayout promotionLyt, @NonNull LinearLayout reportPart,
      @NonNull BIDTextView reportUserID, @NonNull LinearLayout reqItems, @NonNull TextView score1,
      @NonNull TextView score2, @NonNull AppCompatButton secondChanceVoice,
      @NonNull TextView textTime, @NonNull AppCompatTextView totalLikeCount,
      @NonNull AppCompatTextView userName, @NonNull AppCompatTextView userText,
      @NonNull TextView vsText, @NonNull LottieAnimationView winnerLottie,
      @NonNull TextView winnerText) {
    this.rootView = rootView;
    this.avatarContainer = avatarContainer;
    this.avatarPremium = avatarPremium;
    this.avatarv2 = avatarv2;
    this.bars = bars;
    this.boardRecyclerView = boardRecyclerView;
    this.cloud = cloud;
    this.containerBadge = containerBadge;
    this.dissLike = dissLike;
    this.easyCountDown = easyCountDown;
    this.evaluateLyt = evaluateLyt;
    this.evaluateText = evaluateText;
    this.friendAvatar = friendAvatar;
    this.friendAvatarUser = friendAvatarUser;
    this.friendCallContainer = friendCallContainer;
    this.friendCallContainerUser = friendCallContainerUser;
    this.friendName = friendName;
    this.friendNameUser = friendNameUser;
    this.gameLayout = gameLayout;
    this.inCallTotalLikeCount = inCallTotalLikeCount;
    this.inCallTotalLikeCountUser = inCallTotalLikeCountUser;
    this.leaderboardLyt = leaderboardLyt;
    this.levelBadge = levelBadge;
    this.levelBar = levelBar;
    this.like = like;
    this.likeCountContainer = likeCountContainer;
    this.likeCountContainerUser = likeCountContainerUser;
    this.lytProgress = lytProgress;
    this.mainLyt = mainLyt;
    this.passEvaluate = passEvaluate;
    this.promotionLyt = promotionLyt;
    this.reportPart = reportPart;
    this.reportUserID = reportUserID;
    this.reqItems = reqItems;
    this.score1 = score1;
    this.score2 = score2;
    this.secondChanceVoice = secondChanceVoice;
    this.textTime = textTime;
    this.totalLikeCount = totalLikeCount;
    this.userName = userName;
    this.userText = userText;
    this.vsText = vsText;
    this.winnerLottie = winnerLottie;
    this.winnerText = winnerText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEvaluateCallV2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater ignores the layout_ attributes on the layout's root
    // element until the view is added to some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEvaluateCallV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create LayoutParams from parent and
    // still return the layout's own root. Attaching is done by hand below, so bind gets that root
    // rather than the parent.
    View root = inflater.inflate(R.layout.fragment_evaluate_call_v2, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEvaluateCallV2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The first null lookup breaks out of this labelled block with id still set to the failing id.
    // The code after the block turns that id into the exception, and only a full run of lookups
    // reaches the return.
    missingId: {
      id = R.id.avatarContainer;
      ConstraintLayout avatarContainer = rootView.findViewById(id);
      if (avatarContainer == null) {
        break missingId;
      }

      id = R.id.avatarPremium;
      AppCompatImageView avatarPremium = rootView.findViewById(id);
      if (avatarPremium == null) {
        break missingId;
      }

      id = R.id.avatarv2;
      // The result is cast to AppCompatImageView on assignment. If the layout puts another view
      // type under avatarv2, this throws ClassCastException rather than taking the missing-view
      // path.
      AppCompatImageView avatarv2 = rootView.findViewById(id);
      if (avatarv2 == null) {
        break missingId;
      }

      id = R.id.bars;
      LinearLayout bars = rootView.findViewById(id);
      if (bars == null) {
        break missingId;
      }

      id = R.id.board_recyclerView;
      RecyclerView boardRecyclerView = rootView.findViewById(id);
      if (boardRecyclerView == null) {
        break missingId;
      }

      id = R.id.cloud;
      AppCompatImageView cloud = rootView.findViewById(id);
      if (cloud == null) {
        break missingId;
      }

      id = R.id.container_badge;
      FrameLayout containerBadge = rootView.findViewById(id);
      if (containerBadge == null) {
        break missingId;
      }

      id = R.id.dissLike;
      RelativeLayout dissLike = rootView.findViewById(id);
      if (dissLike == null) {
        break missingId;
      }

      // Uses exo_content_frame from dormedor.com.amr_adapter_prinerel.R. The next two lookups also
      // take their ids from that class, and userName does too further down.
      id = dormedor.com.amr_adapter_prinerel.R.id.exo_content_frame;
      EasyCountDownTextview easyCountDown = rootView.findViewById(id);
      if (easyCountDown == null) {
        break missingId;
      }

      // exo_track_selection_view from the same R class is stored as evaluateLyt, a LinearLayout.
      id = dormedor.com.amr_adapter_prinerel.R.id.exo_track_selection_view;
      LinearLayout evaluateLyt = rootView.findViewById(id);
      if (evaluateLyt == null) {
        break missingId;
      }

      // exo_vr is the same id that FragmentEvaluateCallBinding uses for its evaluateText, and here
      // too it must resolve to a BIDTextView.
      id = dormedor.com.amr_adapter_prinerel.R.id.exo_vr;
      BIDTextView evaluateText = rootView.findViewById(id);
      if (evaluateText == null) {
        break missingId;
      }

      // Both BIDAvatar lookups must succeed. A layout that drops either one makes bind throw, even
      // if callers never touch that view.
      id = R.id.friend_avatar;
      BIDAvatar friendAvatar = rootView.findViewById(id);
      if (friendAvatar == null) {
        break missingId;
      }

      id = R.id.friend_avatarUser;
      BIDAvatar friendAvatarUser = rootView.findViewById(id);
      if (friendAvatarUser == null) {
        break missingId;
      }

      id = R.id.friend_call_container;
      LinearLayout friendCallContainer = rootView.findViewById(id);
      if (friendCallContainer == null) {
        break missingId;
      }

      id = R.id.friend_call_containerUser;
      LinearLayout friendCallContainerUser = rootView.findViewById(id);
      if (friendCallContainerUser == null) {
        break missingId;
      }

      id = R.id.friend_name;
      TextView friendName = rootView.findViewById(id);
      if (friendName == null) {
        break missingId;
      }

      id = R.id.friend_nameUser;
      TextView friendNameUser = rootView.findViewById(id);
      if (friendNameUser == null) {
        break missingId;
      }

      id = R.id.gameLayout;
      LinearLayout gameLayout = rootView.findViewById(id);
      if (gameLayout == null) {
        break missingId;
      }

      // in_call_totalLikeCount and its User twin are both AppCompatTextView and are passed next to
      // each other, so keep their order when editing the constructor call.
      id = R.id.in_call_totalLikeCount;
      AppCompatTextView inCallTotalLikeCount = rootView.findViewById(id);
      if (inCallTotalLikeCount == null) {
        break missingId;
      }

      id = R.id.in_call_totalLikeCountUser;
      AppCompatTextView inCallTotalLikeCountUser = rootView.findViewById(id);
      if (inCallTotalLikeCountUser == null) {
        break missingId;
      }

      id = R.id.leaderboardLyt;
      LinearLayout leaderboardLyt = rootView.findViewById(id);
      if (leaderboardLyt == null) {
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

      id = R.id.like;
      RelativeLayout like = rootView.findViewById(id);
      if (like == null) {
        break missingId;
      }

      id = R.id.like_count_container;
      LinearLayout likeCountContainer = rootView.findViewById(id);
      if (likeCountContainer == null) {
        break missingId;
      }

      id = R.id.like_count_containerUser;
      LinearLayout likeCountContainerUser = rootView.findViewById(id);
      if (likeCountContainerUser == null) {
        break missingId;
      }

      id = R.id.lytProgress;
      LinearLayout lytProgress = rootView.findViewById(id);
      if (lytProgress == null) {
        break missingId;
      }

      // The root is cast, not looked up. A root that is not a RelativeLayout throws
      // ClassCastException here, after the earlier lookups have already succeeded.
      RelativeLayout mainLyt = (RelativeLayout) rootView;

      id = R.id.passEvaluate;
      BIDTextView passEvaluate = rootView.findViewById(id);
      if (passEvaluate == null) {
        break missingId;
      }

      id = R.id.promotionLyt;
      LinearLayout promotionLyt = rootView.findViewById(id);
      if (promotionLyt == null) {
        break missingId;
      }

      id = R.id.reportPart;
      LinearLayout reportPart = rootView.findViewById(id);
      if (reportPart == null) {
        break missingId;
      }

      id = R.id.reportUserID;
      BIDTextView reportUserID = rootView.findViewById(id);
      if (reportUserID == null) {
        break missingId;
      }

      id = R.id.reqItems;
      LinearLayout reqItems = rootView.findViewById(id);
      if (reqItems == null) {
        break missingId;
      }

      // score1 and score2 are both TextView, so only the order of arguments in the return below
      // tells them apart.
      id = R.id.score1;
      TextView score1 = rootView.findViewById(id);
      if (score1 == null) {
        break missingId;
      }

      id = R.id.score2;
      TextView score2 = rootView.findViewById(id);
      if (score2 == null) {
        break missingId;
      }

      id = R.id.secondChanceVoice;
      AppCompatButton secondChanceVoice = rootView.findViewById(id);
      if (secondChanceVoice == null) {
        break missingId;
      }

      // The id is str_time while the field is textTime; this is the only lookup here whose id and
      // field names differ this way.
      id = R.id.str_time;
      TextView textTime = rootView.findViewById(id);
      if (textTime == null) {
        break missingId;
      }

      id = R.id.totalLikeCount;
      AppCompatTextView totalLikeCount = rootView.findViewById(id);
      if (totalLikeCount == null) {
        break missingId;
      }

      // zoneName comes from dormedor.com.amr_adapter_prinerel.R, as in
      // FragmentEvaluateCallBinding, but the result is cast to AppCompatTextView.
      id = dormedor.com.amr_adapter_prinerel.R.id.zoneName;
      AppCompatTextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.userText;
      AppCompatTextView userText = rootView.findViewById(id);
      if (userText == null) {
        break missingId;
      }

      id = R.id.vsText;
      TextView vsText = rootView.findViewById(id);
      if (vsText == null) {
        break missingId;
      }

      // The Lottie view is only found here; no animation is set or started.
      id = R.id.winnerLottie;
      LottieAnimationView winnerLottie = rootView.findViewById(id);
      if (winnerLottie == null) {
        break missingId;
      }

      id = R.id.winnerText;
      TextView winnerText = rootView.findViewById(id);
      if (winnerText == null) {
        break missingId;
      }

      // mainLyt and the cast rootView are the same object, so the binding's root and its mainLyt
      // field always match.
      return new FragmentEvaluateCallV2Binding((RelativeLayout) rootView, avatarContainer,
          avatarPremium, avatarv2, bars, boardRecyclerView, cloud, containerBadge, dissLike,
          easyCountDown, evaluateLyt, evaluateText, friendAvatar, friendAvatarUser,
          friendCallContainer, friendCallContainerUser, friendName, friendNameUser, gameLayout,
          inCallTotalLikeCount, inCallTotalLikeCountUser, leaderboardLyt, levelBadge, levelBar, like,
          likeCountContainer, likeCountContainerUser, lytProgress, mainLyt, passEvaluate,
          promotionLyt, reportPart, reportUserID, reqItems, score1, score2, secondChanceVoice,
          textTime, totalLikeCount, userName, userText, vsText, winnerLottie, winnerText);
    }
    // Example: if the winnerText lookup is the one that fails, id still equals R.id.winnerText.
    // getResourceName expands it to a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
