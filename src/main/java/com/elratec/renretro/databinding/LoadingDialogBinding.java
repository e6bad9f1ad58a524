/*
 * Binds the loading_dialog layout, a LinearLayout root containing one CamomileSpinner with id
 * spinID. Both inflate overloads inflate the layout detached and pass it to bind. bind requires
 * that spinner under the root and otherwise throws a NullPointerException naming spinID.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elratec.renretro.R;
import com.elratec.renretro.iosdialog.CamomileSpinner;

public final class LoadingDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CamomileSpinner spinID;

  private LoadingDialogBinding(@NonNull LinearLayout rootView, @NonNull CamomileSpinner spinID) {
    this.rootView = rootView;
    this.spinID = spinID;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout params on the root element are dropped and the view is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.loading_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingDialogBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.spinID;
      CamomileSpinner spinID = rootView.findViewById(id);
      if (spinID == null) {
        break missingId;
      }

      // There is only one lookup, so reaching here means spinID was found; the root must be a
      // LinearLayout or the cast throws ClassCastException.
      return new LoadingDialogBinding((LinearLayout) rootView, spinID);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
