/*
 * Binds the early_hangup_dialog layout, whose root is a LinearLayout, to six typed child fields:
 * two buttons, two image views and two text views. inflate creates the tree from the layout
 * resource, optionally attaches it, then delegates to bind. bind finds each child by id in
 * declaration order and either builds the binding or throws naming the first id it could not
 * resolve. The fields are final and set once in the private constructor, so a binding always
 * refers to the views it was built from.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elratec.renretro.R;

public final class EarlyHangupDialogBinding implements ViewBinding {
  /**
   * The LinearLayout root, the same object bind received, returned as-is by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button action;

  @NonNull
  public final ImageView dismiss;

  @NonNull
  public final Button gaveUp;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView titleIcon;

  private EarlyHangupDialogBinding(@NonNull LinearLayout rootView, @NonNull Button action,
      @NonNull ImageView dismiss, @NonNull Button gaveUp, @NonNull TextView message,
      @NonNull TextView title, @NonNull ImageView titleIcon) {
    this.rootView = rootView;
    this.action = action;
    this.dismiss = dismiss;
    this.gaveUp = gaveUp;
    this.message = message;
    this.title = title;
    this.titleIcon = titleIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EarlyHangupDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root carries no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EarlyHangupDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false keeps the parent's layout params on the root without attaching it.
    // Attachment happens only in the branch below, which throws NullPointerException if parent is
    // null.
    View root = inflater.inflate(R.layout.early_hangup_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EarlyHangupDialogBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // Order matters only for the error: with dismiss and titleIcon both missing, the break happens
    // at dismiss, so the message names dismiss.
    missingId: {
      id = R.id.action;
      Button action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.dismiss;
      ImageView dismiss = ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
        break missingId;
      }

      // gaveUp is looked up as a Button here, so a layout declaring another view class under this
      // id fails the assignment with ClassCastException rather than being reported as missing.
      id = R.id.gaveUp;
      Button gaveUp = ViewBindings.findChildViewById(rootView, id);
      if (gaveUp == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleIcon;
      ImageView titleIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleIcon == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The cast requires the root to be a
      // LinearLayout.
      return new EarlyHangupDialogBinding((LinearLayout) rootView, action, dismiss, gaveUp, message,
          title, titleIcon);
    }
    // Uses the id left by the failed lookup; getResourceName gives a string such as
    // com.elratec.renretro:id/message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
