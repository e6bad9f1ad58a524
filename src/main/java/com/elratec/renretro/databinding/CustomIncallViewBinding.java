/*
 * Wraps the custom_incall_view layout, a large tree that mixes platform widgets, library views
 * such as Lottie and RippleBackground, and the app's own views, in one object of final fields.
 * Both inflate methods end in bind, which walks the required ids one at a time, stops at the first
 * that findViewById cannot resolve, and otherwise passes every view to the private constructor in
 * field order. Callers therefore get either an object whose fields are all non-null or an
 * exception naming one id; there is no partial result.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.elratec.renretro.R;
import com.elratec.renretro.ui.BIDCircularImageView;
import com.elratec.renretro.ui.BIDMainChannelView;
import com.elratec.renretro.ui.BIDProgressBar;
import com.elratec.renretro.ui.BIDSpeakerView;
import com.elratec.renretro.ui.BIDTextView;
import com.elratec.renretro.ui.CircularProgressBar;
import com.elratec.renretro.ui.ConnectingView;
import com.skyfishjy.library.RippleBackground;

public final class CustomIncallViewBinding implements ViewBinding {
  /**
   * The layout's top view; lytRoot holds the same reference under a second name.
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

  /**
   * Typed as the app's ConnectingView; a view of any other class under connectingContainer makes
   * the implicit cast in bind throw ClassCastException, so a mismatch surfaces at binding time.
   */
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
  public final BIDCircularImageView friendAvatar;

  @NonNull
  public final RelativeLayout friendCallContainer;

  @NonNull
  public final TextView friendLevel;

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

  /**
   * Never looked up: bind casts the root into this field, so lytRoot and getRoot() always refer to
   * the same view.
   */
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
  public final RippleBackground pulseViewBlue;

  @NonNull
  public final RippleBackground pulseViewGreen;

  /**
   * Typed as plain View, so any widget under this id is accepted and only its absence can fail.
   */
  @NonNull
  public final View removeScreen;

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

  /**
   * Parameters follow the field order; reordering one side without the other would compile
   * wherever types match and put views into the wrong fields, for example friendLevel and
   * friendName, which are both TextView.
   */
  private CustomIncallViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout addFriend, @NonNull LottieAnimationView animationView,
      @NonNull CardView btnFinishCall, @NonNull RelativeLayout centerView,
      @NonNull BIDMainChannelView channelView, @NonNull CircularProgressBar circularProgressView,
      @NonNull ConnectingView connectingContainer, @NonNull LinearLayout containerAddFriend,
      @NonNull LinearLayout containerDoubleTime, @NonNull BIDTextView doYouWantToBuy,
      @NonNull RelativeLayout doubleTime, @NonNull BIDCircularImageView friendAvatar,
      @NonNull RelativeLayout friendCallContainer, @NonNull TextView friendLevel,
      @NonNull TextView friendName, @NonNull RelativeLayout heartContainer,
      @NonNull ImageView heartImage, @NonNull LinearLayout heartTime, @NonNull ImageView imgCall,
      @NonNull LinearLayout lytButtons, @NonNull LinearLayout lytButtonsRoot,
      @NonNull LinearLayout lytPlus, @NonNull LinearLayout lytPlusRoot,
      @NonNull LinearLayout lytProgress, @NonNull RelativeLayout lytRoot,
      @NonNull ImageView oncallImgAddFriend, @NonNull ImageView oncallImgDoubleTime,
      @NonNull BIDTextView oncallTxAddFriend, @NonNull BIDTextView oncallTxDoubleTime,
      @NonNull RippleBackground pulseViewBlue, @NonNull RippleBackground pulseViewGreen,
      @NonNull View removeScreen, @NonNull BIDSpeakerView speakerView, @NonNull TextView txCall,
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
    this.friendLevel = friendLevel;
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
    this.pulseViewBlue = pulseViewBlue;
    this.pulseViewGreen = pulseViewGreen;
    this.removeScreen = removeScreen;
    this.speakerView = speakerView;
    this.txCall = txCall;
    this.txConnecting = txConnecting;
    this.txRemainingTime = txRemainingTime;
    this.viewCallCenter = viewCallCenter;
    this.viewProgressBar = viewProgressBar;
  }

  /**
   * Returns the instance stored at construction, the same one on every call.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomIncallViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Form for a detached tree; nothing is added to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomIncallViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps the returned view the layout's own root; passing the attach flag
    // through would make the inflater return the parent, and bind would then search and cast the
    // wrong view.
    View root = inflater.inflate(R.layout.custom_incall_view, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a view is missing the exception is thrown while the root
    // already sits inside parent.
    return bind(root);
  }

  @NonNull
  public static CustomIncallViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The labeled block stands in for a nested if per view: every failed check breaks to the same
    // two lines after the block, and a full pass never reaches them because it returns from
    // inside.
    missingId: {
      // id is reassigned before every lookup and never after it, so on a break it still holds the
      // id that just failed.
      id = R.id.addFriend;
      RelativeLayout addFriend = rootView.findViewById(id);
      if (addFriend == null) {
        break missingId;
      }

      id = dormedor.com.amr_adapter_prinerel.R.id.appName;
      // LottieAnimationView comes from the Lottie library; bind checks only that the view is
      // present and of this class, and sets up no animation.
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

      // The id name also appears in the friends info layout, but this lookup searches only the
      // subtree under rootView, so views from another inflated layout are not picked up.
      id = R.id.friend_avatar;
      BIDCircularImageView friendAvatar = rootView.findViewById(id);
      if (friendAvatar == null) {
        break missingId;
      }

      id = R.id.friend_call_container;
      RelativeLayout friendCallContainer = rootView.findViewById(id);
      if (friendCallContainer == null) {
        break missingId;
      }

      id = R.id.friend_level;
      TextView friendLevel = rootView.findViewById(id);
      if (friendLevel == null) {
        break missingId;
      }

      id = R.id.friend_name;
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

      // A cast of the root placed between lookups: a missing view from addFriend through
      // lytProgress is reported as missing, but if those all exist and the root is not a
      // RelativeLayout, ClassCastException is thrown before oncall_img_add_friend is checked.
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

      id = R.id.pulseViewBlue;
      // RippleBackground comes from the skyfishjy library; as with every typed lookup, a view of a
      // different class under this id throws ClassCastException at the assignment.
      RippleBackground pulseViewBlue = rootView.findViewById(id);
      if (pulseViewBlue == null) {
        break missingId;
      }

      id = R.id.pulseViewGreen;
      RippleBackground pulseViewGreen = rootView.findViewById(id);
      if (pulseViewGreen == null) {
        break missingId;
      }

      id = R.id.removeScreen;
      // No narrowing cast happens here, so only absence can fail this step.
      View removeScreen = rootView.findViewById(id);
      if (removeScreen == null) {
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
      // Last check; once it passes, every local handed to the constructor is non-null.
      BIDProgressBar viewProgressBar = rootView.findViewById(id);
      if (viewProgressBar == null) {
        break missingId;
      }

      // The root is cast again here, and this cannot fail because the same cast already succeeded
      // for lytRoot.
      return new CustomIncallViewBinding((RelativeLayout) rootView, addFriend, animationView,
          btnFinishCall, centerView, channelView, circularProgressView, connectingContainer,
          containerAddFriend, containerDoubleTime, doYouWantToBuy, doubleTime, friendAvatar,
          friendCallContainer, friendLevel, friendName, heartContainer, heartImage, heartTime,
          imgCall, lytButtons, lytButtonsRoot, lytPlus, lytPlusRoot, lytProgress, lytRoot,
          oncallImgAddFriend, oncallImgDoubleTime, oncallTxAddFriend, oncallTxDoubleTime,
          pulseViewBlue, pulseViewGreen, removeScreen, speakerView, txCall, txConnecting,
          txRemainingTime, viewCallCenter, viewProgressBar);
    }
    // Reached only by a break; getResourceName turns the int id into a package:type/entry name, so
    // a missing heart_time yields a message ending in id/heart_time.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so neither bind nor the inflate methods declare it, and
    // callers need no try block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
