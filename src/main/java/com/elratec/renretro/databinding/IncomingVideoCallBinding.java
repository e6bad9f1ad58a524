/*
 * Holds the views of the incoming_video_call layout: two accept cards (acceptVideo and
 * acceptVoice), the avatar, nickname, level views and premium icon, a dismiss icon, a title and a
 * message. inflate creates the tree and hands its root to bind, which resolves all eleven children
 * one after another before building the object. Any child that is not found stops the process with
 * a NullPointerException naming its id. So a binding that exists always has every field set.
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
import androidx.viewbinding.ViewBindings;

import com.elratec.renretro.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class IncomingVideoCallBinding implements ViewBinding {
  /**
   * Root of the tree and the value getRoot returns; every other field is a view found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView acceptVideo;

  @NonNull
  public final CardView acceptVoice;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final RelativeLayout containerBadge;

  @NonNull
  public final ImageView dismiss;

  @NonNull
  public final ImageView levelBadge;

  @NonNull
  public final TextView levelBar;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final ImageView premium;

  @NonNull
  public final TextView title;

  /**
   * Private constructor; bind is the only caller, and it passes views it has already checked, in
   * the same order as the lookups.
   */
  private IncomingVideoCallBinding(@NonNull LinearLayout rootView, @NonNull CardView acceptVideo,
      @NonNull CardView acceptVoice, @NonNull RoundedImageView avatar,
      @NonNull RelativeLayout containerBadge, @NonNull ImageView dismiss,
      @NonNull ImageView levelBadge, @NonNull TextView levelBar, @NonNull TextView message,
      @NonNull TextView nickname, @NonNull ImageView premium, @NonNull TextView title) {
    this.rootView = rootView;
    this.acceptVideo = acceptVideo;
    this.acceptVoice = acceptVoice;
    this.avatar = avatar;
    this.containerBadge = containerBadge;
    this.dismiss = dismiss;
    this.levelBadge = levelBadge;
    this.levelBar = levelBar;
    this.message = message;
    this.nickname = nickname;
    this.premium = premium;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncomingVideoCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching, so the XML layout params on the
    // root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncomingVideoCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Adding to the parent happens only below when asked, and
    // asking with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.incoming_video_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncomingVideoCallBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress so a missing view can be reported by name.
    int id;
    // The eleven lookups run in this order. The first to return null breaks out, so later views
    // are never searched and only that one id is reported.
    missingId: {
      id = R.id.acceptVideo;
      CardView acceptVideo = ViewBindings.findChildViewById(rootView, id);
      if (acceptVideo == null) {
        break missingId;
      }

      id = R.id.acceptVoice;
      CardView acceptVoice = ViewBindings.findChildViewById(rootView, id);
      if (acceptVoice == null) {
        break missingId;
      }

      id = R.id.avatar;
      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // The XML id container_badge differs in form from the field name containerBadge; the lookup
      // uses the XML id, so renaming it in the layout means changing this line.
      id = R.id.container_badge;
      RelativeLayout containerBadge = ViewBindings.findChildViewById(rootView, id);
      if (containerBadge == null) {
        break missingId;
      }

      id = R.id.dismiss;
      ImageView dismiss = ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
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

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.premium;
      ImageView premium = ViewBindings.findChildViewById(rootView, id);
      if (premium == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a LinearLayout; any other root type raises
      // ClassCastException here.
      return new IncomingVideoCallBinding((LinearLayout) rootView, acceptVideo, acceptVoice, avatar,
          containerBadge, dismiss, levelBadge, levelBar, message, nickname, premium, title);
    }
    // Converts the numeric id to its full name, such as com.elratec.renretro:id/acceptVoice, so
    // the error tells which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
