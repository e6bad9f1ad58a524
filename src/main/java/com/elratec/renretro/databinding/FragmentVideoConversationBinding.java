/*
 * Binds the video-conversation fragment layout to typed references for the views it contains. The
 * `inflate` overloads build the view tree from `R.layout.fragment_video_conversation` and hand its
 * root to `bind`. `bind` looks up each required child by resource ID and fails with a
 * `NullPointerException` naming the first ID it cannot find. Only `bind` calls the private
 * constructor, and every field is final, so a binding never holds a partly resolved layout. The
 * root must be a `RelativeLayout`, because `bind` casts it twice.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.elratec.renretro.R;
import com.elratec.renretro.ui.newdesign.custom.SpeakerView;
import com.mackhartley.roundedprogressbar.RoundedProgressBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.quickblox.videochat.webrtc.view.QBRTCSurfaceView;

public final class FragmentVideoConversationBinding implements ViewBinding {
  /**
   * Holds the same object as `fragmentOpponents`: `bind` casts the one root view and passes it in
   * both constructor positions.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field is non-null once the object exists, because `bind` returns before
   * construction whenever a lookup yields null.
   */
  @NonNull
  public final RoundedImageView avatarv2;

  /**
   * Declared as plain `View`, so the layout may use any view class under this ID without changing
   * the binding.
   */
  @NonNull
  public final View borderID;

  @NonNull
  public final ImageButton btnFinishCall;

  @NonNull
  public final AppCompatImageButton buttonFlipCamera;

  @NonNull
  public final LinearLayout channelLyt;

  @NonNull
  public final LottieAnimationView coinSentAnim;

  @NonNull
  public final TextView connectionStatusLocal;

  @NonNull
  public final RelativeLayout containerBadge;

  @NonNull
  public final LinearLayout doubleBtnLyt;

  @NonNull
  public final TextView doubleTxt;

  /**
   * Declared as plain `View`, so any view class under `R.id.empty_stub` satisfies the lookup.
   */
  @NonNull
  public final View emptyStub;

  @NonNull
  public final RelativeLayout exc;

  /**
   * Not looked up by ID: `bind` assigns the root view itself here, so this and `getRoot()` return
   * the same instance.
   */
  @NonNull
  public final RelativeLayout fragmentOpponents;

  @NonNull
  public final TextView goldAmnt;

  @NonNull
  public final LinearLayout layoutActionButtons;

  @NonNull
  public final ImageView levelBadge;

  @NonNull
  public final TextView levelBar;

  @NonNull
  public final RoundedProgressBar linearProgress;

  @NonNull
  public final RelativeLayout localLayout;

  /**
   * Its lookup uses `R.id.local_video_view`. The snake_case resource name maps to this camelCase
   * field, so renaming either side means updating the matching line in `bind`.
   */
  @NonNull
  public final QBRTCSurfaceView localVideoView;

  @NonNull
  public final TextView micInfo;

  @NonNull
  public final ImageView myImg;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final ImageView opAvatarPremium;

  @NonNull
  public final RelativeLayout opContainerBadge;

  @NonNull
  public final TextView opLevelBar;

  @NonNull
  public final ImageView opponenetLBadge;

  @NonNull
  public final RoundedImageView opponentAvatar;

  @NonNull
  public final TextView opponentNick;

  @NonNull
  public final ImageView premiumImage;

  @NonNull
  public final QBRTCSurfaceView remoteVideoView;

  @NonNull
  public final RelativeLayout sencCoinLyt;

  @NonNull
  public final SpeakerView speakerView;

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

  /**
   * Only assigns and checks nothing. Its parameter order must match the argument list at the end
   * of `bind` exactly; two adjacent parameters of the same type swapped there would compile and
   * silently bind the wrong views.
   */
  private FragmentVideoConversationBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView avatarv2, @NonNull View borderID,
      @NonNull ImageButton btnFinishCall, @NonNull AppCompatImageButton buttonFlipCamera,
      @NonNull LinearLayout channelLyt, @NonNull LottieAnimationView coinSentAnim,
      @NonNull TextView connectionStatusLocal, @NonNull RelativeLayout containerBadge,
      @NonNull LinearLayout doubleBtnLyt, @NonNull TextView doubleTxt, @NonNull View emptyStub,
      @NonNull RelativeLayout exc, @NonNull RelativeLayout fragmentOpponents,
      @NonNull TextView goldAmnt, @NonNull LinearLayout layoutActionButtons,
      @NonNull ImageView levelBadge, @NonNull TextView levelBar,
      @NonNull RoundedProgressBar linearProgress, @NonNull RelativeLayout localLayout,
      @NonNull QBRTCSurfaceView localVideoView, @NonNull TextView micInfo, @NonNull ImageView myImg,
      @NonNull TextView nickname, @NonNull ImageView opAvatarPremium,
      @NonNull RelativeLayout opContainerBadge, @NonNull TextView opLevelBar,
      @NonNull ImageView opponenetLBadge, @NonNull RoundedImageView opponentAvatar,
      @NonNull TextView opponentNick, @NonNull ImageView premiumImage,
      @NonNull QBRTCSurfaceView remoteVideoView, @NonNull RelativeLayout sencCoinLyt,
      @NonNull SpeakerView speakerView, @NonNull ToggleButton toggleCamera,
      @NonNull ToggleButton toggleMic, @NonNull TextView txRemainingTime,
      @NonNull LinearLayout videoOffView, @NonNull LinearLayout videoOffViewLocal) {
    this.rootView = rootView;
    this.avatarv2 = avatarv2;
    this.borderID = borderID;
    this.btnFinishCall = btnFinishCall;
    this.buttonFlipCamera = buttonFlipCamera;
    this.channelLyt = channelLyt;
    this.coinSentAnim = coinSentAnim;
    this.connectionStatusLocal = connectionStatusLocal;
    this.containerBadge = containerBadge;
    this.doubleBtnLyt = doubleBtnLyt;
    this.doubleTxt = doubleTxt;
    this.emptyStub = emptyStub;
    this.exc = exc;
    this.fragmentOpponents = fragmentOpponents;
    this.goldAmnt = goldAmnt;
    this.layoutActionButtons = layoutActionButtons;
    this.levelBadge = levelBadge;
    this.levelBar = levelBar;
    this.linearProgress = linearProgress;
    this.localLayout = localLayout;
    this.localVideoView = localVideoView;
    this.micInfo = micInfo;
    this.myImg = myImg;
    this.nickname = nickname;
    this.opAvatarPremium = opAvatarPremium;
    this.opContainerBadge = opContainerBadge;
    this.opLevelBar = opLevelBar;
    this.opponenetLBadge = opponenetLBadge;
    this.opponentAvatar = opponentAvatar;
    this.opponentNick = opponentNick;
    this.premiumImage = premiumImage;
    this.remoteVideoView = remoteVideoView;
    this.sencCoinLyt = sencCoinLyt;
    this.speakerView = speakerView;
    this.toggleCamera = toggleCamera;
    this.toggleMic = toggleMic;
    this.txRemainingTime = txRemainingTime;
    this.videoOffView = videoOffView;
    this.videoOffViewLocal = videoOffViewLocal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Narrows the `ViewBinding` return type to `RelativeLayout`, so callers can use
    // layout-specific methods without a cast.
    return rootView;
  }

  @NonNull
  public static FragmentVideoConversationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // own layout_ attributes are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when the caller asks to attach.
    // `LayoutInflater.inflate` with attach true would return the parent instead of the layout
    // root, and `bind` needs the root. The parent is still used to generate the root's layout
    // params.
    View root = inflater.inflate(R.layout.fragment_video_conversation, parent, false);
    // Attaching is done by hand here, so passing true requires a non-null parent, because
    // `addView` is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any `addView`, so when a required view is missing the exception is thrown with
    // the root already added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentVideoConversationBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource ID.
    int id;
    // The labelled block is the only path to a successful return. Any `break missingId` skips the
    // constructor call and falls through to the code that builds the error message. Each step
    // stores its ID in `id` before the lookup, so `id` always names the view that failed. For
    // example, if `avatarv2` is found but `borderID` is not, `id` equals `R.id.borderID` at the
    // break and the message reports that name.
    missingId: {
      id = R.id.avatarv2;
      // `ViewBindings.findChildViewById` returns null when no child of `rootView` carries this ID;
      // the check right after turns that null into a break.
      RoundedImageView avatarv2 = ViewBindings.findChildViewById(rootView, id);
      if (avatarv2 == null) {
        break missingId;
      }

      id = R.id.borderID;
      View borderID = ViewBindings.findChildViewById(rootView, id);
      if (borderID == null) {
        break missingId;
      }

      id = R.id.btnFinishCall;
      ImageButton btnFinishCall = ViewBindings.findChildViewById(rootView, id);
      if (btnFinishCall == null) {
        break missingId;
      }

      // The resource is `button_flipCamera`, while the field is `buttonFlipCamera`; keep this ID
      // in step with the layout file, not with the field name.
      id = R.id.button_flipCamera;
      AppCompatImageButton buttonFlipCamera = ViewBindings.findChildViewById(rootView, id);
      if (buttonFlipCamera == null) {
        break missingId;
      }

      id = R.id.channelLyt;
      LinearLayout channelLyt = ViewBindings.findChildViewById(rootView, id);
      if (channelLyt == null) {
        break missingId;
      }

      id = R.id.coinSentAnim;
      LottieAnimationView coinSentAnim = ViewBindings.findChildViewById(rootView, id);
      if (coinSentAnim == null) {
        break missingId;
      }

      id = R.id.connection_status_local;
      TextView connectionStatusLocal = ViewBindings.findChildViewById(rootView, id);
      if (connectionStatusLocal == null) {
        break missingId;
      }

      id = R.id.container_badge;
      RelativeLayout containerBadge = ViewBindings.findChildViewById(rootView, id);
      if (containerBadge == null) {
        break missingId;
      }

      id = R.id.doubleBtnLyt;
      LinearLayout doubleBtnLyt = ViewBindings.findChildViewById(rootView, id);
      if (doubleBtnLyt == null) {
        break missingId;
      }

      id = R.id.doubleTxt;
      TextView doubleTxt = ViewBindings.findChildViewById(rootView, id);
      if (doubleTxt == null) {
        break missingId;
      }

      id = R.id.empty_stub;
      View emptyStub = ViewBindings.findChildViewById(rootView, id);
      if (emptyStub == null) {
        break missingId;
      }

      id = R.id.exc;
      RelativeLayout exc = ViewBindings.findChildViewById(rootView, id);
      if (exc == null) {
        break missingId;
      }

      // No ID lookup: the root itself fills this slot. The cast throws `ClassCastException` if the
      // root is not a `RelativeLayout`. Because it sits after the first twelve lookups, a missing
      // view among those is reported first, before a wrong root type is noticed.
      RelativeLayout fragmentOpponents = (RelativeLayout) rootView;

      id = R.id.goldAmnt;
      TextView goldAmnt = ViewBindings.findChildViewById(rootView, id);
      if (goldAmnt == null) {
        break missingId;
      }

      id = R.id.layout_action_buttons;
      LinearLayout layoutActionButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionButtons == null) {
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

      id = R.id.linearProgress;
      RoundedProgressBar linearProgress = ViewBindings.findChildViewById(rootView, id);
      if (linearProgress == null) {
        break missingId;
      }

      id = R.id.localLayout;
      RelativeLayout localLayout = ViewBindings.findChildViewById(rootView, id);
      if (localLayout == null) {
        break missingId;
      }

      // Both video surfaces come from the QuickBlox WebRTC library and are found by ID like the
      // other views. A layout that swaps in another view class under this ID fails at the
      // assignment with a `ClassCastException`, not a null.
      id = R.id.local_video_view;
      QBRTCSurfaceView localVideoView = ViewBindings.findChildViewById(rootView, id);
      if (localVideoView == null) {
        break missingId;
      }

      id = R.id.micInfo;
      TextView micInfo = ViewBindings.findChildViewById(rootView, id);
      if (micInfo == null) {
        break missingId;
      }

      id = R.id.myImg;
      ImageView myImg = ViewBindings.findChildViewById(rootView, id);
      if (myImg == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.opAvatar_premium;
      ImageView opAvatarPremium = ViewBindings.findChildViewById(rootView, id);
      if (opAvatarPremium == null) {
        break missingId;
      }

      id = R.id.op_containerBadge;
      RelativeLayout opContainerBadge = ViewBindings.findChildViewById(rootView, id);
      if (opContainerBadge == null) {
        break missingId;
      }

      id = R.id.opLevel_bar;
      TextView opLevelBar = ViewBindings.findChildViewById(rootView, id);
      if (opLevelBar == null) {
        break missingId;
      }

      id = R.id.opponenet_lBadge;
      ImageView opponenetLBadge = ViewBindings.findChildViewById(rootView, id);
      if (opponenetLBadge == null) {
        break missingId;
      }

      id = R.id.opponentAvatar;
      RoundedImageView opponentAvatar = ViewBindings.findChildViewById(rootView, id);
      if (opponentAvatar == null) {
        break missingId;
      }

      id = R.id.opponentNick;
      TextView opponentNick = ViewBindings.findChildViewById(rootView, id);
      if (opponentNick == null) {
        break missingId;
      }

      id = R.id.premiumImage;
      ImageView premiumImage = ViewBindings.findChildViewById(rootView, id);
      if (premiumImage == null) {
        break missingId;
      }

      id = R.id.remote_video_view;
      QBRTCSurfaceView remoteVideoView = ViewBindings.findChildViewById(rootView, id);
      if (remoteVideoView == null) {
        break missingId;
      }

      id = R.id.sencCoinLyt;
      RelativeLayout sencCoinLyt = ViewBindings.findChildViewById(rootView, id);
      if (sencCoinLyt == null) {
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

      // Reached only after all 37 ID lookups returned non-null. The root is cast again here for
      // the `rootView` parameter, so it appears twice in the argument list.
      return new FragmentVideoConversationBinding((RelativeLayout) rootView, avatarv2, borderID,
          btnFinishCall, buttonFlipCamera, channelLyt, coinSentAnim, connectionStatusLocal,
          containerBadge, doubleBtnLyt, doubleTxt, emptyStub, exc, fragmentOpponents, goldAmnt,
          layoutActionButtons, levelBadge, levelBar, linearProgress, localLayout, localVideoView,
          micInfo, myImg, nickname, opAvatarPremium, opContainerBadge, opLevelBar, opponenetLBadge,
          opponentAvatar, opponentNick, premiumImage, remoteVideoView, sencCoinLyt, speakerView,
          toggleCamera, toggleMic, txRemainingTime, videoOffView, videoOffViewLocal);
    }
    // Turns the numeric ID left by the failed step into its resource name, so the message shows a
    // readable entry instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout that lacks a view this binding requires; both `inflate` overloads pass it
    // straight to their caller without catching it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
