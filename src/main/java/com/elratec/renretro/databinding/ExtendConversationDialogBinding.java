/*
 * Binds the extend_conversation_dialog layout, with a LinearLayout root, to eleven typed child
 * fields covering buttons, text, images, a RoundedImageView and a nested RelativeLayout. inflate
 * inflates the resource, attaches it only on request, and passes the root to bind. bind resolves
 * the children one by one in alphabetical-by-field order and leaves a labeled block at the first
 * missing id. The shared code after the block then throws an exception naming that id. If every
 * lookup succeeds, the private constructor stores all eleven views in final fields, so the binding
 * is fixed to one view tree.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elratec.renretro.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ExtendConversationDialogBinding implements ViewBinding {
  /**
   * getRoot returns this field, the same LinearLayout passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button action;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final RelativeLayout containerBadge;

  @NonNull
  public final ImageView dismiss;

  /**
   * gaveUp is a TextView here, unlike action, which is a Button, so click handling must be set on
   * it as a plain view.
   */
  @NonNull
  public final TextView gaveUp;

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

  private ExtendConversationDialogBinding(@NonNull LinearLayout rootView, @NonNull Button action,
      @NonNull RoundedImageView avatar, @NonNull RelativeLayout containerBadge,
      @NonNull ImageView dismiss, @NonNull TextView gaveUp, @NonNull ImageView levelBadge,
      @NonNull TextView levelBar, @NonNull TextView message, @NonNull TextView nickname,
      @NonNull ImageView premium, @NonNull TextView title) {
    this.rootView = rootView;
    this.action = action;
    this.avatar = avatar;
    this.containerBadge = containerBadge;
    this.dismiss = dismiss;
    this.gaveUp = gaveUp;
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
  public static ExtendConversationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with a null parent, giving a detached root without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExtendConversationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the branch below does. It throws NullPointerException if asked
    // to attach to a null parent.
    View root = inflater.inflate(R.layout.extend_conversation_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExtendConversationDialogBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // With eleven lookups, the reported id is whichever fails first in this order. For example, if
    // level_badge and premium are both absent, the loop stops at level_badge and premium is never
    // checked.
    missingId: {
      id = R.id.action;
      Button action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.avatar;
      // The type comes from the roundedimageview library. A view of another class under this id
      // makes the assignment throw ClassCastException instead of reaching the missing-id message.
      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.container_badge;
      // containerBadge is bound as its own field even though it may contain other bound views;
      // both refer to the same tree.
      RelativeLayout containerBadge = ViewBindings.findChildViewById(rootView, id);
      if (containerBadge == null) {
        break missingId;
      }

      id = R.id.dismiss;
      ImageView dismiss = ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
        break missingId;
      }

      id = R.id.gaveUp;
      TextView gaveUp = ViewBindings.findChildViewById(rootView, id);
      if (gaveUp == null) {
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

      // Only reached when all eleven children are non-null. The cast requires the root to be a
      // LinearLayout.
      return new ExtendConversationDialogBinding((LinearLayout) rootView, action, avatar,
          containerBadge, dismiss, gaveUp, levelBadge, levelBar, message, nickname, premium, title);
    }
    // id holds the value set just before the failing lookup, so exactly one missing view is named,
    // such as com.elratec.renretro:id/avatar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
