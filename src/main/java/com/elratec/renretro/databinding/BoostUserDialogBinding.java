/*
 * Gives typed access to the views of the boost_user_dialog layout: one button, one image and three
 * text views under a LinearLayout top view. Either inflate overload creates the tree and sends its
 * top view to bind. bind looks up the five children in a fixed order and either builds the binding
 * with all of them or throws naming the first absent one.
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

import com.elratec.renretro.R;

public final class BoostUserDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button blindPlusID;

  @NonNull
  public final ImageView boostIcon;

  @NonNull
  public final TextView channelType;

  @NonNull
  public final TextView laterID;

  @NonNull
  public final TextView textInputID;

  /**
   * Private, so every instance comes from bind and all five view fields are non-null. laterID,
   * channelType and textInputID are all TextView parameters, so their order here must match the
   * argument order in bind.
   */
  private BoostUserDialogBinding(@NonNull LinearLayout rootView, @NonNull Button blindPlusID,
      @NonNull ImageView boostIcon, @NonNull TextView channelType, @NonNull TextView laterID,
      @NonNull TextView textInputID) {
    this.rootView = rootView;
    this.blindPlusID = blindPlusID;
    this.boostIcon = boostIcon;
    this.channelType = channelType;
    this.laterID = laterID;
    this.textInputID = textInputID;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoostUserDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null with false yields a tree that has no parent and is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoostUserDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only shapes the layout parameters and root stays this
    // layout's own view.
    View root = inflater.inflate(R.layout.boost_user_dialog, parent, false);
    // A true attachToParent together with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoostUserDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups follow a fixed order: blindPlusID, boostIcon, channelType, laterID, textInputID.
      // The first one that returns null ends the scan.
      id = R.id.blindPlusID;
      Button blindPlusID = rootView.findViewById(id);
      if (blindPlusID == null) {
        break missingId;
      }

      id = R.id.boostIcon;
      // A view with the boostIcon id that is not an ImageView throws ClassCastException here
      // instead of reaching the missing-view path.
      ImageView boostIcon = rootView.findViewById(id);
      if (boostIcon == null) {
        break missingId;
      }

      id = R.id.channelType;
      TextView channelType = rootView.findViewById(id);
      if (channelType == null) {
        break missingId;
      }

      id = R.id.laterID;
      TextView laterID = rootView.findViewById(id);
      if (laterID == null) {
        break missingId;
      }

      id = R.id.textInputID;
      TextView textInputID = rootView.findViewById(id);
      if (textInputID == null) {
        break missingId;
      }

      // Reached only after all five lookups have succeeded. The cast throws ClassCastException
      // unless the top view is a LinearLayout.
      return new BoostUserDialogBinding((LinearLayout) rootView, blindPlusID, boostIcon,
          channelType, laterID, textInputID);
    }
    // Converts the id of the first missing view into its resource name; for example, missing
    // laterID and textInputID reports only laterID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
