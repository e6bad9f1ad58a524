/*
 * Binds the views of the fragment_waiting_call layout to typed final fields, so callers reach each
 * child view without calling findViewById. Callers either inflate the layout through one of the
 * inflate methods, which hand the new view tree to bind, or call bind directly on a tree they
 * already have. bind looks up every required child by resource id in a fixed order and fails on
 * the first one it cannot find. The result is built only once all lookups succeed, so a finished
 * binding never holds a null view.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.elratec.renretro.navigationtabbar.NavigationTabBar;
import com.elratec.renretro.ui.BIDTextView;
import com.elratec.renretro.ui.newdesign.custom.BIDSpeakersView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class FragmentWaitingCallBinding implements ViewBinding {
  /**
   * Top view of the bound tree, returned by getRoot; it is the same object that bind also stores
   * in lytRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bannerIcon;

  /**
   * Declared as a NavigationTabBar, so code using it gets that class's API and not a switch
   * widget's API, whatever the id suggests.
   */
  @NonNull
  public final NavigationTabBar boostSwitch;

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
  public final FrameLayout containerSale;

  @NonNull
  public final LinearLayout containerSwitch;

  @NonNull
  public final TextView descriptionMaintenance;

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
  public final LinearLayout lytBoost;

  @NonNull
  public final LinearLayout lytButtonsRoot;

  @NonNull
  public final LinearLayout lytPlus;

  @NonNull
  public final LinearLayout lytPlusRoot;

  /**
   * Not looked up by id: bind fills it by casting the root view, so it always refers to the same
   * object as rootView.
   */
  @NonNull
  public final RelativeLayout lytRoot;

  @NonNull
  public final RelativeLayout mainCallLyt;

  @NonNull
  public final LinearLayout maintenanceLayout;

  @NonNull
  public final RoundedImageView myCallCircle;

  @NonNull
  public final LottieAnimationView myCallLottie;

  @NonNull
  public final LottieAnimationView myGameLottie;

  @NonNull
  public final BIDTextView outgoingcallTexts;

  @NonNull
  public final LinearLayout secondChanceVideo;

  @NonNull
  public final LinearLayout secondChanceVoice;

  @NonNull
  public final BIDSpeakersView speakerView;

  @NonNull
  public final AppCompatImageView startIcon;

  /**
   * This is the only SwitchCompat field; its checked state stays on the widget and is not copied
   * into the binding.
   */
  @NonNull
  public final SwitchCompat switchx;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final TextView titleMaintenance;

  @NonNull
  public final LottieAnimationView videocallLottie;

  /**
   * Private, so bind is the only way to get an instance. It stores each argument unchanged, which
   * means any later change to these views affects the live layout. The argument order must match
   * the field order that bind uses when it calls this constructor.
   */
  private FragmentWaitingCallBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bannerIcon,
      @NonNull NavigationTabBar boostSwitch, @NonNull LinearLayout campaignBanner,
      @NonNull LinearLayout channelLyt, @NonNull ScrollViewText channelName,
      @NonNull RelativeLayout containerGoldAmount, @NonNull LinearLayout containerLimits,
      @NonNull FrameLayout containerSale, @NonNull LinearLayout containerSwitch,
      @NonNull TextView descriptionMaintenance, @NonNull EasyCountDownTextview easyCountDownTextview,
      @NonNull TextView limitAddDoubletime, @NonNull TextView limitAddFriend,
      @NonNull LinearLayout limitContainer, @NonNull TextView limitGold,
      @NonNull AppCompatTextView limitPass, @NonNull LinearLayout lytBoost,
      @NonNull LinearLayout lytButtonsRoot, @NonNull LinearLayout lytPlus,
      @NonNull LinearLayout lytPlusRoot, @NonNull RelativeLayout lytRoot,
      @NonNull RelativeLayout mainCallLyt, @NonNull LinearLayout maintenanceLayout,
      @NonNull RoundedImageView myCallCircle, @NonNull LottieAnimationView myCallLottie,
      @NonNull LottieAnimationView myGameLottie, @NonNull BIDTextView outgoingcallTexts,
      @NonNull LinearLayout secondChanceVideo, @NonNull LinearLayout secondChanceVoice,
      @NonNull BIDSpeakersView speakerView, @NonNull AppCompatImageView startIcon,
      @NonNull SwitchCompat switchx, @NonNull TextView textTime,
      @NonNull TextView titleMaintenance, @NonNull LottieAnimationView videocallLottie) {
    this.rootView = rootView;
    this.bannerIcon = bannerIcon;
    this.boostSwitch = boostSwitch;
    this.campaignBanner = campaignBanner;
    this.channelLyt = channelLyt;
    this.channelName = channelName;
    this.containerGoldAmount = containerGoldAmount;
    this.containerLimits = containerLimits;
    this.containerSale = containerSale;
    this.containerSwitch = containerSwitch;
    this.descriptionMaintenance = descriptionMaintenance;
    this.easyCountDownTextview = easyCountDownTextview;
    this.limitAddDoubletime = limitAddDoubletime;
    this.limitAddFriend = limitAddFriend;
    this.limitContainer = limitContainer;
    this.limitGold = limitGold;
    this.limitPass = limitPass;
    this.lytBoost = lytBoost;
    this.lytButtonsRoot = lytButtonsRoot;
    this.lytPlus = lytPlus;
    this.lytPlusRoot = lytPlusRoot;
    this.lytRoot = lytRoot;
    this.mainCallLyt = mainCallLyt;
    this.maintenanceLayout = maintenanceLayout;
    this.myCallCircle = myCallCircle;
    this.myCallLottie = myCallLottie;
    this.myGameLottie = myGameLottie;
    this.outgoingcallTexts = outgoingcallTexts;
    this.secondChanceVideo = secondChanceVideo;
    this.secondChanceVoice = secondChanceVoice;
    this.speakerView = speakerView;
    this.startIcon = startIcon;
    this.switchx = switchx;
    this.textTime = textTime;
    this.titleMaintenance = titleMaintenance;
    this.videocallLottie = videocallLottie;
  }

  /**
   * Meets the ViewBinding contract by returning the top view of the layout, typed as
   * RelativeLayout because bind casts the root to that class. A fragment usually returns this view
   * from onCreateView.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach. Because no parent is given, the root's layout_*
   * attributes have no parent to produce LayoutParams, so the caller must set its own params if it
   * adds the view later.
   */
  @NonNull
  public static FragmentWaitingCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater but attachment is always false there. This lets the
   * parent produce LayoutParams from the root's layout_* attributes while the method keeps control
   * of the add. If attachToParent is true, parent must be non-null, because addView is called on
   * it directly.
   */
  @NonNull
  public static FragmentWaitingCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching means inflate returns the layout's own root, not the parent, so
    // bind receives the tree it expects.
    View root = inflater.inflate(R.layout.fragment_waiting_call, parent, false);
    if (attachToParent) {
      // Attaching happens before bind. A missing view therefore throws after the tree is already
      // in the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout, for example one inflated elsewhere. The layout
   * root must be a RelativeLayout, and every listed id must appear somewhere below it. Otherwise
   * the method throws and returns nothing.
   */
  @NonNull
  public static FragmentWaitingCallBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its resource id for the error message.
    int id;
    // A labeled block stands in for an error path. Each lookup first sets id and then searches, so
    // a break leaves id holding the id of the view that failed. Control then goes to the throw
    // after the block, and the success path returns from inside it. For example, if
    // campaign_banner is missing, bannerIcon and boostSwitch are found, the third break fires, and
    // the error names campaign_banner. Later views are never searched.
    missingId: {
      id = R.id.bannerIcon;
      // ViewBindings.findChildViewById searches the descendants of rootView and returns null
      // instead of throwing when no view has the id. The generic return type is inferred from the
      // local variable, so a view with the right id but the wrong class throws ClassCastException
      // here and is not reported as missing.
      ImageView bannerIcon = ViewBindings.findChildViewById(rootView, id);
      if (bannerIcon == null) {
        break missingId;
      }

      id = R.id.boostSwitch;
      NavigationTabBar boostSwitch = ViewBindings.findChildViewById(rootView, id);
      if (boostSwitch == null) {
        break missingId;
      }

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

      id = R.id.container_sale;
      FrameLayout containerSale = ViewBindings.findChildViewById(rootView, id);
      if (containerSale == null) {
        break missingId;
      }

      id = R.id.containerSwitch;
      LinearLayout containerSwitch = ViewBindings.findChildViewById(rootView, id);
      if (containerSwitch == null) {
        break missingId;
      }

      id = R.id.descriptionMaintenance;
      TextView descriptionMaintenance = ViewBindings.findChildViewById(rootView, id);
      if (descriptionMaintenance == null) {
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

      id = R.id.lytBoost;
      LinearLayout lytBoost = ViewBindings.findChildViewById(rootView, id);
      if (lytBoost == null) {
        break missingId;
      }

      id = R.id.lytButtonsRoot;
      LinearLayout lytButtonsRoot = ViewBindings.findChildViewById(rootView, id);
      if (lytButtonsRoot == null) {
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

      // The root is cast in place rather than looked up by id. The cast sits between lookups, so
      // if the root is not a RelativeLayout and every earlier view was found, the failure is a
      // ClassCastException here and not the missing-view error.
      RelativeLayout lytRoot = (RelativeLayout) rootView;

      id = R.id.mainCallLyt;
      RelativeLayout mainCallLyt = ViewBindings.findChildViewById(rootView, id);
      if (mainCallLyt == null) {
        break missingId;
      }

      id = R.id.maintenanceLayout;
      LinearLayout maintenanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceLayout == null) {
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

      id = R.id.outgoingcall_texts;
      BIDTextView outgoingcallTexts = ViewBindings.findChildViewById(rootView, id);
      if (outgoingcallTexts == null) {
        break missingId;
      }

      id = R.id.secondChanceVideo;
      LinearLayout secondChanceVideo = ViewBindings.findChildViewById(rootView, id);
      if (secondChanceVideo == null) {
        break missingId;
      }

      id = R.id.secondChanceVoice;
      LinearLayout secondChanceVoice = ViewBindings.findChildViewById(rootView, id);
      if (secondChanceVoice == null) {
        break missingId;
      }

      id = R.id.speakerView;
      BIDSpeakersView speakerView = ViewBindings.findChildViewById(rootView, id);
      if (speakerView == null) {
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

      id = R.id.titleMaintenance;
      TextView titleMaintenance = ViewBindings.findChildViewById(rootView, id);
      if (titleMaintenance == null) {
        break missingId;
      }

      id = R.id.videocallLottie;
      LottieAnimationView videocallLottie = ViewBindings.findChildViewById(rootView, id);
      if (videocallLottie == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field, and lytRoot is passed as well, so
      // two fields refer to one view. Reordering these arguments would silently put views into the
      // wrong fields wherever adjacent parameters share a type, such as the many LinearLayout
      // ones.
      return new FragmentWaitingCallBinding((RelativeLayout) rootView, bannerIcon, boostSwitch,
          campaignBanner, channelLyt, channelName, containerGoldAmount, containerLimits,
          containerSale, containerSwitch, descriptionMaintenance, easyCountDownTextview,
          limitAddDoubletime, limitAddFriend, limitContainer, limitGold, limitPass, lytBoost,
          lytButtonsRoot, lytPlus, lytPlusRoot, lytRoot, mainCallLyt, maintenanceLayout, myCallCircle,
          myCallLottie, myGameLottie, outgoingcallTexts, secondChanceVideo, secondChanceVoice,
          speakerView, startIcon, switchx, textTime, titleMaintenance, videocallLottie);
    }
    // Reached only through a break, so id holds a real id from this layout. getResourceName turns
    // it into the package:type/entry form, which is easier to read in a crash log than the raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown rather than returning null, so a caller never gets a partly
    // bound instance. Code that may receive a different layout must catch this or check the tree
    // first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
