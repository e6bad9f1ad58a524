/*
 * Binds the no_internet_dialog layout, a LinearLayout root with one button and one text view, to
 * typed fields. Both inflate overloads end in bind, which returns a binding only when both
 * children exist and throws otherwise.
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

/**
 * A view binding class for the layout file.
 * This class provides access to the views in the layout and ensures type safety.
 */
public final class NoInternetDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button okButtonID;

  @NonNull
  public final TextView textInputID;

  /**
   * Private, so only bind can create an instance, and it does so after its checks.
   */
  private NoInternetDialogBinding(@NonNull LinearLayout rootView, @NonNull Button okButtonID,
      @NonNull TextView textInputID) {
    this.rootView = rootView;
    this.okButtonID = okButtonID;
    this.textInputID = textInputID;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoInternetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoInternetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the root itself, which is what bind needs; the parent only
    // informs layout params.
    View root = inflater.inflate(R.layout.no_internet_dialog, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoInternetDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Two lookups, in order. If okButtonID is missing, textInputID is never searched, and the
    // exception names okButtonID.
    missingId: {
      id = R.id.okButtonID;
      Button okButtonID = ViewBindings.findChildViewById(rootView, id);
      if (okButtonID == null) {
        break missingId;
      }

      id = R.id.textInputID;
      TextView textInputID = ViewBindings.findChildViewById(rootView, id);
      if (textInputID == null) {
        break missingId;
      }

      return new NoInternetDialogBinding((LinearLayout) rootView, okButtonID, textInputID);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception text
    // names the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
