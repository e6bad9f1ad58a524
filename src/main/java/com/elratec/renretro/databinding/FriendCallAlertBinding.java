/*
 * Binds the views of the friend_call_alert layout to typed fields: the acceptButton and
 * rejectButton cards, the avatar, nickname, level views and premium icon. Callers either call
 * inflate, which builds the view tree and then hands its root to bind, or call bind on a tree they
 * already hold. bind finds every child before it constructs the object, so a returned binding has
 * all eight fields non-null. If a child is missing, bind throws a NullPointerException that names
 * that id instead.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elratec.renretro.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class FriendCallAlertBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView acceptButton;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final RelativeLayout containerBadge;

  @NonNull
  public final ImageView levelBadge;

  @NonNull
  public final TextView levelBar;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final ImageView premium;

  @NonNull
  public final CardView rejectButton;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private FriendCallAlertBinding(@NonNull CardView rootView, @NonNull CardView acceptButton,
      @NonNull RoundedImageView avatar, @NonNull RelativeLayout containerBadge,
      @NonNull ImageView levelBadge, @NonNull TextView levelBar, @NonNull TextView nickname,
      @NonNull ImageView premium, @NonNull CardView rejectButton) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.avatar = avatar;
    this.containerBadge = containerBadge;
    this.levelBadge = levelBadge;
    this.levelBar = levelBar;
    this.nickname = nickname;
    this.premium = premium;
    this.rejectButton = rejectButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FriendCallAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and its XML layout params are not
    // applied against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FriendCallAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params against parent
    // but leaves adding to the next step. When attachToParent is true, parent must be non-null or
    // the addView call throws NullPointerException.
    View root = inflater.inflate(R.layout.friend_call_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so the returned binding always covers the
    // freshly inflated tree.
    return bind(root);
  }

  @NonNull
  public static FriendCallAlertBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress so a missing view can be reported by name.
    int id;
    // Each lookup that returns null breaks out of this block to the throw below, and falling
    // through to the return means all eight were found. Lookups run in field order, so the first
    // missing id is the one reported and later views are never searched.
    missingId: {
      id = R.id.acceptButton;
      CardView acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.avatar;
      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.container_badge;
      RelativeLayout containerBadge = ViewBindings.findChildViewById(rootView, id);
      if (containerBadge == null) {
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

      id = R.id.rejectButton;
      CardView rejectButton = ViewBindings.findChildViewById(rootView, id);
      if (rejectButton == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a CardView; a root of any other type throws
      // ClassCastException here, after all lookups have succeeded.
      return new FriendCallAlertBinding((CardView) rootView, acceptButton, avatar, containerBadge,
          levelBadge, levelBar, nickname, premium, rejectButton);
    }
    // getResourceName turns the numeric id into its full name, such as
    // com.elratec.renretro:id/avatar, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, means callers never receive a partly bound
    // object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
