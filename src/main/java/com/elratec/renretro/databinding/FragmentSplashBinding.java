/*
 * Binds the fragment_splash layout: inflate builds the view tree, and bind looks up the single
 * lanchrtextID image. The root RelativeLayout is exposed both through getRoot and as the field
 * myParentID, and a missing image causes a NullPointerException naming its ID.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elratec.renretro.R;

public final class FragmentSplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView lanchrtextID;

  @NonNull
  public final RelativeLayout myParentID;

  private FragmentSplashBinding(@NonNull RelativeLayout rootView, @NonNull ImageView lanchrtextID,
      @NonNull RelativeLayout myParentID) {
    this.rootView = rootView;
    this.lanchrtextID = lanchrtextID;
    this.myParentID = myParentID;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lanchrtextID;
      ImageView lanchrtextID = rootView.findViewById(id);
      if (lanchrtextID == null) {
        break missingId;
      }

      // myParentID is the root itself, not a lookup, so the root must be a RelativeLayout or this
      // cast throws ClassCastException.
      RelativeLayout myParentID = (RelativeLayout) rootView;

      return new FragmentSplashBinding((RelativeLayout) rootView, lanchrtextID, myParentID);
    }
    // Only lanchrtextID can trigger this path, so the message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
