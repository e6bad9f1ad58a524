/*
 * Holds the testo layout's LinearLayout root together with two Spinners and a Material
 * TextInputLayout. inflate inflates the layout and calls bind. bind looks the three views up by
 * id, throws on the first one missing, and builds the holder only when all are present.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elratec.renretro.R;
import com.google.android.material.textfield.TextInputLayout;

public final class TestoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner spinner;

  /**
   * Both spinner fields have the same type, so swapping the spinner and spinner3 ids in the layout
   * would bind without any error.
   */
  @NonNull
  public final Spinner spinner3;

  @NonNull
  public final TextInputLayout textInputLayout;

  private TestoBinding(@NonNull LinearLayout rootView, @NonNull Spinner spinner,
      @NonNull Spinner spinner3, @NonNull TextInputLayout textInputLayout) {
    this.rootView = rootView;
    this.spinner = spinner;
    this.spinner3 = spinner3;
    this.textInputLayout = textInputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Detached inflate with a manual addView afterwards; a null parent works only while
    // attachToParent is false.
    View root = inflater.inflate(R.layout.testo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.spinner;
      Spinner spinner = rootView.findViewById(id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.spinner3;
      Spinner spinner3 = rootView.findViewById(id);
      if (spinner3 == null) {
        break missingId;
      }

      id = R.id.textInputLayout;
      // The view with this id must be a TextInputLayout, or the assignment throws
      // ClassCastException rather than the missing-view error.
      TextInputLayout textInputLayout = rootView.findViewById(id);
      if (textInputLayout == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout.
      return new TestoBinding((LinearLayout) rootView, spinner, spinner3, textInputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
