/*
 * Binds the views of the choose_age layout: a cancel button, an OK button, a text view and a
 * WheelPicker, all under a LinearLayout root. Callers either inflate the layout through one of the
 * two inflate overloads or hand an existing view to bind. Both paths end in bind, which looks up
 * each child by id and builds the binding, or throws naming the first view that is absent. The
 * fields are fixed once the constructor runs.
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
import com.elratec.renretro.WheelPicker;

public final class ChooseAgeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelID;

  @NonNull
  public final Button okButtonID;

  @NonNull
  public final TextView textInputID;

  @NonNull
  public final WheelPicker yearPicker;

  private ChooseAgeBinding(@NonNull LinearLayout rootView, @NonNull Button cancelID,
      @NonNull Button okButtonID, @NonNull TextView textInputID,
      @NonNull WheelPicker yearPicker) {
    this.rootView = rootView;
    this.cancelID = cancelID;
    this.okButtonID = okButtonID;
    this.textInputID = textInputID;
    this.yearPicker = yearPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseAgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseAgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params, while false defers the attach
    // to the addView below. This means parent must be non-null when attachToParent is true, or
    // addView fails.
    View root = inflater.inflate(R.layout.choose_age, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseAgeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.cancelID;
      Button cancelID = ViewBindings.findChildViewById(rootView, id);
      if (cancelID == null) {
        break missingId;
      }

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

      id = R.id.yearPicker;
      WheelPicker yearPicker = ViewBindings.findChildViewById(rootView, id);
      if (yearPicker == null) {
        break missingId;
      }

      return new ChooseAgeBinding((LinearLayout) rootView, cancelID, okButtonID, textInputID,
          yearPicker);
    }
    // id still holds the id of the lookup that failed, so if okButtonID alone is absent the
    // message ends with its resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
