/*
 * Wraps an inflated mute_dialog layout so callers reach its dismiss icon, title and four time
 * choices as typed fields instead of repeated findViewById calls. Both inflate overloads end in
 * bind. bind looks up every required child and either returns a complete binding or throws.
 * Instances never change once built, and the root is reachable only through getRoot.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elratec.renretro.R;

/**
 * A view binding class for the layout file.
 * This class provides access to the views in the layout and ensures type safety.
 */
public final class MuteDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dismiss;

  @NonNull
  public final TextView eightHour;

  @NonNull
  public final TextView fourHour;

  @NonNull
  public final TextView oneDay;

  @NonNull
  public final TextView oneHour;

  @NonNull
  public final TextView title;

  /**
   * Private so that bind is the only way to build an instance, which guarantees each field was
   * found non-null before it is stored.
   */
  private MuteDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView dismiss,
      @NonNull TextView eightHour, @NonNull TextView fourHour, @NonNull TextView oneDay,
      @NonNull TextView oneHour, @NonNull TextView title) {
    this.rootView = rootView;
    this.dismiss = dismiss;
    this.eightHour = eightHour;
    this.fourHour = fourHour;
    this.oneDay = oneDay;
    this.oneHour = oneHour;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MuteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so layout params on the XML root are not resolved against a container, and
    // the view is left detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MuteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told false, even when a parent is given: the parent only supplies
    // layout params, and the call returns the inflated root. With true it would return the parent,
    // and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.mute_dialog, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MuteDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first absent
    // view in this order. If both eightHour and title are missing, only eightHour is reported.
    missingId: {
      id = R.id.dismiss;
      ImageView dismiss = ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
        break missingId;
      }

      id = R.id.eightHour;
      TextView eightHour = ViewBindings.findChildViewById(rootView, id);
      if (eightHour == null) {
        break missingId;
      }

      id = R.id.fourHour;
      TextView fourHour = ViewBindings.findChildViewById(rootView, id);
      if (fourHour == null) {
        break missingId;
      }

      id = R.id.oneDay;
      TextView oneDay = ViewBindings.findChildViewById(rootView, id);
      if (oneDay == null) {
        break missingId;
      }

      id = R.id.oneHour;
      TextView oneHour = ViewBindings.findChildViewById(rootView, id);
      if (oneHour == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new MuteDialogBinding((LinearLayout) rootView, dismiss, eightHour, fourHour, oneDay,
          oneHour, title);
    }
    // If oneHour is absent, the name reads like "com.elratec.renretro:id/oneHour".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
