/*
 * Gives typed access to the views of the incoming added-friend dialog, whose root is a
 * RelativeLayout. Both inflate overloads end in bind. bind looks up the avatar, limits, name, okay
 * button and title by id in a fixed order and throws as soon as one is missing. The fields are
 * final and set once, so they keep pointing at the views found in that root.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.elratec.renretro.R;
import com.elratec.renretro.ui.newdesign.custom.BIDAvatar;

public final class DialogIncomingAddedFriendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BIDAvatar dialogAvatar;

  @NonNull
  public final TextView dialogLimits;

  @NonNull
  public final TextView dialogName;

  @NonNull
  public final AppCompatButton dialogOkay;

  @NonNull
  public final TextView dialogTitle;

  /**
   * Private. Instances come only from bind, after all five lookups have returned non-null views.
   */
  private DialogIncomingAddedFriendBinding(@NonNull RelativeLayout rootView,
      @NonNull BIDAvatar dialogAvatar, @NonNull TextView dialogLimits, @NonNull TextView dialogName,
      @NonNull AppCompatButton dialogOkay, @NonNull TextView dialogTitle) {
    this.rootView = rootView;
    this.dialogAvatar = dialogAvatar;
    this.dialogLimits = dialogLimits;
    this.dialogName = dialogName;
    this.dialogOkay = dialogOkay;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIncomingAddedFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment, so the root's layout params
    // are left for the caller to set.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIncomingAddedFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here even when attaching is wanted, because the view is added to the
    // parent by hand below. A null parent with attachToParent true throws at that call.
    View root = inflater.inflate(R.layout.dialog_incoming_added_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIncomingAddedFriendBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // The lookups run in declaration order. Each failure jumps past the constructor call to the
    // throw, carrying the camelCase field name of the first missing view.
    missingId: {
      id = R.id.dialog_avatar;
      BIDAvatar dialogAvatar = rootView.findViewById(id);
      if (dialogAvatar == null) {
        missingId = "dialogAvatar";
        break missingId;
      }

      id = R.id.dialog_limits;
      TextView dialogLimits = rootView.findViewById(id);
      if (dialogLimits == null) {
        missingId = "dialogLimits";
        break missingId;
      }

      id = R.id.dialog_name;
      TextView dialogName = rootView.findViewById(id);
      if (dialogName == null) {
        missingId = "dialogName";
        break missingId;
      }

      id = R.id.dialog_okay;
      AppCompatButton dialogOkay = rootView.findViewById(id);
      if (dialogOkay == null) {
        missingId = "dialogOkay";
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = rootView.findViewById(id);
      if (dialogTitle == null) {
        missingId = "dialogTitle";
        break missingId;
      }

      // Casting the root means bind also requires a RelativeLayout root. Any other root type fails
      // here even when all children exist.
      return new DialogIncomingAddedFriendBinding((RelativeLayout) rootView, dialogAvatar,
          dialogLimits, dialogName, dialogOkay, dialogTitle);
    }
    // If dialogName and dialogTitle are both absent, the message names only dialogName, because it
    // is checked first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
