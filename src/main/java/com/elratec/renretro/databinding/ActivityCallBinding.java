/*
 * Holds typed references to the activity_call layout's root ConstraintLayout and its two
 * LinearLayout children. Both inflate overloads build the view tree and pass its root to bind,
 * which looks up each child by id and only then calls the private constructor, so an instance
 * never exists with a missing view.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elratec.renretro.R;

public final class ActivityCallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout containerCall;

  @NonNull
  public final LinearLayout lytAddContainer;

  private ActivityCallBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout containerCall, @NonNull LinearLayout lytAddContainer) {
    this.rootView = rootView;
    this.containerCall = containerCall;
    this.lytAddContainer = lytAddContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout params for the root; attaching
    // happens in the next step, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups run in field order and the first null ends the search, so only the earliest missing
    // view is named, e.g. a message ending in id/containerCall even if lytAddContainer is also
    // absent.
    missingId: {
      id = R.id.containerCall;
      LinearLayout containerCall = ViewBindings.findChildViewById(rootView, id);
      if (containerCall == null) {
        break missingId;
      }

      id = R.id.lytAddContainer;
      LinearLayout lytAddContainer = ViewBindings.findChildViewById(rootView, id);
      if (lytAddContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new ActivityCallBinding((ConstraintLayout) rootView, containerCall, lytAddContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
