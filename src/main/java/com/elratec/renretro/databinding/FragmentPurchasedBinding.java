/*
 * Wraps the fragment_purchased layout, whose root is a FrameLayout, and exposes nine of its views
 * as final fields. Both inflate overloads end in bind, which finds the views by id in a fixed
 * order. It builds the binding only if every view is found; otherwise it stops at the first
 * missing id and throws a NullPointerException naming it.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.elratec.renretro.R;
import com.elratec.renretro.ui.BIDTextView;

public final class FragmentPurchasedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A plain ImageButton, while close below is an AppCompatButton; the two are distinct views under
   * different ids.
   */
  @NonNull
  public final ImageButton buttonClose;

  @NonNull
  public final AppCompatButton close;

  @NonNull
  public final LinearLayout linearLayoutVideoCall;

  @NonNull
  public final RelativeLayout lytBottomPurchased;

  @NonNull
  public final RelativeLayout lytTopPurchased;

  @NonNull
  public final TextView rejectCallDescription;

  @NonNull
  public final TextView textViewAddFriendLimit;

  @NonNull
  public final TextView textViewDoubletimeLimit;

  /**
   * Typed as the app's own BIDTextView, so the view under this id must be of that class or a
   * subclass, or the lookup in bind fails with a ClassCastException.
   */
  @NonNull
  public final BIDTextView tx;

  /**
   * Private, so instances come only from bind, which passes nothing it has not found.
   */
  private FragmentPurchasedBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton buttonClose, @NonNull AppCompatButton close,
      @NonNull LinearLayout linearLayoutVideoCall, @NonNull RelativeLayout lytBottomPurchased,
      @NonNull RelativeLayout lytTopPurchased, @NonNull TextView rejectCallDescription,
      @NonNull TextView textViewAddFriendLimit, @NonNull TextView textViewDoubletimeLimit,
      @NonNull BIDTextView tx) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.close = close;
    this.linearLayoutVideoCall = linearLayoutVideoCall;
    this.lytBottomPurchased = lytBottomPurchased;
    this.lytTopPurchased = lytTopPurchased;
    this.rejectCallDescription = rejectCallDescription;
    this.textViewAddFriendLimit = textViewAddFriendLimit;
    this.textViewDoubletimeLimit = textViewDoubletimeLimit;
    this.tx = tx;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPurchasedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPurchasedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation; with attachToParent true, a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.fragment_purchased, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView is a FrameLayout containing views under all nine ids below, at any
   * depth.
   */
  @NonNull
  public static FragmentPurchasedBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null; for example, if both close and tx are absent, the message
    // names only close, the earlier one.
    missingId: {
      id = R.id.buttonClose;
      ImageButton buttonClose = rootView.findViewById(id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatButton close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.linearLayoutVideoCall;
      LinearLayout linearLayoutVideoCall = rootView.findViewById(id);
      if (linearLayoutVideoCall == null) {
        break missingId;
      }

      id = R.id.lytBottomPurchased;
      RelativeLayout lytBottomPurchased = rootView.findViewById(id);
      if (lytBottomPurchased == null) {
        break missingId;
      }

      id = R.id.lytTopPurchased;
      RelativeLayout lytTopPurchased = rootView.findViewById(id);
      if (lytTopPurchased == null) {
        break missingId;
      }

      id = R.id.rejectCallDescription;
      TextView rejectCallDescription = rootView.findViewById(id);
      if (rejectCallDescription == null) {
        break missingId;
      }

      id = R.id.textViewAddFriendLimit;
      TextView textViewAddFriendLimit = rootView.findViewById(id);
      if (textViewAddFriendLimit == null) {
        break missingId;
      }

      id = R.id.textViewDoubletimeLimit;
      TextView textViewDoubletimeLimit = rootView.findViewById(id);
      if (textViewDoubletimeLimit == null) {
        break missingId;
      }

      id = R.id.tx;
      BIDTextView tx = rootView.findViewById(id);
      if (tx == null) {
        break missingId;
      }

      // All nine views were found; the root is cast to FrameLayout, which throws a
      // ClassCastException for any other root type.
      return new FragmentPurchasedBinding((FrameLayout) rootView, buttonClose, close,
          linearLayoutVideoCall, lytBottomPurchased, lytTopPurchased, rejectCallDescription,
          textViewAddFriendLimit, textViewDoubletimeLimit, tx);
    }
    // The missing id is turned into its resource name so the thrown message says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
