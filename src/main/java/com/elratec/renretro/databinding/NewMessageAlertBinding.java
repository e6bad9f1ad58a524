/*
 * Binds the new_message_alert layout, whose root is a CardView, to typed fields: the title, the
 * message text, a goToMessages text view, and the opponent's avatar with its level and premium
 * markers. Each inflate overload inflates the layout and hands the root to bind. bind finds the
 * eight required children in a fixed order and either constructs the binding or throws, naming the
 * first missing id. getRoot returns the same CardView that bind received.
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

/**
 * A view binding class for the layout file.
 * This class provides access to the views in the layout and ensures type safety.
 */
public final class NewMessageAlertBinding implements ViewBinding {
  /**
   * The root keeps its concrete CardView type, so callers of getRoot need no cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout containerBadge;

  @NonNull
  public final TextView goToMessages;

  @NonNull
  public final ImageView levelBadge;

  @NonNull
  public final TextView levelBar;

  @NonNull
  public final RoundedImageView opponentAvatar;

  @NonNull
  public final ImageView premium;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final TextView title;

  private NewMessageAlertBinding(@NonNull CardView rootView,
      @NonNull RelativeLayout containerBadge, @NonNull TextView goToMessages,
      @NonNull ImageView levelBadge, @NonNull TextView levelBar,
      @NonNull RoundedImageView opponentAvatar, @NonNull ImageView premium,
      @NonNull TextView textMessage, @NonNull TextView title) {
    this.rootView = rootView;
    this.containerBadge = containerBadge;
    this.goToMessages = goToMessages;
    this.levelBadge = levelBadge;
    this.levelBar = levelBar;
    this.opponentAvatar = opponentAvatar;
    this.premium = premium;
    this.textMessage = textMessage;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewMessageAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the view stays detached, and its root layout
    // params are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewMessageAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root even when a parent is given; the
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.new_message_alert, parent, false);
    if (attachToParent) {
      // parent must be non-null on this branch, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewMessageAlertBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in declaration order. If levelBar and premium are both absent, the block exits
    // at levelBar, and premium is never searched.
    missingId: {
      id = R.id.container_badge;
      RelativeLayout containerBadge = ViewBindings.findChildViewById(rootView, id);
      if (containerBadge == null) {
        break missingId;
      }

      id = R.id.goToMessages;
      TextView goToMessages = ViewBindings.findChildViewById(rootView, id);
      if (goToMessages == null) {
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

      id = R.id.opponentAvatar;
      RoundedImageView opponentAvatar = ViewBindings.findChildViewById(rootView, id);
      if (opponentAvatar == null) {
        break missingId;
      }

      id = R.id.premium;
      ImageView premium = ViewBindings.findChildViewById(rootView, id);
      if (premium == null) {
        break missingId;
      }

      id = R.id.textMessage;
      TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a CardView throws ClassCastException at this cast, even though every
      // child lookup succeeded.
      return new NewMessageAlertBinding((CardView) rootView, containerBadge, goToMessages,
          levelBadge, levelBar, opponentAvatar, premium, textMessage, title);
    }
    // If opponentAvatar is absent, the message ends with
    // "com.elratec.renretro:id/opponentAvatar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
