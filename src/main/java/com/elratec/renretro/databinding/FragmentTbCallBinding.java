/*
 * Gives typed, non-null access to the views of the fragment_tb_call layout, whose root is a
 * RelativeLayout. Either inflate overload inflates the layout, optionally adds it to a parent, and
 * hands the root to bind. bind looks up each required child in a fixed order and takes the root
 * itself as lytRoot. Only when every lookup succeeds does it call the private constructor; the
 * first miss ends with an exception carrying that id's resource name. Callers then reach each view
 * through its public final field instead of searching the tree again.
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
import com.elratec.renretro.ui.newdesign.custom.CallActionButton;
import com.skyfishjy.library.RippleBackground;

/**
 * Exposes 32 public view fields: 31 filled by lookup, plus lytRoot, which is the root. All fields
 * are final and set once in the private constructor, so instances come only from bind.
 */
public final class FragmentTbCallBinding implements ViewBinding {
  /**
   * getRoot returns this field, and the same object is also exposed as lytRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final CardView btnFinishCall;

  /**
   * The three CallActionButton fields come from three separate ids, so each points to its own view
   * even though they share a type.
   */
  @NonNull
  public final CallActionButton buttonAddfriend;

  @NonNull
  public final CallActionButton buttonDoubletime;

  @NonNull
  public final CallActionButton buttonHeart;

  @NonNull
  public final RelativeLayout centerView;

  @NonNull
  public final BIDMainChannelView channelView;

  @NonNull
  public final CircularProgressBar circularProgressView;

  @NonNull
  public final ConnectingView connectingContainer;

  @NonNull
  public final BIDTextView doYouWantToBuy;

  @NonNull
  public final BIDAvatar friendAvatar;

  @NonNull
  public final RelativeLayout friendCallContainer;

  @NonNull
  public final TextView friendName;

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

  /**
   * Filled from the root by a cast rather than by a lookup, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout lytRoot;

  @NonNull
  public final BIDTextView outgoingcallTexts;

  @NonNull
  public final AppCompatImageView plusBadge;

  @NonNull
  public final TextView plusTextOnWait;

  /**
   * These two ripple views share a type and differ only by the id they were found under.
   */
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

