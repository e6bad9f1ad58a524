/*
 * Binds the views of the fragment_tab_call layout to typed final fields, so callers reach each
 * widget without doing their own lookups. A caller gets an instance from inflate, which inflates
 * the layout and passes the root to bind, or calls bind directly on a root that is already
 * inflated. bind looks up each required view by id in a fixed order and stops at the first one
 * that is absent, throwing a NullPointerException that names that id. Only when every lookup
 * succeeds does it call the private constructor. The instance holds no state beyond the view
 * references, and getRoot returns the same RelativeLayout object that lytRoot holds.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.elratec.renretro.R;
import com.elratec.renretro.ui.BIDMainChannelView;
import com.elratec.renretro.ui.BIDProgressBar;
import com.elratec.renretro.ui.BIDRewardedButton;
import com.elratec.renretro.ui.BIDSpeakerView;
import com.elratec.renretro.ui.BIDTextView;
import com.elratec.renretro.ui.CircularProgressBar;
import com.elratec.renretro.ui.ConnectingView;
import com.elratec.renretro.ui.newdesign.custom.BIDAvatar;
import com.skyfishjy.library.RippleBackground;

/**
 * Only bind creates instances, and it does so only after every lookup has returned a view, so
 * every public field is non-null whenever a caller holds a binding.
 */
