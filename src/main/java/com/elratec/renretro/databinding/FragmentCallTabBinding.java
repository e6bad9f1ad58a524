/*
 * Wraps the call-tab layout, whose ConstraintLayout root is the only view it exposes. That root is
 * held twice: privately behind getRoot and publicly as lytRoot. Inflation follows the same path as
 * the other bindings, but bind has no child lookups and therefore no missing-view error.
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

public final class FragmentCallTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout lytRoot;

  private FragmentCallTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout lytRoot) {
    this.rootView = rootView;
    this.lytRoot = lytRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCallTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCallTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_call_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCallTabBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, this explicit check is the only guard. Without it,
    // casting a null rootView would simply yield null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ConstraintLayout.
    ConstraintLayout lytRoot = (ConstraintLayout) rootView;

    return new FragmentCallTabBinding((ConstraintLayout) rootView, lytRoot);
  }
}
