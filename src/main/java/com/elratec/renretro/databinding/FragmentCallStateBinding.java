/*
 * Binds the fragment_call_state layout, exposing its root ConstraintLayout both through getRoot
 * and as lytRoot, with a Toolbar under R.id.toolbar as the only child it looks up. Both inflate
 * paths end in bind, which returns the object once the toolbar is found and otherwise throws a
 * NullPointerException with the toolbar id's name.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elratec.renretro.R;

public final class FragmentCallStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object that getRoot returns; it is never searched for, so it cannot trigger the
   * missing-view error.
   */
  @NonNull
  public final ConstraintLayout lytRoot;

  @NonNull
  public final Toolbar toolbar;

  private FragmentCallStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout lytRoot, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.lytRoot = lytRoot;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCallStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static FragmentCallStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_call_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCallStateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type throws ClassCastException even
      // when the toolbar is present.
      ConstraintLayout lytRoot = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentCallStateBinding((ConstraintLayout) rootView, lytRoot, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
