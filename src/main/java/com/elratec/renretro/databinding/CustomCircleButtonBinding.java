/*
 * Wraps the root of the custom_circle_button layout, a RelativeLayout, with no child views bound;
 * the inflate overloads inflate the layout and hand it to bind.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elratec.renretro.R;

public final class CustomCircleButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private CustomCircleButtonBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomCircleButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomCircleButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.custom_circle_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomCircleButtonBinding bind(@NonNull View rootView) {
    // With no children to look up, the only check is that rootView is non-null, so a null root
    // throws here rather than at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CustomCircleButtonBinding((RelativeLayout) rootView);
  }
}
