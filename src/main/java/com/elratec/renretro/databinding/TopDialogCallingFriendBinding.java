/*
 * Binds the top_dialog_calling_friend layout, rooted in a CardView, to typed fields. They cover a
 * caller name label, an avatar, answer and reject containers with their image buttons, and one
 * more RelativeLayout. Both inflate overloads feed the inflated root to bind. bind finds the seven
 * views by id in declaration order and throws a NullPointerException naming the first one absent,
 * so a built instance holds only non-null views.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.elratec.renretro.R;
import com.elratec.renretro.ui.BIDTextView;
import com.elratec.renretro.ui.newdesign.custom.BIDAvatar;

public final class TopDialogCallingFriendBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final BIDTextView callerName;

  @NonNull
  public final RelativeLayout containerAnswer;

  /**
   * The view with id container_avatar must be a BIDAvatar, otherwise the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final BIDAvatar containerAvatar;

  @NonNull
  public final RelativeLayout containerReject;

  @NonNull
  public final ImageButton containerRejectButton;

  @NonNull
  public final ImageButton friendCallAnswer;

  @NonNull
  public final RelativeLayout relaID;

  /**
   * Reached only from bind, once all seven lookups have succeeded.
   */
  private TopDialogCallingFriendBinding(@NonNull CardView rootView,
      @NonNull BIDTextView callerName, @NonNull RelativeLayout containerAnswer,
      @NonNull BIDAvatar containerAvatar, @NonNull RelativeLayout containerReject,
      @NonNull ImageButton containerRejectButton, @NonNull ImageButton friendCallAnswer,
      @NonNull RelativeLayout relaID) {
    this.rootView = rootView;
    this.callerName = callerName;
    this.containerAnswer = containerAnswer;
    this.containerAvatar = containerAvatar;
    this.containerReject = containerReject;
    this.containerRejectButton = containerRejectButton;
    this.friendCallAnswer = friendCallAnswer;
    this.relaID = relaID;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // The CardView passed to bind, returned as is.
    return rootView;
  }

  @NonNull
  public static TopDialogCallingFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopDialogCallingFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the call returns the layout's own CardView. With true
    // the inflater would return the parent instead, and the CardView cast in bind would fail.
    // Attaching is left to the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.top_dialog_calling_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopDialogCallingFriendBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id for the error message.
    int id;
    // Block exited by break on any null lookup. For example, a missing container_reject_button
    // skips friend_call_answer and relaID and goes straight to the throw.
    missingId: {
      id = R.id.caller_name;
      BIDTextView callerName = rootView.findViewById(id);
      if (callerName == null) {
        break missingId;
      }

      id = R.id.container_answer;
      RelativeLayout containerAnswer = rootView.findViewById(id);
      if (containerAnswer == null) {
        break missingId;
      }

      id = R.id.container_avatar;
      BIDAvatar containerAvatar = rootView.findViewById(id);
      if (containerAvatar == null) {
        break missingId;
      }

      id = R.id.container_reject;
      RelativeLayout containerReject = rootView.findViewById(id);
      if (containerReject == null) {
        break missingId;
      }

      id = R.id.container_reject_button;
      ImageButton containerRejectButton = rootView.findViewById(id);
      if (containerRejectButton == null) {
        break missingId;
      }

      id = R.id.friend_call_answer;
      ImageButton friendCallAnswer = rootView.findViewById(id);
      if (friendCallAnswer == null) {
        break missingId;
      }

      id = R.id.relaID;
      RelativeLayout relaID = rootView.findViewById(id);
      if (relaID == null) {
        break missingId;
      }

      // Requires a CardView root; any other root type throws ClassCastException here.
      return new TopDialogCallingFriendBinding((CardView) rootView, callerName, containerAnswer,
          containerAvatar, containerReject, containerRejectButton, friendCallAnswer, relaID);
    }
    // The message carries the resource name of the first missing view, such as one ending in
    // id/caller_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
