/*
 * Turns the dialog_friend_video_call layout into a binding with eight final view fields under a
 * RelativeLayout root. inflate creates the view tree and bind resolves each field by id, in the
 * order declared. The first lookup that returns null ends bind with a NullPointerException
 * carrying that id's resource name, so no partially filled binding can exist. videoButton and
 * voiceButton are typed as LinearLayout, so callers get LinearLayout and View methods on them
 * without a cast.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elratec.renretro.R;
import com.elratec.renretro.ui.newdesign.custom.BIDAvatar;

public final class DialogFriendVideoCallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BIDAvatar avatarImageview;

  @NonNull
  public final AppCompatButton closedButton;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout myLinearID;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout videoButton;

  @NonNull
  public final LinearLayout voiceButton;

  /**
   * Private constructor; bind passes the eight views only after each lookup has been confirmed
   * non-null.
   */
  private DialogFriendVideoCallBinding(@NonNull RelativeLayout rootView,
      @NonNull BIDAvatar avatarImageview, @NonNull AppCompatButton closedButton,
      @NonNull View line, @NonNull LinearLayout myLinearID, @NonNull TextView nickname,
      @NonNull TextView title, @NonNull LinearLayout videoButton,
      @NonNull LinearLayout voiceButton) {
    this.rootView = rootView;
    this.avatarImageview = avatarImageview;
    this.closedButton = closedButton;
    this.line = line;
    this.myLinearID = myLinearID;
    this.nickname = nickname;
    this.title = title;
    this.videoButton = videoButton;
    this.voiceButton = voiceButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFriendVideoCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is returned detached and any layout_ attributes on
    // the XML root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFriendVideoCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the value handed to bind is the layout root rather
    // than the parent; addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_friend_video_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFriendVideoCallBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.avatar_imageview;
      // Example: a layout without avatar_imageview breaks out on this first check with id equal to
      // R.id.avatar_imageview, and none of the seven later lookups run.
      BIDAvatar avatarImageview = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageview == null) {
        break missingId;
      }

      id = R.id.closed_button;
      AppCompatButton closedButton = ViewBindings.findChildViewById(rootView, id);
      if (closedButton == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.myLinearID;
      LinearLayout myLinearID = ViewBindings.findChildViewById(rootView, id);
      if (myLinearID == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.video_button;
      // The lookups return the views as LinearLayout; a view with this id of an incompatible type
      // would fail with ClassCastException instead of the missing-view message.
      LinearLayout videoButton = ViewBindings.findChildViewById(rootView, id);
      if (videoButton == null) {
        break missingId;
      }

      id = R.id.voice_button;
      LinearLayout voiceButton = ViewBindings.findChildViewById(rootView, id);
      if (voiceButton == null) {
        break missingId;
      }

      // All eight views exist; the RelativeLayout cast throws ClassCastException if the layout
      // root is of another type.
      return new DialogFriendVideoCallBinding((RelativeLayout) rootView, avatarImageview,
          closedButton, line, myLinearID, nickname, title, videoButton, voiceButton);
    }
    // Produces a name such as "com.elratec.renretro:id/voice_button" for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
