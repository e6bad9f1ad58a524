/*
 * Binds the dialog_friend_call layout, a LinearLayout root with thirteen required descendants,
 * including nested containers and the buttons and text they hold. inflate builds the view tree and
 * bind resolves each id with findChildViewById. bind checks them one after another and exits the
 * labelled block at the first null, so the exception always names the earliest missing id in the
 * order listed. When all are found, the fields are fixed for the binding's lifetime and getRoot
 * returns the same root that was bound.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elratec.renretro.R;
import com.elratec.renretro.ui.BIDTextView;
import com.elratec.renretro.ui.newdesign.custom.BIDAvatar;

public final class DialogFriendCallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BIDAvatar avatar;

  @NonNull
  public final AppCompatImageButton buttonVideoCall;

  @NonNull
  public final LinearLayout callContainer;

  @NonNull
  public final BIDTextView callerName;

  @NonNull
  public final RelativeLayout containerAnswer;

  @NonNull
  public final RelativeLayout containerPoke;

  @NonNull
  public final RelativeLayout containerReject;

  @NonNull
  public final LinearLayout containerRejectButton;

  @NonNull
  public final RelativeLayout containerText;

  @NonNull
  public final LinearLayout containerVideoCall;

  @NonNull
  public final ImageView friendCallAnswer;

  @NonNull
  public final ImageButton pokeButton;

  @NonNull
  public final LinearLayout relaID;

  /**
   * Takes every view in the order bind resolves them; bind has already checked each argument for
   * null, so the constructor stores them without further checks.
   */
  private DialogFriendCallBinding(@NonNull LinearLayout rootView, @NonNull BIDAvatar avatar,
      @NonNull AppCompatImageButton buttonVideoCall, @NonNull LinearLayout callContainer,
      @NonNull BIDTextView callerName, @NonNull RelativeLayout containerAnswer,
      @NonNull RelativeLayout containerPoke, @NonNull RelativeLayout containerReject,
      @NonNull LinearLayout containerRejectButton, @NonNull RelativeLayout containerText,
      @NonNull LinearLayout containerVideoCall, @NonNull ImageView friendCallAnswer,
      @NonNull ImageButton pokeButton, @NonNull LinearLayout relaID) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.buttonVideoCall = buttonVideoCall;
    this.callContainer = callContainer;
    this.callerName = callerName;
    this.containerAnswer = containerAnswer;
    this.containerPoke = containerPoke;
    this.containerReject = containerReject;
    this.containerRejectButton = containerRejectButton;
    this.containerText = containerText;
    this.containerVideoCall = containerVideoCall;
    this.friendCallAnswer = friendCallAnswer;
    this.pokeButton = pokeButton;
    this.relaID = relaID;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the object that was passed to bind, cast to LinearLayout; it is a different view
    // from callContainer, containerRejectButton, containerVideoCall and relaID, since the lookups
    // never match the root itself.
    return rootView;
  }

  @NonNull
  public static DialogFriendCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFriendCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation stays detached so that the returned view is always the layout root; addView then
    // attaches it when asked, which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.dialog_friend_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFriendCallBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.avatar;
      // findChildViewById walks the root's direct children and searches each subtree, so a view
      // with this id on the root itself would not count.
      BIDAvatar avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.button_videoCall;
      AppCompatImageButton buttonVideoCall = ViewBindings.findChildViewById(rootView, id);
      if (buttonVideoCall == null) {
        break missingId;
      }

      id = R.id.call_container;
      LinearLayout callContainer = ViewBindings.findChildViewById(rootView, id);
      if (callContainer == null) {
        break missingId;
      }

      id = R.id.caller_name;
      // Example: if caller_name is missing, avatar, button_videoCall and call_container have been
      // found, id is R.id.caller_name at the break, and the nine later lookups never run.
      BIDTextView callerName = ViewBindings.findChildViewById(rootView, id);
      if (callerName == null) {
        break missingId;
      }

      id = R.id.container_answer;
      RelativeLayout containerAnswer = ViewBindings.findChildViewById(rootView, id);
      if (containerAnswer == null) {
        break missingId;
      }

      id = R.id.container_poke;
      RelativeLayout containerPoke = ViewBindings.findChildViewById(rootView, id);
      if (containerPoke == null) {
        break missingId;
      }

      id = R.id.container_reject;
      RelativeLayout containerReject = ViewBindings.findChildViewById(rootView, id);
      if (containerReject == null) {
        break missingId;
      }

      id = R.id.container_reject_button;
      LinearLayout containerRejectButton = ViewBindings.findChildViewById(rootView, id);
      if (containerRejectButton == null) {
        break missingId;
      }

      id = R.id.container_text;
      RelativeLayout containerText = ViewBindings.findChildViewById(rootView, id);
      if (containerText == null) {
        break missingId;
      }

      id = R.id.container_VideoCall;
      LinearLayout containerVideoCall = ViewBindings.findChildViewById(rootView, id);
      if (containerVideoCall == null) {
        break missingId;
      }

      id = R.id.friend_call_answer;
      ImageView friendCallAnswer = ViewBindings.findChildViewById(rootView, id);
      if (friendCallAnswer == null) {
        break missingId;
      }

      id = R.id.poke_button;
      ImageButton pokeButton = ViewBindings.findChildViewById(rootView, id);
      if (pokeButton == null) {
        break missingId;
      }

      id = R.id.relaID;
      LinearLayout relaID = ViewBindings.findChildViewById(rootView, id);
      if (relaID == null) {
        break missingId;
      }

      // All thirteen lookups succeeded; the LinearLayout cast fails with ClassCastException if the
      // layout's root has another type.
      return new DialogFriendCallBinding((LinearLayout) rootView, avatar, buttonVideoCall,
          callContainer, callerName, containerAnswer, containerPoke, containerReject,
          containerRejectButton, containerText, containerVideoCall, friendCallAnswer, pokeButton,
          relaID);
    }
    // The message carries the full resource name, for example "com.elratec.renretro:id/relaID"
    // if only the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
