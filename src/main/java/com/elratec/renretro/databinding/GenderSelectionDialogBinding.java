/*
 * Wraps the gender_selection_dialog layout, exposing its action button, boostOnly text, dismiss
 * icon, gaveUp text, message and titleIcon as fields. Both inflate paths end in bind, which
 * fetches the six children in a fixed order. It builds the binding only when none is missing;
 * otherwise it throws NullPointerException carrying the name of the first absent id.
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

public final class GenderSelectionDialogBinding implements ViewBinding {
  /**
   * Kept private; getRoot is the only way out, and it is typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button action;

  @NonNull
  public final TextView boostOnly;

  @NonNull
  public final ImageView dismiss;

  @NonNull
  public final TextView gaveUp;

  @NonNull
  public final TextView message;

  @NonNull
  public final ImageView titleIcon;

  private GenderSelectionDialogBinding(@NonNull LinearLayout rootView, @NonNull Button action,
      @NonNull TextView boostOnly, @NonNull ImageView dismiss, @NonNull TextView gaveUp,
      @NonNull TextView message, @NonNull ImageView titleIcon) {
    this.rootView = rootView;
    this.action = action;
    this.boostOnly = boostOnly;
    this.dismiss = dismiss;
    this.gaveUp = gaveUp;
    this.message = message;
    this.titleIcon = titleIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenderSelectionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenderSelectionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflater from attaching, while parent still supplies layout
    // params. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.gender_selection_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenderSelectionDialogBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress so a missing view can be reported by name.
    int id;
    // Labelled block: each failed lookup breaks to the code after it, where id still holds the id
    // that was not found. For example, if boostOnly is absent, action was already found, id equals
    // R.id.boostOnly and the message names boostOnly.
    missingId: {
      id = R.id.action;
      Button action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.boostOnly;
      TextView boostOnly = ViewBindings.findChildViewById(rootView, id);
      if (boostOnly == null) {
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

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.titleIcon;
      ImageView titleIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleIcon == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast assumes a LinearLayout root.
      return new GenderSelectionDialogBinding((LinearLayout) rootView, action, boostOnly, dismiss,
          gaveUp, message, titleIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name, for example
    // com.elratec.renretro:id/dismiss.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
