/*
 * Binds the custom_bid_incoming_timers layout, a CardView root holding a BIDTimerView. The inflate
 * overloads build the view tree and hand it to bind. bind requires the timer child and exposes the
 * root both through getRoot and through the lytRoot field.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elratec.renretro.R;
import com.elratec.renretro.ui.BIDTimerView;

public final class CustomBidIncomingTimersBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView lytRoot;

  @NonNull
  public final BIDTimerView timeRemain;

  private CustomBidIncomingTimersBinding(@NonNull CardView rootView, @NonNull CardView lytRoot,
      @NonNull BIDTimerView timeRemain) {
    this.rootView = rootView;
    this.lytRoot = lytRoot;
    this.timeRemain = timeRemain;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomBidIncomingTimersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomBidIncomingTimersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.custom_bid_incoming_timers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomBidIncomingTimersBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    missingId: {
      // findChildViewById looks only among the root's children, so it would not find the root
      // itself, and lytRoot is taken by casting rootView instead. A root that is not a CardView
      // throws ClassCastException before any lookup.
      CardView lytRoot = (CardView) rootView;

      id = R.id.timeRemain;
      BIDTimerView timeRemain = ViewBindings.findChildViewById(rootView, id);
      if (timeRemain == null) {
        break missingId;
      }

      // lytRoot and rootView refer to the same object.
      return new CustomBidIncomingTimersBinding((CardView) rootView, lytRoot, timeRemain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
