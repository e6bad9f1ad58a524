/*
 * Binds the info_gold_dialog layout: a close button, a dismiss icon, the inner LinearLayout
 * infoLyt, a message and a title. inflate creates the layout and passes its root to bind. bind
 * resolves all five children in a fixed order and builds the binding only when each is found. The
 * first missing one produces a NullPointerException carrying its resource name.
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

public final class InfoGoldDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button close;

  @NonNull
  public final ImageView dismiss;

  /**
   * Found by id beneath the root, so it is a separate view from rootView even though both are
   * LinearLayouts.
   */
  @NonNull
  public final LinearLayout infoLyt;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  /**
   * Private; instances are built only by bind after all lookups succeed.
   */
  private InfoGoldDialogBinding(@NonNull LinearLayout rootView, @NonNull Button close,
      @NonNull ImageView dismiss, @NonNull LinearLayout infoLyt, @NonNull TextView message,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.close = close;
    this.dismiss = dismiss;
    this.infoLyt = infoLyt;
    this.message = message;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoGoldDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoGoldDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; a requested attach happens manually below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.info_gold_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoGoldDialogBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress so a missing view can be reported by name.
    int id;
    // Lookups run close, dismiss, infoLyt, message, title; a null result breaks out with id naming
    // that view.
    missingId: {
      id = R.id.close;
      Button close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.dismiss;
      ImageView dismiss = ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
        break missingId;
      }

      id = R.id.infoLyt;
      LinearLayout infoLyt = ViewBindings.findChildViewById(rootView, id);
      if (infoLyt == null) {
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

      // The cast expects a LinearLayout root; another type throws ClassCastException.
      return new InfoGoldDialogBinding((LinearLayout) rootView, close, dismiss, infoLyt, message,
          title);
    }
    // Example: a layout without title leaves id at R.id.title, so the message ends in
    // com.elratec.renretro:id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
