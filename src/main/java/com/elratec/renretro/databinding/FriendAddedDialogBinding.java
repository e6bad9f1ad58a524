/*
 * Binds the friend-added dialog layout, a LinearLayout root with a BIDAvatar, two TextViews and a
 * Button. Both inflate methods end in bind. bind resolves the four children in order and throws
 * with the name of the first absent id; otherwise it hands them to the private constructor.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elratec.renretro.R;
import com.elratec.renretro.ui.newdesign.custom.BIDAvatar;

public final class FriendAddedDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BIDAvatar dialogAvatar;

  @NonNull
  public final TextView dialogLimits;

  @NonNull
  public final TextView dialogName;

  /**
   * The field name keeps the resource id exactly, R.id.okButtonID, whereas the other fields are
   * camelCase forms of snake_case ids.
   */
  @NonNull
  public final Button okButtonID;

  /**
   * Private, so bind is the only caller, and every argument has already passed its null check.
   */
  private FriendAddedDialogBinding(@NonNull LinearLayout rootView,
      @NonNull BIDAvatar dialogAvatar, @NonNull TextView dialogLimits,
      @NonNull TextView dialogName, @NonNull Button okButtonID) {
    this.rootView = rootView;
    this.dialogAvatar = dialogAvatar;
    this.dialogLimits = dialogLimits;
    this.dialogName = dialogName;
    this.okButtonID = okButtonID;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FriendAddedDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FriendAddedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here makes inflate return the dialog's own root; a true attachToParent then needs a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.friend_added_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so a missing view throws while the root is already inside parent.
    return bind(root);
  }

  @NonNull
  public static FriendAddedDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.dialog_avatar;
      BIDAvatar dialogAvatar = ViewBindings.findChildViewById(rootView, id);
      if (dialogAvatar == null) {
        break missingId;
      }

      id = R.id.dialog_limits;
      TextView dialogLimits = ViewBindings.findChildViewById(rootView, id);
      if (dialogLimits == null) {
        break missingId;
      }

      id = R.id.dialog_name;
      TextView dialogName = ViewBindings.findChildViewById(rootView, id);
      if (dialogName == null) {
        break missingId;
      }

      id = R.id.okButtonID;
      Button okButtonID = ViewBindings.findChildViewById(rootView, id);
      if (okButtonID == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all four lookups succeed; a root of another class
      // throws ClassCastException here.
      return new FriendAddedDialogBinding((LinearLayout) rootView, dialogAvatar, dialogLimits,
          dialogName, okButtonID);
    }
    // Reached only by a break, with id naming whichever of the four lookups failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
