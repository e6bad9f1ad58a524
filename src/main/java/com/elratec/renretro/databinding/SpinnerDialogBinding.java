/*
 * Wraps the spinner_dialog layout, a LinearLayout root with one required ImageView, spinnerIDs.
 * The inflate overloads create the layout and pass its root to bind. bind returns the holder, or
 * throws a NullPointerException naming spinnerIDs when that view is absent.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elratec.renretro.R;

public final class SpinnerDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView spinnerIDs;

  private SpinnerDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView spinnerIDs) {
    this.rootView = rootView;
    this.spinnerIDs = spinnerIDs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to addView below, so the inflater hands back the layout root that
    // bind needs. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.spinner_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerDialogBinding bind(@NonNull View rootView) {
    // Looks up the required child view; if it is missing it is reported by its resource name.
    int id;
    missingId: {
      id = R.id.spinnerIDs;
      ImageView spinnerIDs = ViewBindings.findChildViewById(rootView, id);
      if (spinnerIDs == null) {
        break missingId;
      }

      return new SpinnerDialogBinding((LinearLayout) rootView, spinnerIDs);
    }
    // id can only be spinnerIDs here, since that is the single lookup in the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
