/*
 * Gives typed access to the single tvCustomLayout text view of the alerter_custom_view layout,
 * whose top view must be a LinearLayout. The inflate overloads build the tree, optionally add it
 * to a parent, and pass it to bind, which fails if the text view is missing.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elratec.renretro.R;

public final class AlerterCustomViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCustomLayout;

  private AlerterCustomViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCustomLayout) {
    this.rootView = rootView;
    this.tvCustomLayout = tvCustomLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlerterCustomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlerterCustomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the layout's own LinearLayout, which bind's cast
    // depends on. Attaching to parent, if requested, is done by addView.
    View root = inflater.inflate(R.layout.alerter_custom_view, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlerterCustomViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvCustomLayout;
      TextView tvCustomLayout = rootView.findViewById(id);
      if (tvCustomLayout == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when rootView is some other type of view.
      return new AlerterCustomViewBinding((LinearLayout) rootView, tvCustomLayout);
    }
    // With only one lookup, id here is always tvCustomLayout's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
