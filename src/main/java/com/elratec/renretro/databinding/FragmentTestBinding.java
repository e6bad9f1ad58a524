/*
 * Binds the fragment_test layout, whose root is a RelativeLayout, to typed fields: the root,
 * exposed both through getRoot and as lytRoot, and one TextView found by id. inflate builds the
 * tree and passes it to bind, which throws with the resource name if the text view is missing.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elratec.renretro.R;

public final class FragmentTestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout lytRoot;

  @NonNull
  public final TextView tx;

  private FragmentTestBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout lytRoot,
      @NonNull TextView tx) {
    this.rootView = rootView;
    this.lytRoot = lytRoot;
    this.tx = tx;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTestBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Taken by casting the root rather than by a lookup, so only the tx lookup below can send
      // control to the error path.
      RelativeLayout lytRoot = (RelativeLayout) rootView;

      id = R.id.tx;
      TextView tx = rootView.findViewById(id);
      if (tx == null) {
        break missingId;
      }

      // The root appears twice in this call, so getRoot() and lytRoot return the same object.
      return new FragmentTestBinding((RelativeLayout) rootView, lytRoot, tx);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
