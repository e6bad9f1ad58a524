/*
 * Binds R.layout.activity_subscribe_kt, whose root is a LinearLayout holding the
 * containerSubscription view. Only that one child is looked up. The lytRoot field is the root
 * itself, so lytRoot and getRoot return the same object.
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

public final class ActivitySubscribeKtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerSubscription;

  @NonNull
  public final LinearLayout lytRoot;

  private ActivitySubscribeKtBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerSubscription, @NonNull LinearLayout lytRoot) {
    this.rootView = rootView;
    this.containerSubscription = containerSubscription;
    this.lytRoot = lytRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubscribeKtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscribeKtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_subscribe_kt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscribeKtBinding bind(@NonNull View rootView) {
    // This is the only lookup, so failure is checked and reported inline without the labeled-block
    // pattern.
    LinearLayout containerSubscription = rootView.findViewById(R.id.containerSubscription);
    if (containerSubscription == null) {
      String missingId = rootView.getResources().getResourceName(R.id.containerSubscription);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // No search is needed for lytRoot because it names the layout root. The cast view is stored in
    // both rootView and lytRoot, and a root that is not a LinearLayout fails here with a
    // ClassCastException.
    LinearLayout lytRoot = (LinearLayout) rootView;
    return new ActivitySubscribeKtBinding((LinearLayout) rootView, containerSubscription,
        lytRoot);
  }
}
