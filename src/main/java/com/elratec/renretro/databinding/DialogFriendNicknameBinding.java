/*
 * Collects the views of the dialog_friend_nickname layout, a RelativeLayout root holding seven
 * required children, into final public fields. The inflate overloads produce the view tree and
 * delegate to bind. bind looks up each id in a fixed order and gives up at the first miss with a
 * NullPointerException naming that id. The binding only keeps references; reading or changing the
 * EditText's text and handling the two buttons is left to whoever holds the binding.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class DialogFriendNicknameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BIDAvatar avatar;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final LinearLayout containerText;

  @NonNull
  public final View line;

  @NonNull
  public final EditText nicknameEt;

  @NonNull
  public final AppCompatButton saveButton;

  @NonNull
  public final TextView title;

  /**
   * Reachable only through bind, which passes views it has just looked up and found non-null.
   */
  private DialogFriendNicknameBinding(@NonNull RelativeLayout rootView, @NonNull BIDAvatar avatar,
      @NonNull AppCompatButton cancelButton, @NonNull LinearLayout containerText, @NonNull View line,
      @NonNull EditText nicknameEt, @NonNull AppCompatButton saveButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.cancelButton = cancelButton;
    this.containerText = containerText;
    this.line = line;
    this.nicknameEt = nicknameEt;
    this.saveButton = saveButton;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFriendNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFriendNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done afterwards by addView instead of by the inflater, so bind always gets the
    // RelativeLayout root; a true attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_friend_nickname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFriendNicknameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.avatar;
      BIDAvatar avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      AppCompatButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.container_text;
      LinearLayout containerText = ViewBindings.findChildViewById(rootView, id);
      if (containerText == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.nickname_et;
      // Only a view reference is taken here; whatever text the EditText holds at this point is not
      // read or changed.
      EditText nicknameEt = ViewBindings.findChildViewById(rootView, id);
      if (nicknameEt == null) {
        break missingId;
      }

      id = R.id.save_button;
      AppCompatButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root; another root type throws ClassCastException after
      // all seven lookups have passed.
      return new DialogFriendNicknameBinding((RelativeLayout) rootView, avatar, cancelButton,
          containerText, line, nicknameEt, saveButton, title);
    }
    // Yields text such as "com.elratec.renretro:id/nickname_et" for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
