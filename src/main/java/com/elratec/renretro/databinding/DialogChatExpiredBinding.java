/*
 * Holds the views of the dialog_chat_expired layout as final typed fields under a CardView root.
 * Both inflate overloads inflate the layout unattached, optionally add it to a parent, and hand
 * the root to bind. bind looks up the eight children in a fixed order and stops at the first
 * absent one. Otherwise it casts the root and calls the private constructor, so a binding either
 * has every field set or is never created.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elratec.renretro.R;

public final class DialogChatExpiredBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final ConstraintLayout containerAvatar;

  @NonNull
  public final AppCompatButton createConservationButton;

  @NonNull
  public final AppCompatButton dismiss;

  @NonNull
  public final View line;

  @NonNull
  public final AppCompatTextView nickname;

  @NonNull
  public final AppCompatImageView premiumImage;

  @NonNull
  public final TextView title;

  private DialogChatExpiredBinding(@NonNull CardView rootView, @NonNull AppCompatImageView avatar,
      @NonNull ConstraintLayout containerAvatar,
      @NonNull AppCompatButton createConservationButton, @NonNull AppCompatButton dismiss,
      @NonNull View line, @NonNull AppCompatTextView nickname,
      @NonNull AppCompatImageView premiumImage, @NonNull TextView title) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.containerAvatar = containerAvatar;
    this.createConservationButton = createConservationButton;
    this.dismiss = dismiss;
    this.line = line;
    this.nickname = nickname;
    this.premiumImage = premiumImage;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChatExpiredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChatExpiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when attachToParent is true so that bind receives the layout's own
    // root, not the parent that an attaching inflate would return; attachToParent with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_chat_expired, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChatExpiredBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.avatar;
      // findChildViewById searches below rootView, not rootView itself, and when several children
      // share an id the first child in order wins.
      AppCompatImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.container_avatar;
      ConstraintLayout containerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (containerAvatar == null) {
        break missingId;
      }

      id = R.id.create_conservation_button;
      AppCompatButton createConservationButton = ViewBindings.findChildViewById(rootView, id);
      if (createConservationButton == null) {
        break missingId;
      }

      id = R.id.dismiss;
      AppCompatButton dismiss = ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.nickname;
      AppCompatTextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.premiumImage;
      AppCompatImageView premiumImage = ViewBindings.findChildViewById(rootView, id);
      if (premiumImage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a CardView; any other root type fails here with
      // ClassCastException instead of the missing-view message.
      return new DialogChatExpiredBinding((CardView) rootView, avatar, containerAvatar,
          createConservationButton, dismiss, line, nickname, premiumImage, title);
    }
    // getResourceName gives "package:type/entry", for example "com.elratec.renretro:id/avatar"
    // when the first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
