/*
 * Binds the fragment_outgoingcall layout. Its LinearLayout root holds an image, channel and boost
 * containers, two Lottie animation views, a RelativeLayout and several text views. inflate
 * produces the view tree and hands it to bind, which resolves nine children by id and builds the
 * binding only once every one is found. The lytRoot field is not looked up: it is the root itself,
 * so lytRoot and getRoot() return the same view. A missing child ends binding with a
 * NullPointerException naming its resource.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.elratec.renretro.R;
import com.elratec.renretro.ScrollViewText;
import com.elratec.renretro.ui.BIDTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class FragmentOutgoingcallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView avatarChange;

  @NonNull
  public final LinearLayout boostLyt;

  @NonNull
  public final TextView boostTxt;

  @NonNull
  public final LinearLayout channelLyt;

  @NonNull
  public final ScrollViewText channelName;

  @NonNull
  public final LottieAnimationView lottieBoost;

  /**
   * Same object as rootView, typed LinearLayout. bind fills it by casting the root rather than by
   * searching for a child.
   */
  @NonNull
  public final LinearLayout lytRoot;

  @NonNull
  public final RelativeLayout mainCallLyt;

  @NonNull
  public final LottieAnimationView myCallLottie;

  @NonNull
  public final BIDTextView outgoingcallTexts;

  private FragmentOutgoingcallBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView avatarChange, @NonNull LinearLayout boostLyt,
      @NonNull TextView boostTxt, @NonNull LinearLayout channelLyt,
      @NonNull ScrollViewText channelName, @NonNull LottieAnimationView lottieBoost,
      @NonNull LinearLayout lytRoot, @NonNull RelativeLayout mainCallLyt,
      @NonNull LottieAnimationView myCallLottie, @NonNull BIDTextView outgoingcallTexts) {
    this.rootView = rootView;
    this.avatarChange = avatarChange;
    this.boostLyt = boostLyt;
    this.boostTxt = boostTxt;
    this.channelLyt = channelLyt;
    this.channelName = channelName;
    this.lottieBoost = lottieBoost;
    this.lytRoot = lytRoot;
    this.mainCallLyt = mainCallLyt;
    this.myCallLottie = myCallLottie;
    this.outgoingcallTexts = outgoingcallTexts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOutgoingcallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOutgoingcallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to shape the layout params here; attaching it, if requested, happens
    // in the next step.
    View root = inflater.inflate(R.layout.fragment_outgoingcall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOutgoingcallBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups follow field order, and the first failure wins. If both boostTxt and myCallLottie
    // are missing, the boostTxt check runs first, so only its id reaches the error message.
    missingId: {
      id = R.id.avatar_change;
      RoundedImageView avatarChange = ViewBindings.findChildViewById(rootView, id);
      if (avatarChange == null) {
        break missingId;
      }

      id = R.id.boostLyt;
      LinearLayout boostLyt = ViewBindings.findChildViewById(rootView, id);
      if (boostLyt == null) {
        break missingId;
      }

      id = R.id.boostTxt;
      TextView boostTxt = ViewBindings.findChildViewById(rootView, id);
      if (boostTxt == null) {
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

      id = R.id.lottieBoost;
      LottieAnimationView lottieBoost = ViewBindings.findChildViewById(rootView, id);
      if (lottieBoost == null) {
        break missingId;
      }

      // lytRoot is the root itself, so it needs no id lookup or null check. The cast throws
      // ClassCastException when the root is not a LinearLayout, before the remaining lookups run.
      LinearLayout lytRoot = (LinearLayout) rootView;

      id = R.id.mainCallLyt;
      RelativeLayout mainCallLyt = ViewBindings.findChildViewById(rootView, id);
      if (mainCallLyt == null) {
        break missingId;
      }

      id = R.id.myCallLottie;
      LottieAnimationView myCallLottie = ViewBindings.findChildViewById(rootView, id);
      if (myCallLottie == null) {
        break missingId;
      }

      id = R.id.outgoingcall_texts;
      BIDTextView outgoingcallTexts = ViewBindings.findChildViewById(rootView, id);
      if (outgoingcallTexts == null) {
        break missingId;
      }

      // rootView and lytRoot are the same cast view, passed twice: once as the private root and
      // once as the public field.
      return new FragmentOutgoingcallBinding((LinearLayout) rootView, avatarChange, boostLyt,
          boostTxt, channelLyt, channelName, lottieBoost, lytRoot, mainCallLyt, myCallLottie,
          outgoingcallTexts);
    }
    // Example: with mainCallLyt absent, id holds R.id.mainCallLyt. The message then ends with that
    // id's qualified resource name, whose entry part is mainCallLyt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
