/*
 * Binds the fragment_main_call layout: a LinearLayout root plus the child with id
 * callFragmentContainer. The inflate overloads inflate the root and pass it to bind. bind finds
 * that one child or throws with its name.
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

public final class FragmentMainCallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout callFragmentContainer;

  @NonNull
  public final LinearLayout lytRoot;

  private FragmentMainCallBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout callFragmentContainer, @NonNull LinearLayout lytRoot) {
    this.rootView = rootView;
    this.callFragmentContainer = callFragmentContainer;
    this.lytRoot = lytRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout root itself, the view that bind casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.fragment_main_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainCallBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.callFragmentContainer;
      LinearLayout callFragmentContainer = rootView.findViewById(R.id.callFragmentContainer);
      if (callFragmentContainer == null) {
        break missingId;
      }

      // lytRoot is the root view itself, not a searched child, so it and getRoot() refer to one
      // object. A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout lytRoot = (LinearLayout) rootView;

      return new FragmentMainCallBinding((LinearLayout) rootView, callFragmentContainer, lytRoot);
    }
    // Only the callFragmentContainer lookup can break to this point, so the message always names
    // that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