  private FragmentTbCallBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull CardView btnFinishCall,
      @NonNull CallActionButton buttonAddfriend, @NonNull CallActionButton buttonDoubletime,
      @NonNull CallActionButton buttonHeart, @NonNull RelativeLayout centerView,
      @NonNull BIDMainChannelView channelView,
      @NonNull CircularProgressBar circularProgressView, @NonNull ConnectingView connectingContainer,
      @NonNull BIDTextView doYouWantToBuy, @NonNull BIDAvatar friendAvatar,
      @NonNull RelativeLayout friendCallContainer, @NonNull TextView friendName,
      @NonNull ImageView imgCall, @NonNull LinearLayout lytButtons,
      @NonNull LinearLayout lytButtonsRoot, @NonNull LinearLayout lytPlus,
      @NonNull LinearLayout lytPlusRoot, @NonNull LinearLayout lytProgress,
      @NonNull RelativeLayout lytRoot, @NonNull BIDTextView outgoingcallTexts,
      @NonNull AppCompatImageView plusBadge, @NonNull TextView plusTextOnWait,
      @NonNull RippleBackground pulseViewBlue, @NonNull RippleBackground pulseViewGreen,
      @NonNull BIDRewardedButton rewardedButton, @NonNull BIDSpeakerView speakerView,
      @NonNull TextView txCall, @NonNull TextView txConnecting,
      @NonNull TextView txRemainingTime, @NonNull CardView viewCallCenter,
      @NonNull BIDProgressBar viewProgressBar) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.btnFinishCall = btnFinishCall;
    this.buttonAddfriend = buttonAddfriend;
    this.buttonDoubletime = buttonDoubletime;
    this.buttonHeart = buttonHeart;
    this.centerView = centerView;
    this.channelView = channelView;
    this.circularProgressView = circularProgressView;
    this.connectingContainer = connectingContainer;
    this.doYouWantToBuy = doYouWantToBuy;
    this.friendAvatar = friendAvatar;
    this.friendCallContainer = friendCallContainer;
    this.friendName = friendName;
    this.imgCall = imgCall;
    this.lytButtons = lytButtons;
    this.lytButtonsRoot = lytButtonsRoot;
    this.lytPlus = lytPlus;
    this.lytPlusRoot = lytPlusRoot;
    this.lytProgress = lytProgress;
    this.lytRoot = lytRoot;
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

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The return type is narrowed to RelativeLayout, so callers can use layout-specific methods
    // without a cast.
    return rootView;
  }

  @NonNull
  public static FragmentTbCallBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTbCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent so it can build matching layout params, but attach is false
    // here; attaching is done explicitly below.
    View root = inflater.inflate(R.layout.fragment_tb_call, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null or this call
      // fails.
      parent.addView(root);
    }
    // Binding runs on the freshly inflated root whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static FragmentTbCallBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup jumps past the return to the error code after the block. The block cannot
    // end normally, because it finishes with a return.
    missingId: {
      id = dormedor.com.amr_adapter_prinerel.R.id.appName;
      // findViewById searches the whole subtree, so the view may sit at any depth. Assigning the
      // generic result to a typed local inserts a cast, so a view of another class under this id
      // throws ClassCastException here instead of returning null.
      LottieAnimationView animationView = rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      // Order decides the error report. If btn_finish_call and buttonAddfriend are both absent,
      // only btn_finish_call is named, because the block breaks at the first miss.
      id = R.id.btn_finish_call;
      CardView btnFinishCall = rootView.findViewById(id);
      if (btnFinishCall == null) {
        break missingId;
      }

      id = R.id.buttonAddfriend;
      CallActionButton buttonAddfriend = rootView.findViewById(id);
      if (buttonAddfriend == null) {
        break missingId;
      }

      id = R.id.buttonDoubletime;
      CallActionButton buttonDoubletime = rootView.findViewById(id);
      if (buttonDoubletime == null) {
        break missingId;
      }

      id = R.id.buttonHeart;
      CallActionButton buttonHeart = rootView.findViewById(id);
      if (buttonHeart == null) {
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

      // The progress, connecting and channel views are checked like every other child; none of
      // them is optional, so a layout variant without one fails bind.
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

      id = R.id.do_you_want_to_buy;
      BIDTextView doYouWantToBuy = rootView.findViewById(id);
      if (doYouWantToBuy == null) {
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

      id = R.id.img_call;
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

      // No lookup and no id change happen here. A root that is not a RelativeLayout throws
      // ClassCastException instead of reaching the named-id error.
      RelativeLayout lytRoot = (RelativeLayout) rootView;

      // id still holds lytProgress's value at this point, but it is reassigned before the next
      // null check, so the error report stays correct.
      id = R.id.outgoingcall_texts;
      BIDTextView outgoingcallTexts = rootView.findViewById(id);
      if (outgoingcallTexts == null) {
        break missingId;
      }

      id = R.id.plus_badge;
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

      id = dormedor.com.amr_adapter_prinerel.R.id.topPanel;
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

      id = dormedor.com.amr_adapter_prinerel.R.id.view_tree_view_model_store_owner;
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

      // The root is passed twice, as rootView and as lytRoot, so getRoot() and lytRoot refer to
      // the same object.
      return new FragmentTbCallBinding((RelativeLayout) rootView, animationView, btnFinishCall,
          buttonAddfriend, buttonDoubletime, buttonHeart, centerView, channelView,
          circularProgressView, connectingContainer, doYouWantToBuy, friendAvatar, friendCallContainer,
          friendName, imgCall, lytButtons, lytButtonsRoot, lytPlus, lytPlusRoot, lytProgress, lytRoot,
          outgoingcallTexts, plusBadge, plusTextOnWait, pulseViewBlue, pulseViewGreen, rewardedButton,
          speakerView, txCall, txConnecting, txRemainingTime, viewCallCenter, viewProgressBar);
    }
    // getResourceName turns the integer id into the resource's package:type/name form for the
    // message. An id unknown to the resources would make this call throw its own not-found
    // exception instead.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws instead of returning null, which keeps its @NonNull contract for every caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
