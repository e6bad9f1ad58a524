/*
 * Holds references to the views that the waiting-message layout exposes, so callers reach them
 * through fields instead of repeated lookups. Callers either inflate the layout through one of the
 * two inflate methods, which both end in bind, or hand an existing root view to bind directly.
 * bind looks up twenty-four child views in a fixed order. It stops at the first one that is absent
 * and throws with that view's resource name; otherwise it passes all of them to the private
 * constructor. Once built, an instance only hands out these same view objects and keeps no other
 * state.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.elratec.renretro.R;
import com.elratec.renretro.ScrollViewText;
import com.elratec.renretro.countdownlibrary.EasyCountDownTextview;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Every field is final and set once from bind, so a binding stays tied to the view tree it was
 * built from; inflating again yields a separate binding.
 */
public final class FragmentWaitingMessageBinding implements ViewBinding {
  /**
   * Top of the inflated tree; each public view field below was found by searching beneath this
   * view, so all of them belong to the same tree.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView animLottie;

  @NonNull
  public final ImageView bannerIcon;

  @NonNull
  public final LinearLayout campaignBanner;

  @NonNull
  public final LinearLayout channelLyt;

  @NonNull
  public final ScrollViewText channelName;

  @NonNull
  public final RelativeLayout containerGoldAmount;

  @NonNull
  public final LinearLayout containerLimits;

  @NonNull
  public final LinearLayout containerSwitch;

  /**
   * Typed with the app's own countdown view class; bind's typed assignment requires the layout to
   * declare this id with that class.
   */
  @NonNull
  public final EasyCountDownTextview easyCountDownTextview;

  @NonNull
  public final TextView limitAddDoubletime;

  @NonNull
  public final TextView limitAddFriend;

  @NonNull
  public final LinearLayout limitContainer;

  @NonNull
  public final TextView limitGold;

  @NonNull
  public final AppCompatTextView limitPass;

  @NonNull
  public final CircularProgressIndicator loadingProgress;

  @NonNull
  public final LinearLayout lytPlus;

  @NonNull
  public final LinearLayout lytPlusRoot;

  @NonNull
  public final RelativeLayout mainCallLyt;

  @NonNull
  public final RoundedImageView myCallCircle;

  /**
   * myCallLottie and myGameLottie share the LottieAnimationView type with animLottie, but each one
   * is a separate view resolved from its own id.
   */
  @NonNull
  public final LottieAnimationView myCallLottie;

  @NonNull
  public final LottieAnimationView myGameLottie;

  @NonNull
  public final AppCompatImageView startIcon;

  @NonNull
  public final SwitchCompat switchx;

  @NonNull
  public final TextView textTime;