public final class FragmentTabCallBinding implements ViewBinding {
  /**
   * This is the root of the inflated tree. getRoot returns it, and it is the same object as
   * lytRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout addFriend;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final CardView btnFinishCall;

  @NonNull
  public final RelativeLayout centerView;

  @NonNull
  public final BIDMainChannelView channelView;

  @NonNull
  public final CircularProgressBar circularProgressView;

  @NonNull
  public final ConnectingView connectingContainer;

  @NonNull
  public final LinearLayout containerAddFriend;

  @NonNull
  public final LinearLayout containerDoubleTime;

  @NonNull
  public final BIDTextView doYouWantToBuy;

  @NonNull
  public final RelativeLayout doubleTime;

  @NonNull
  public final BIDAvatar friendAvatar;

  @NonNull
  public final RelativeLayout friendCallContainer;

  @NonNull
  public final TextView friendName;

  @NonNull
  public final RelativeLayout heartContainer;

  @NonNull
  public final ImageView heartImage;

  @NonNull
  public final LinearLayout heartTime;

  @NonNull
  public final ImageView imgCall;

  @NonNull
  public final LinearLayout lytButtons;

  @NonNull
  public final LinearLayout lytButtonsRoot;

  @NonNull
  public final LinearLayout lytPlus;

  @NonNull
  public final LinearLayout lytPlusRoot;

  @NonNull
  public final LinearLayout lytProgress;

  @NonNull
  public final RelativeLayout lytRoot;

  @NonNull
  public final ImageView oncallImgAddFriend;

  @NonNull
  public final ImageView oncallImgDoubleTime;

  @NonNull
  public final BIDTextView oncallTxAddFriend;

  @NonNull
  public final BIDTextView oncallTxDoubleTime;

  @NonNull
  public final BIDTextView outgoingcallTexts;

  @NonNull
  public final AppCompatImageView plusBadge;

  @NonNull
  public final TextView plusTextOnWait;

  @NonNull
  public final RippleBackground pulseViewBlue;

  @NonNull
  public final RippleBackground pulseViewGreen;

  @NonNull
  public final BIDRewardedButton rewardedButton;

  @NonNull
  public final BIDSpeakerView speakerView;

  @NonNull
  public final TextView txCall;

  @NonNull
  public final TextView txConnecting;

  @NonNull
  public final TextView txRemainingTime;

  @NonNull
  public final CardView viewCallCenter;

  @NonNull
  public final BIDProgressBar viewProgressBar;

  private FragmentTabCallBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout addFriend,
      @NonNull LottieAnimationView animationView, @NonNull CardView btnFinishCall,
      @NonNull RelativeLayout centerView, @NonNull BIDMainChannelView channelView,
      @NonNull CircularProgressBar circularProgressView, @NonNull ConnectingView connectingContainer,
      @NonNull LinearLayout containerAddFriend, @NonNull LinearLayout containerDoubleTime,
      @NonNull BIDTextView doYouWantToBuy, @NonNull RelativeLayout doubleTime,
      @NonNull BIDAvatar friendAvatar, @NonNull RelativeLayout friendCallContainer,
      @NonNull TextView friendName, @NonNull RelativeLayout heartContainer,
      @NonNull ImageView heartImage, @NonNull LinearLayout heartTime, @NonNull ImageView imgCall,
      @NonNull LinearLayout lytButtons, @NonNull LinearLayout lytButtonsRoot,
      @NonNull LinearLayout lytPlus, @NonNull LinearLayout lytPlusRoot,
      @NonNull LinearLayout lytProgress, @NonNull RelativeLayout lytRoot,
      @NonNull ImageView oncallImgAddFriend, @NonNull ImageView oncallImgDoubleTime,
      @NonNull BIDTextView oncallTxAddFriend, @NonNull BIDTextView oncallTxDoubleTime,
      @NonNull BIDTextView outgoingcallTexts, @NonNull AppCompatImageView plusBadge,
      @NonNull TextView plusTextOnWait, @NonNull RippleBackground pulseViewBlue,
      @NonNull RippleBackground pulseViewGreen, @NonNull BIDRewardedButton rewardedButton,
      @NonNull BIDSpeakerView speakerView, @NonNull TextView txCall,
      @NonNull TextView txConnecting, @NonNull TextView txRemainingTime,
      @NonNull CardView viewCallCenter, @NonNull BIDProgressBar viewProgressBar) {
    this.rootView = rootView;
    this.addFriend = addFriend;
    this.animationView = animationView;
    this.btnFinishCall = btnFinishCall;
    this.centerView = centerView;
    this.channelView = channelView;
    this.circularProgressView = circularProgressView;
    this.connectingContainer = connectingContainer;
    this.containerAddFriend = containerAddFriend;
    this.containerDoubleTime = containerDoubleTime;
    this.doYouWantToBuy = doYouWantToBuy;
    this.doubleTime = doubleTime;
    this.friendAvatar = friendAvatar;
    this.friendCallContainer = friendCallContainer;
    this.friendName = friendName;
    this.heartContainer = heartContainer;
    this.heartImage = heartImage;
    this.heartTime = heartTime;
    this.imgCall = imgCall;
    this.lytButtons = lytButtons;
    this.lytButtonsRoot = lytButtonsRoot;
    this.lytPlus = lytPlus;
    this.lytPlusRoot = lytPlusRoot;
    this.lytProgress = lytProgress;
    this.lytRoot = lytRoot;
    this.oncallImgAddFriend = oncallImgAddFriend;
    this.oncallImgDoubleTime = oncallImgDoubleTime;
    this.oncallTxAddFriend = oncallTxAddFriend;
    this.oncallTxDoubleTime = oncallTxDoubleTime;
    this.outgoingcallTexts = outgoingcallTexts;
    this.plusBadge = plusBadge;
    this.plusTextOnWait = plusTextOnWait;
    this.pulseViewBlue = pulseViewBlue;
    this.pulseViewGreen = pulseViewGreen;
    this.rewardedButton = rewardedButton;
    this.speakerView = speakerView;
    this.txCall = txCall;
    this.txConnecting = txConnecting;
    this.txRemainingTime = txRemainingTime;
    this.viewCallCenter = viewCallCenter;
    this.viewProgressBar = viewProgressBar;
  }

  /**
   * Satisfies ViewBinding. The value is the view that was passed to bind, already cast to
   * RelativeLayout there.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. The inflater then builds no parent-derived
   * LayoutParams for the root, and the caller must add the returned root to a view tree itself.
   */
  @NonNull
  public static FragmentTabCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. Passing parent
    // still lets it build LayoutParams for the root from that parent. The attachment is done by
    // hand below, so the same root View is available to hand to bind.
    View root = inflater.inflate(R.layout.fragment_tab_call, parent, false);
    // When attachToParent is true, parent must be non-null, because dereferencing a null parent
    // for addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attachment. If a view is missing, the root has already been added to
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a RelativeLayout and that contains every required id.
   * findViewById searches the root and all its descendants, so the views may sit at any depth.
   * Example: if the tree lacks btnFinishCall, the addFriend and appName lookups succeed, id is
   * then set to R.id.btnFinishCall, that lookup returns null, and control jumps to the throw,
   * which reports that id's resource name.
   */
  @NonNull
  public static FragmentTabCallBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Breaking out of this labeled block skips the return and lands on the throw below. The block
    // ends in a return, so the only way to reach the throw is a break.
    missingId: {
      // Lookups run in this order. When several views are missing, only the first absent one in
      // this order is reported.
      id = R.id.addFriend;
      // findViewById's generic result is cast to the declared type on assignment. A view of
      // another class under this id throws ClassCastException rather than breaking to the
      // missing-id throw.
      RelativeLayout addFriend = rootView.findViewById(id);
      if (addFriend == null) {
        break missingId;
      }

      id = R.id.appName;
      LottieAnimationView animationView = rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.btnFinishCall;
      CardView btnFinishCall = rootView.findViewById(id);
      if (btnFinishCall == null) {
        break missingId;
      }

      id = R.id.centerView;
      RelativeLayout centerView = rootView.findViewById(id);
      if (centerView == null) {
        break missingId;
      }

      id = R.id.channelView;
      BIDMainChannelView channelView = rootView.findViewById(id);
      if (channelView == null) {
        break missingId;
      }

      id = R.id.circularProgressView;
      CircularProgressBar circularProgressView = rootView.findViewById(id);
      if (circularProgressView == null) {
        break missingId;
      }

      id = R.id.connectingContainer;
      ConnectingView connectingContainer = rootView.findViewById(id);
      if (connectingContainer == null) {
        break missingId;
      }

      id = R.id.container_add_friend;
      LinearLayout containerAddFriend = rootView.findViewById(id);
      if (containerAddFriend == null) {
        break missingId;
      }

      id = R.id.container_double_time;
      LinearLayout containerDoubleTime = rootView.findViewById(id);
      if (containerDoubleTime == null) {
        break missingId;
      }

      id = R.id.do_you_want_to_buy;
      BIDTextView doYouWantToBuy = rootView.findViewById(id);
      if (doYouWantToBuy == null) {
        break missingId;
      }

      id = R.id.double_time;
      RelativeLayout doubleTime = rootView.findViewById(id);
      if (doubleTime == null) {
        break missingId;
      }

      id = R.id.friendAvatar;
      BIDAvatar friendAvatar = rootView.findViewById(id);
      if (friendAvatar == null) {
        break missingId;
      }

      id = R.id.friend_call_container;
      RelativeLayout friendCallContainer = rootView.findViewById(id);
      if (friendCallContainer == null) {
        break missingId;
      }

      id = R.id.friendName;
      TextView friendName = rootView.findViewById(id);
      if (friendName == null) {
        break missingId;
      }

      id = R.id.heart_container;
      RelativeLayout heartContainer = rootView.findViewById(id);
      if (heartContainer == null) {
        break missingId;
      }

      id = R.id.heart_image;
      ImageView heartImage = rootView.findViewById(id);
      if (heartImage == null) {
        break missingId;
      }

      id = R.id.heart_time;
      LinearLayout heartTime = rootView.findViewById(id);
      if (heartTime == null) {
        break missingId;
      }

      id = R.id.imgCall;
      ImageView imgCall = rootView.findViewById(id);
      if (imgCall == null) {
        break missingId;
      }

      id = R.id.lytButtons;
      LinearLayout lytButtons = rootView.findViewById(id);
      if (lytButtons == null) {
        break missingId;
      }

      id = R.id.lytButtonsRoot;
      LinearLayout lytButtonsRoot = rootView.findViewById(id);
      if (lytButtonsRoot == null) {
        break missingId;
      }

      id = R.id.lytPlus;
      LinearLayout lytPlus = rootView.findViewById(id);
      if (lytPlus == null) {
        break missingId;
      }

      id = R.id.lytPlusRoot;
      LinearLayout lytPlusRoot = rootView.findViewById(id);
      if (lytPlusRoot == null) {
        break missingId;
      }

      id = R.id.lytProgress;
      LinearLayout lytProgress = rootView.findViewById(id);
      if (lytProgress == null) {
        break missingId;
      }

      // lytRoot is not looked up. It is the root itself, cast without a null check, so a root of
      // any other class throws ClassCastException here, after the earlier lookups have run.
      RelativeLayout lytRoot = (RelativeLayout) rootView;

      id = R.id.oncall_img_add_friend;
      ImageView oncallImgAddFriend = rootView.findViewById(id);
      if (oncallImgAddFriend == null) {
        break missingId;
      }

      id = R.id.oncall_img_double_time;
      ImageView oncallImgDoubleTime = rootView.findViewById(id);
      if (oncallImgDoubleTime == null) {
        break missingId;
      }

      id = R.id.oncall_tx_add_friend;
      BIDTextView oncallTxAddFriend = rootView.findViewById(id);
      if (oncallTxAddFriend == null) {
        break missingId;
      }

      id = R.id.oncall_tx_double_time;
      BIDTextView oncallTxDoubleTime = rootView.findViewById(id);
      if (oncallTxDoubleTime == null) {
        break missingId;
      }

      id = R.id.outgoingcallTexts;
      BIDTextView outgoingcallTexts = rootView.findViewById(id);
      if (outgoingcallTexts == null) {
        break missingId;
      }

      id = R.id.plus_badge;
      // The profile binding also looks up an id named plus_badge, there as a plain ImageView. Each
      // binding searches only its own tree, so the shared name does not clash.
      AppCompatImageView plusBadge = rootView.findViewById(id);
      if (plusBadge == null) {
        break missingId;
      }

      id = R.id.plus_text_onWait;
      TextView plusTextOnWait = rootView.findViewById(id);
      if (plusTextOnWait == null) {
        break missingId;
      }

      id = R.id.pulseViewBlue;
      RippleBackground pulseViewBlue = rootView.findViewById(id);
      if (pulseViewBlue == null) {
        break missingId;
      }

      id = R.id.pulseViewGreen;
      RippleBackground pulseViewGreen = rootView.findViewById(id);
      if (pulseViewGreen == null) {
        break missingId;
      }

      id = R.id.topPanel;
      BIDRewardedButton rewardedButton = rootView.findViewById(id);
      if (rewardedButton == null) {
        break missingId;
      }

      id = R.id.speakerView;
      BIDSpeakerView speakerView = rootView.findViewById(id);
      if (speakerView == null) {
        break missingId;
      }

      id = R.id.txCall;
      TextView txCall = rootView.findViewById(id);
      if (txCall == null) {
        break missingId;
      }

      id = R.id.txConnecting;
      TextView txConnecting = rootView.findViewById(id);
      if (txConnecting == null) {
        break missingId;
      }

      id = R.id.view_tree_view_model_store_owner;
      TextView txRemainingTime = rootView.findViewById(id);
      if (txRemainingTime == null) {
        break missingId;
      }

      id = R.id.viewCallCenter;
      CardView viewCallCenter = rootView.findViewById(id);
      if (viewCallCenter == null) {
        break missingId;
      }

      id = R.id.viewProgressBar;
      BIDProgressBar viewProgressBar = rootView.findViewById(id);
      if (viewProgressBar == null) {
        break missingId;
      }

      // Reached only when every lookup has returned a view. The root is passed twice, once as
      // rootView and once as lytRoot.
      return new FragmentTabCallBinding((RelativeLayout) rootView, addFriend, animationView,
          btnFinishCall, centerView, channelView, circularProgressView, connectingContainer,
          containerAddFriend, containerDoubleTime, doYouWantToBuy, doubleTime, friendAvatar,
          friendCallContainer, friendName, heartContainer, heartImage, heartTime, imgCall,
          lytButtons, lytButtonsRoot, lytPlus, lytPlusRoot, lytProgress, lytRoot,
          oncallImgAddFriend, oncallImgDoubleTime, oncallTxAddFriend, oncallTxDoubleTime,
          outgoingcallTexts, plusBadge, plusTextOnWait, pulseViewBlue, pulseViewGreen,
          rewardedButton, speakerView, txCall, txConnecting, txRemainingTime, viewCallCenter,
          viewProgressBar);
    }
    // id still holds the id of the failed lookup, because each lookup assigns it just before
    // searching. getResourceName turns that id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as an unchecked NullPointerException, and no partly filled binding
    // is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
