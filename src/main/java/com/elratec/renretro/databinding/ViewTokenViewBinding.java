/*
 * Inflates or wraps the view_token_view layout, a ConstraintLayout root with no child views
 * referenced, so bind only checks and casts the root.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elratec.renretro.R;

public final class ViewTokenViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ViewTokenViewBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTokenViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTokenViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflated root, not parent, is bound; addView then attaches it,
    // needing a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_token_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTokenViewBinding bind(@NonNull View rootView) {
    // Explicit check because @NonNull is not enforced at run time; a null argument fails here
    // rather than reaching the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewTokenViewBinding((ConstraintLayout) rootView);
  }
}