  /**
   * Private, so bind is the only way to create an instance, which ensures no field is null; it
   * stores the views it is given without checking them again.
   */
  private FragmentWaitingMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animLottie, @NonNull ImageView bannerIcon,
      @NonNull LinearLayout campaignBanner, @NonNull LinearLayout channelLyt,
      @NonNull ScrollViewText channelName, @NonNull RelativeLayout containerGoldAmount,
      @NonNull LinearLayout containerLimits, @NonNull LinearLayout containerSwitch,
      @NonNull EasyCountDownTextview easyCountDownTextview, @NonNull TextView limitAddDoubletime,
      @NonNull TextView limitAddFriend, @NonNull LinearLayout limitContainer,
      @NonNull TextView limitGold, @NonNull AppCompatTextView limitPass,
      @NonNull CircularProgressIndicator loadingProgress, @NonNull LinearLayout lytPlus,
      @NonNull LinearLayout lytPlusRoot, @NonNull RelativeLayout mainCallLyt,
      @NonNull RoundedImageView myCallCircle, @NonNull LottieAnimationView myCallLottie,
      @NonNull LottieAnimationView myGameLottie, @NonNull AppCompatImageView startIcon,
      @NonNull SwitchCompat switchx, @NonNull TextView textTime) {
    this.rootView = rootView;
    this.animLottie = animLottie;
    this.bannerIcon = bannerIcon;
    this.campaignBanner = campaignBanner;
    this.channelLyt = channelLyt;
    this.channelName = channelName;
    this.containerGoldAmount = containerGoldAmount;
    this.containerLimits = containerLimits;
    this.containerSwitch = containerSwitch;
    this.easyCountDownTextview = easyCountDownTextview;
    this.limitAddDoubletime = limitAddDoubletime;
    this.limitAddFriend = limitAddFriend;
    this.limitContainer = limitContainer;
    this.limitGold = limitGold;
    this.limitPass = limitPass;
    this.loadingProgress = loadingProgress;
    this.lytPlus = lytPlus;
    this.lytPlusRoot = lytPlusRoot;
    this.mainCallLyt = mainCallLyt;
    this.myCallCircle = myCallCircle;
    this.myCallLottie = myCallLottie;
    this.myGameLottie = myGameLottie;
    this.startIcon = startIcon;
    this.switchx = switchx;
    this.textTime = textTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that was passed to bind, typed more narrowly than the View
    // that ViewBinding declares.
    return rootView;
  }

  @NonNull
  public static FragmentWaitingMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, and the caller must attach
    // getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWaitingMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true, so parent only supplies layout params and
    // this call returns the layout's own root rather than parent; attaching happens separately
    // below.
    View root = inflater.inflate(R.layout.fragment_waiting_message, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing view makes this throw while the root is already a
    // child of parent.
    return bind(root);
  }

  /**
   * Accepts any view built from this layout, including one inflated elsewhere. Lookups run in
   * field order and the first null ends the labeled block, so only the first missing view is
   * reported. Example: if switchx is absent, the twenty-two lookups before it succeed, id holds
   * R.id.switchx at the break, and the message names that id.
   */
  @NonNull
  public static FragmentWaitingMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out of this label skips the constructor call and drops to the error path with id
    // still holding the last id tried.
    missingId: {
      id = R.id.animLottie;
      // findChildViewById searches the views below rootView and returns the match cast to the
      // declared local type; if the layout gives this id a different view class, the assignment
      // throws ClassCastException rather than the missing-view error.
      LottieAnimationView animLottie = ViewBindings.findChildViewById(rootView, id);
      if (animLottie == null) {
        break missingId;
      }

      id = R.id.bannerIcon;
      ImageView bannerIcon = ViewBindings.findChildViewById(rootView, id);
      if (bannerIcon == null) {
        break missingId;
      }

      // Resource ids keep their snake_case names, as in R.id.campaign_banner, while the fields are
      // camelCase; the error message quotes the resource name, not the field name.
      id = R.id.campaign_banner;
      LinearLayout campaignBanner = ViewBindings.findChildViewById(rootView, id);
      if (campaignBanner == null) {
        break missingId;
      }

      id = R.id.channelLyt;
      LinearLayout channelLyt = ViewBindings.findChildViewById(rootView, id);
      if (channelLyt == null) {
        break missingId;
      }

      id = R.id.channelName;
      ScrollViewText channelName = ViewBindings.findChildViewById(rootView, id);
      if (channelName == null) {
        break missingId;
      }

      id = R.id.containerGoldAmount;
      RelativeLayout containerGoldAmount = ViewBindings.findChildViewById(rootView, id);
      if (containerGoldAmount == null) {
        break missingId;
      }

      id = R.id.containerLimits;
      LinearLayout containerLimits = ViewBindings.findChildViewById(rootView, id);
      if (containerLimits == null) {
        break missingId;
      }

      id = R.id.containerSwitch;
      LinearLayout containerSwitch = ViewBindings.findChildViewById(rootView, id);
      if (containerSwitch == null) {
        break missingId;
      }

      id = R.id.easyCountDownTextview;
      EasyCountDownTextview easyCountDownTextview = ViewBindings.findChildViewById(rootView, id);
      if (easyCountDownTextview == null) {
        break missingId;
      }

      id = R.id.limit_add_doubletime;
      TextView limitAddDoubletime = ViewBindings.findChildViewById(rootView, id);
      if (limitAddDoubletime == null) {
        break missingId;
      }

      id = R.id.limit_add_friend;
      TextView limitAddFriend = ViewBindings.findChildViewById(rootView, id);
      if (limitAddFriend == null) {
        break missingId;
      }

      id = R.id.limitContainer;
      LinearLayout limitContainer = ViewBindings.findChildViewById(rootView, id);
      if (limitContainer == null) {
        break missingId;
      }

      id = R.id.limit_gold;
      TextView limitGold = ViewBindings.findChildViewById(rootView, id);
      if (limitGold == null) {
        break missingId;
      }

      id = R.id.limit_pass;
      AppCompatTextView limitPass = ViewBindings.findChildViewById(rootView, id);
      if (limitPass == null) {
        break missingId;
      }

      id = R.id.loadingProgress;
      CircularProgressIndicator loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.lytPlus;
      LinearLayout lytPlus = ViewBindings.findChildViewById(rootView, id);
      if (lytPlus == null) {
        break missingId;
      }

      id = R.id.lytPlusRoot;
      LinearLayout lytPlusRoot = ViewBindings.findChildViewById(rootView, id);
      if (lytPlusRoot == null) {
        break missingId;
      }

      id = R.id.mainCallLyt;
      RelativeLayout mainCallLyt = ViewBindings.findChildViewById(rootView, id);
      if (mainCallLyt == null) {
        break missingId;
      }

      id = R.id.myCallCircle;
      RoundedImageView myCallCircle = ViewBindings.findChildViewById(rootView, id);
      if (myCallCircle == null) {
        break missingId;
      }

      id = R.id.myCallLottie;
      LottieAnimationView myCallLottie = ViewBindings.findChildViewById(rootView, id);
      if (myCallLottie == null) {
        break missingId;
      }

      id = R.id.myGameLottie;
      LottieAnimationView myGameLottie = ViewBindings.findChildViewById(rootView, id);
      if (myGameLottie == null) {
        break missingId;
      }

      id = R.id.start_icon;
      AppCompatImageView startIcon = ViewBindings.findChildViewById(rootView, id);
      if (startIcon == null) {
        break missingId;
      }

      id = R.id.switchx;
      SwitchCompat switchx = ViewBindings.findChildViewById(rootView, id);
      if (switchx == null) {
        break missingId;
      }

      id = R.id.textTime;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a RelativeLayout, and it runs only after all
      // twenty-four lookups have succeeded.
      return new FragmentWaitingMessageBinding((RelativeLayout) rootView, animLottie, bannerIcon,
          campaignBanner, channelLyt, channelName, containerGoldAmount, containerLimits,
          containerSwitch, easyCountDownTextview, limitAddDoubletime, limitAddFriend, limitContainer,
          limitGold, limitPass, loadingProgress, lytPlus, lytPlusRoot, mainCallLyt, myCallCircle,
          myCallLottie, myGameLottie, startIcon, switchx, textTime);
    }
    // getResourceName gives the full package:type/entry form of the id, so the message points to
    // the exact layout id that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with empty fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
