/*
 * Binds the second_chance_dialog layout, whose required children are two buttons, an image and a
 * text view. The inflate overloads create the view tree and hand its root to bind. bind looks up
 * the four views by id and stores them with the root in final fields. If any of them is absent,
 * bind throws a NullPointerException naming the first missing id in lookup order. The root must be
 * a LinearLayout for the final cast to succeed.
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

public final class SecondChanceDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button callID;

  @NonNull
  public final ImageView callTypeID;

  @NonNull
  public final Button cancelIDs;

  @NonNull
  public final TextView textInputID;

  private SecondChanceDialogBinding(@NonNull LinearLayout rootView, @NonNull Button callID,
      @NonNull ImageView callTypeID, @NonNull Button cancelIDs, @NonNull TextView textInputID) {
    this.rootView = rootView;
    this.callID = callID;
    this.callTypeID = callTypeID;
    this.cancelIDs = cancelIDs;
    this.textInputID = textInputID;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SecondChanceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SecondChanceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view the layout root that bind needs.
    // The parent, if given, only supplies layout params until addView runs below, and that call
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.second_chance_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SecondChanceDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // The lookup order is callID, callTypeID, cancelIDs, textInputID. When several are missing,
    // the earliest in that order is the one named.
    missingId: {
      id = R.id.callID;
      Button callID = ViewBindings.findChildViewById(rootView, id);
      if (callID == null) {
        break missingId;
      }

      id = R.id.callTypeID;
      ImageView callTypeID = ViewBindings.findChildViewById(rootView, id);
      if (callTypeID == null) {
        break missingId;
      }

      id = R.id.cancelIDs;
      Button cancelIDs = ViewBindings.findChildViewById(rootView, id);
      if (cancelIDs == null) {
        break missingId;
      }

      id = R.id.textInputID;
      TextView textInputID = ViewBindings.findChildViewById(rootView, id);
      if (textInputID == null) {
        break missingId;
      }

      return new SecondChanceDialogBinding((LinearLayout) rootView, callID, callTypeID, cancelIDs,
          textInputID);
    }
    // id holds whichever lookup failed, because each break happens right after its own id is
    // assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
