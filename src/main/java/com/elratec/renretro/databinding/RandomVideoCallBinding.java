/*
 * Binds the view tree of the random_video_call layout into one object of final references. Under
 * its RelativeLayout root are two QuickBlox WebRTC surface views, Lottie animation views, toggle
 * buttons, layout containers and several custom views from the app's ui packages. inflate reads
 * the layout and passes its root to bind. bind searches each child by id in a fixed order and
 * builds the binding only when every one is found; otherwise it throws, naming the first missing
 * id. fragmentOpponents is the one field that bind does not search for: it takes the root itself.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.elratec.renretro.R;
import com.elratec.renretro.ui.CustomProgressBar;
import com.elratec.renretro.ui.newdesign.custom.BIDAvatar;
import com.elratec.renretro.ui.newdesign.custom.BIDAvatarGame;
import com.elratec.renretro.ui.newdesign.custom.CallActionButtonGame;
import com.elratec.renretro.ui.newdesign.custom.SpeakerView;
import com.quickblox.videochat.webrtc.view.QBRTCSurfaceView;

public final class RandomVideoCallBinding implements ViewBinding {
  /**
   * The layout root; bind casts the supplied view to RelativeLayout, so any other root class fails
   * with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Lottie views play animations; this class only holds them and starts nothing.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final LottieAnimationView animationViewCoin;

  /**
   * Declared as plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View borderID;

  @NonNull
  public final LinearLayout bottomLyt;

  /**
   * A platform ImageButton, while buttonFlipCamera below is the AppCompat variant; the two fields
   * are not interchangeable in type.
   */
  @NonNull
  public final ImageButton btnFinishCall;

  /**
   * Four fields share the CallActionButtonGame type: buttonAddfriend, buttonDoubletime, buttonGold
   * and buttonHeart.
   */
  @NonNull
  public final CallActionButtonGame buttonAddfriend;

  @NonNull
  public final CallActionButtonGame buttonDoubletime;

  @NonNull
  public final AppCompatImageButton buttonFlipCamera;

  @NonNull
  public final CallActionButtonGame buttonGold;

  @NonNull
  public final CallActionButtonGame buttonHeart;

  @NonNull
  public final LinearLayout callLayout;

  @NonNull
  public final RelativeLayout callViewContainers;

  @NonNull
  public final RelativeLayout centerView;

  /**
   * Class from the app's own ui package, found by id like any other child.
   */
  @NonNull
  public final CustomProgressBar circularProgressView;

  /**
   * The same object as rootView and as the value of getRoot(), so anything done to it applies to
   * the whole layout root.
   */
  @NonNull
  public final RelativeLayout fragmentOpponents;

  @NonNull
  public final LinearLayout layoutActionButtons;

  @NonNull
  public final RelativeLayout localLayout;

  /**
   * QuickBlox WebRTC surface; bound here only as a view, with no renderer or video track attached
   * by this class.
   */
  @NonNull
  public final QBRTCSurfaceView localVideoView;

  @NonNull
  public final TextView micInfo;

  @NonNull
  public final BIDAvatarGame myAvatar;

  @NonNull
  public final TextView nickname;

  /**
   * Of class BIDAvatar, while opponentAvtr and myAvatar are BIDAvatarGame; the similar names hide
   * different types.
   */
  @NonNull
  public final BIDAvatar opponentAvatar;

  @NonNull
  public final BIDAvatarGame opponentAvtr;

  @NonNull
  public final TextView opponentBio;

  @NonNull
  public final TextView opponentName;

  @NonNull
  public final TextView opponentNick;

  /**
   * Second WebRTC surface, looked up by its own id and held separately from localVideoView.
   */
  @NonNull
  public final QBRTCSurfaceView remoteVideoView;

  @NonNull
  public final SpeakerView speakerView;

  /**
   * ToggleButton keeps its own checked state; nothing here reads or sets it.
   */
  @NonNull
  public final ToggleButton toggleCamera;

  @NonNull
  public final ToggleButton toggleMic;

  @NonNull
  public final TextView txRemainingTime;

  @NonNull
  public final LinearLayout videoOffView;

  @NonNull
  public final LinearLayout videoOffViewLocal;

  @NonNull
  public final CardView viewCallCenter;

  /**
   * Arguments arrive in field order. bind passes the root twice, once as rootView and again as
   * fragmentOpponents.
   */
  private RandomVideoCallBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationView,
      @NonNull LottieAnimationView animationViewCoin, @NonNull View borderID,
      @NonNull LinearLayout bottomLyt, @NonNull ImageButton btnFinishCall,
      @NonNull CallActionButtonGame buttonAddfriend,
      @NonNull CallActionButtonGame buttonDoubletime,
      @NonNull AppCompatImageButton buttonFlipCamera, @NonNull CallActionButtonGame buttonGold,
      @NonNull CallActionButtonGame buttonHeart, @NonNull LinearLayout callLayout,
      @NonNull RelativeLayout callViewContainers, @NonNull RelativeLayout centerView,
      @NonNull CustomProgressBar circularProgressView,
      @NonNull RelativeLayout fragmentOpponents, @NonNull LinearLayout layoutActionButtons,
      @NonNull RelativeLayout localLayout, @NonNull QBRTCSurfaceView localVideoView,
      @NonNull TextView micInfo, @NonNull BIDAvatarGame myAvatar, @NonNull TextView nickname,
      @NonNull BIDAvatar opponentAvatar, @NonNull BIDAvatarGame opponentAvtr,
      @NonNull TextView opponentBio, @NonNull TextView opponentName,
      @NonNull TextView opponentNick, @NonNull QBRTCSurfaceView remoteVideoView,
      @NonNull SpeakerView speakerView, @NonNull ToggleButton toggleCamera,
      @NonNull ToggleButton toggleMic, @NonNull TextView txRemainingTime,
      @NonNull LinearLayout videoOffView, @NonNull LinearLayout videoOffViewLocal,
      @NonNull CardView viewCallCenter) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.animationViewCoin = animationViewCoin;
    this.borderID = borderID;
    this.bottomLyt = bottomLyt;
    this.btnFinishCall = btnFinishCall;
    this.buttonAddfriend = buttonAddfriend;
    this.buttonDoubletime = buttonDoubletime;
    this.buttonFlipCamera = buttonFlipCamera;
    this.buttonGold = buttonGold;
    this.buttonHeart = buttonHeart;
    this.callLayout = callLayout;
    this.callViewContainers = callViewContainers;
    this.centerView = centerView;
    this.circularProgressView = circularProgressView;
    this.fragmentOpponents = fragmentOpponents;
    this.layoutActionButtons = layoutActionButtons;
    this.localLayout = localLayout;
    this.localVideoView = localVideoView;
    this.micInfo = micInfo;
    this.myAvatar = myAvatar;
    this.nickname = nickname;
    this.opponentAvatar = opponentAvatar;
    this.opponentAvtr = opponentAvtr;
    this.opponentBio = opponentBio;
    this.opponentName = opponentName;
    this.opponentNick = opponentNick;
    this.remoteVideoView = remoteVideoView;
    this.speakerView = speakerView;
    this.toggleCamera = toggleCamera;
    this.toggleMic = toggleMic;
    this.txRemainingTime = txRemainingTime;
    this.videoOffView = videoOffView;
    this.videoOffViewLocal = videoOffViewLocal;
    this.viewCallCenter = viewCallCenter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Narrowed to RelativeLayout from the ViewBinding return type, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static RandomVideoCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached variant: no parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RandomVideoCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, so the layout root, never the parent, is what gets bound;
    // addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.random_video_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RandomVideoCallBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first stores its id, then breaks out on null, so the throw after the block
    // reports exactly the view that was missing.
    missingId: {
      id = R.id.animation_view;
      // findChildViewById is generic and its result type is taken from the variable, so a view
      // with this id but another class would fail here with ClassCastException rather than a null.
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.animation_view_coin;
      LottieAnimationView animationViewCoin = ViewBindings.findChildViewById(rootView, id);
      if (animationViewCoin == null) {
        break missingId;
      }

      id = R.id.borderID;
      View borderID = ViewBindings.findChildViewById(rootView, id);
      if (borderID == null) {
        break missingId;
      }

      id = R.id.bottomLyt;
      LinearLayout bottomLyt = ViewBindings.findChildViewById(rootView, id);
      if (bottomLyt == null) {
        break missingId;
      }

      id = R.id.btnFinishCall;
      ImageButton btnFinishCall = ViewBindings.findChildViewById(rootView, id);
      if (btnFinishCall == null) {
        break missingId;
      }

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

      id = R.id.button_flipCamera;
      // Typed as AppCompatImageButton, so the view with this id must be that class or a subclass.
      AppCompatImageButton buttonFlipCamera = ViewBindings.findChildViewById(rootView, id);
      if (buttonFlipCamera == null) {
        break missingId;
      }

      id = R.id.button_gold;
      CallActionButtonGame buttonGold = ViewBindings.findChildViewById(rootView, id);
      if (buttonGold == null) {
        break missingId;
      }

      id = R.id.button_heart;
      CallActionButtonGame buttonHeart = ViewBindings.findChildViewById(rootView, id);
      if (buttonHeart == null) {
        break missingId;
      }

      id = R.id.callLayout;
      LinearLayout callLayout = ViewBindings.findChildViewById(rootView, id);
      if (callLayout == null) {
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

      // Not looked up: the lookup helper searches only the descendants of rootView, never rootView
      // itself. The root is taken directly, and id keeps R.id.circularProgressView until the next
      // step overwrites it, which is harmless because this step cannot fail.
      RelativeLayout fragmentOpponents = (RelativeLayout) rootView;

      id = R.id.layout_action_buttons;
      LinearLayout layoutActionButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionButtons == null) {
        break missingId;
      }

      id = R.id.localLayout;
      RelativeLayout localLayout = ViewBindings.findChildViewById(rootView, id);
      if (localLayout == null) {
        break missingId;
      }

      id = R.id.local_video_view;
      // Both surface views are required: a layout without either makes bind throw instead of
      // leaving the field null.
      QBRTCSurfaceView localVideoView = ViewBindings.findChildViewById(rootView, id);
      if (localVideoView == null) {
        break missingId;
      }

      id = R.id.micInfo;
      TextView micInfo = ViewBindings.findChildViewById(rootView, id);
      if (micInfo == null) {
        break missingId;
      }

      id = R.id.myAvatar;
      BIDAvatarGame myAvatar = ViewBindings.findChildViewById(rootView, id);
      if (myAvatar == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.opponentAvatar;
      // Lookup result must be a BIDAvatar, not the BIDAvatarGame class used for opponentAvtr just
      // below.
      BIDAvatar opponentAvatar = ViewBindings.findChildViewById(rootView, id);
      if (opponentAvatar == null) {
        break missingId;
      }

      id = R.id.opponentAvtr;
      BIDAvatarGame opponentAvtr = ViewBindings.findChildViewById(rootView, id);
      if (opponentAvtr == null) {
        break missingId;
      }

      id = R.id.opponentBio;
      TextView opponentBio = ViewBindings.findChildViewById(rootView, id);
      if (opponentBio == null) {
        break missingId;
      }

      id = R.id.opponentName;
      TextView opponentName = ViewBindings.findChildViewById(rootView, id);
      if (opponentName == null) {
        break missingId;
      }

      id = R.id.opponentNick;
      TextView opponentNick = ViewBindings.findChildViewById(rootView, id);
      if (opponentNick == null) {
        break missingId;
      }

      id = R.id.remote_video_view;
      QBRTCSurfaceView remoteVideoView = ViewBindings.findChildViewById(rootView, id);
      if (remoteVideoView == null) {
        break missingId;
      }

      id = R.id.speakerView;
      SpeakerView speakerView = ViewBindings.findChildViewById(rootView, id);
      if (speakerView == null) {
        break missingId;
      }

      id = R.id.toggle_camera;
      ToggleButton toggleCamera = ViewBindings.findChildViewById(rootView, id);
      if (toggleCamera == null) {
        break missingId;
      }

      id = R.id.toggle_mic;
      ToggleButton toggleMic = ViewBindings.findChildViewById(rootView, id);
      if (toggleMic == null) {
        break missingId;
      }

      id = R.id.txRemainingTime;
      // From here to the end the order only decides which id is reported when several are missing;
      // found views are not affected by order.
      TextView txRemainingTime = ViewBindings.findChildViewById(rootView, id);
      if (txRemainingTime == null) {
        break missingId;
      }

      id = R.id.videoOffView;
      LinearLayout videoOffView = ViewBindings.findChildViewById(rootView, id);
      if (videoOffView == null) {
        break missingId;
      }

      id = R.id.videoOffViewLocal;
      LinearLayout videoOffViewLocal = ViewBindings.findChildViewById(rootView, id);
      if (videoOffViewLocal == null) {
        break missingId;
      }

      id = R.id.viewCallCenter;
      CardView viewCallCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewCallCenter == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView is cast to RelativeLayout, and the same
      // reference fills both the root and fragmentOpponents slots.
      return new RandomVideoCallBinding((RelativeLayout) rootView, animationView, animationViewCoin,
          borderID, bottomLyt, btnFinishCall, buttonAddfriend, buttonDoubletime, buttonFlipCamera,
          buttonGold, buttonHeart, callLayout, callViewContainers, centerView,
          circularProgressView, fragmentOpponents, layoutActionButtons, localLayout, localVideoView,
          micInfo, myAvatar, nickname, opponentAvatar, opponentAvtr, opponentBio, opponentName,
          opponentNick, remoteVideoView, speakerView, toggleCamera, toggleMic, txRemainingTime,
          videoOffView, videoOffViewLocal, viewCallCenter);
    }
    // Example: if everything up to callLayout is found but callViewContainers is not, id is
    // R.id.callViewContainers here and the message ends with id/callViewContainers; no later view
    // is searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
