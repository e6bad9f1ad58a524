/*
 * Wraps the card_back_blind layout, which has no child views that need binding, so a binding holds
 * only its RelativeLayout top view. inflate creates the tree, adds it to parent when asked, and
 * passes it to bind, which only checks for null and casts.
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

public final class CardBackBlindBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private CardBackBlindBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardBackBlindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardBackBlindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the layout's RelativeLayout, which the cast
    // in bind depends on.
    View root = inflater.inflate(R.layout.card_back_blind, parent, false);
    // parent must be non-null whenever attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardBackBlindBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id path; a null rootView is the only error
    // reported, and its message is "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if rootView is not a RelativeLayout.
    return new CardBackBlindBinding((RelativeLayout) rootView);
  }
}
