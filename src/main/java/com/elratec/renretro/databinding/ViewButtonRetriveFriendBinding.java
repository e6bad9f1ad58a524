/*
 * Binds the view_button_retrive_friend layout, whose only bound view is its RelativeLayout root,
 * exposed both through getRoot() and as lytRoot.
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

public final class ViewButtonRetriveFriendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout lytRoot;

  private ViewButtonRetriveFriendBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout lytRoot) {
    this.rootView = rootView;
    this.lytRoot = lytRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewButtonRetriveFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewButtonRetriveFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root to parent itself when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_button_retrive_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewButtonRetriveFriendBinding bind(@NonNull View rootView) {
    // No findViewById call dereferences rootView, so this explicit check is what makes a null root
    // fail, with a NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a RelativeLayout.
    RelativeLayout lytRoot = (RelativeLayout) rootView;

    return new ViewButtonRetriveFriendBinding((RelativeLayout) rootView, lytRoot);
  }
}
