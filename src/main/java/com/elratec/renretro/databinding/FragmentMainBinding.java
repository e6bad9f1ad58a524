/*
 * Binds the fragment_main layout: the RelativeLayout root plus one Button. bind makes a single
 * child lookup, and the lytRoot field refers to the root view itself.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elratec.renretro.R;

public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button changeMe;

  @NonNull
  public final RelativeLayout lytRoot;

  private FragmentMainBinding(@NonNull RelativeLayout rootView, @NonNull Button changeMe,
      @NonNull RelativeLayout lytRoot) {
    this.rootView = rootView;
    this.changeMe = changeMe;
    this.lytRoot = lytRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.change_me;
      Button changeMe = rootView.findViewById(R.id.change_me);
      if (changeMe == null) {
        break missingId;
      }

      // No lookup is needed, since lytRoot is rootView itself. So lytRoot and getRoot() return the
      // same object, and only change_me can cause the missing-id exception.
      RelativeLayout lytRoot = (RelativeLayout) rootView;

      return new FragmentMainBinding((RelativeLayout) rootView, changeMe, lytRoot);
    }
    // Reached only after the change_me lookup breaks, so id always names change_me here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
