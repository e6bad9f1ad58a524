/*
 * Binds the change_age_dialog layout, a LinearLayout root with a button, a dismiss image, two text
 * views and a WheelPicker named yearPicker. The inflate overloads produce the view tree and call
 * bind, which resolves the five children by id in field order; the binding exists only if all five
 * were found, so its public fields are never null. The first missing child ends bind with an
 * exception naming that id.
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
import com.elratec.renretro.WheelPicker;

public final class ChangeAgeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button action;

  @NonNull
  public final ImageView dismiss;

  @NonNull
  public final TextView gaveUp;

  @NonNull
  public final TextView message;

  @NonNull
  public final WheelPicker yearPicker;

  private ChangeAgeDialogBinding(@NonNull LinearLayout rootView, @NonNull Button action,
      @NonNull ImageView dismiss, @NonNull TextView gaveUp, @NonNull TextView message,
      @NonNull WheelPicker yearPicker) {
    this.rootView = rootView;
    this.action = action;
    this.dismiss = dismiss;
    this.gaveUp = gaveUp;
    this.message = message;
    this.yearPicker = yearPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeAgeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment; the root is returned without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeAgeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the dialog's root, not parent, so bind
    // receives the LinearLayout it casts; addView then requires parent to be non-null.
    View root = inflater.inflate(R.layout.change_age_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeAgeDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup writes its id first, so after a break id holds the view that was missing, e.g.
    // a layout lacking yearPicker yields a message with yearPicker's resource name.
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

      id = R.id.yearPicker;
      WheelPicker yearPicker = ViewBindings.findChildViewById(rootView, id);
      if (yearPicker == null) {
        break missingId;
      }

      return new ChangeAgeDialogBinding((LinearLayout) rootView, action, dismiss, gaveUp, message,
          yearPicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
