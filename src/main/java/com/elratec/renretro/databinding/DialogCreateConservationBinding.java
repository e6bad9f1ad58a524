/*
 * Exposes the views of the dialog_create_conservation layout as final fields beneath a CardView
 * root. The inflate overloads inflate that layout and pass its root to bind. bind checks the same
 * eight ids, in the same order and with the same types, as DialogChatExpiredBinding, but against a
 * different layout, so one class cannot bind the other's inflated view unless both layouts happen
 * to match. A failed lookup skips every later one and ends in a NullPointerException.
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

public final class DialogCreateConservationBinding implements ViewBinding {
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

  /**
   * Private so that a binding can come only from bind, where each argument has already been
   * checked for null.
   */
  private DialogCreateConservationBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView avatar, @NonNull ConstraintLayout containerAvatar,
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
  public static DialogCreateConservationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreateConservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here because an attaching inflate returns the parent, which bind
    // could not search or cast; the separate addView keeps the returned binding tied to the layout
    // root.
    View root = inflater.inflate(R.layout.dialog_create_conservation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreateConservationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.avatar;
      AppCompatImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.container_avatar;
      // Example: if container_avatar is absent, avatar has already been found, id now holds
      // R.id.container_avatar, the break skips the six later lookups, and the exception names
      // container_avatar.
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

      // Reached only when all eight lookups succeed; the (CardView) cast throws ClassCastException
      // if the layout root is some other view type.
      return new DialogCreateConservationBinding((CardView) rootView, avatar, containerAvatar,
          createConservationButton, dismiss, line, nickname, premiumImage, title);
    }
    // Converts the numeric id into a readable name such as "com.elratec.renretro:id/title" for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
