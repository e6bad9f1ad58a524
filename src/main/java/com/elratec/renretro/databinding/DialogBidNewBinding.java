/*
 * Binds the dialog_bid_new layout, whose RelativeLayout root holds seven required children, among
 * them a BIDRewardedVideoButton, two Buttons and three BIDTextViews. inflate produces the tree and
 * calls bind. bind resolves the seven ids in the order the fields are declared and either builds
 * the binding with all of them or throws NullPointerException naming the first missing one.
 * getRoot returns the same RelativeLayout that bind received.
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
import androidx.viewbinding.ViewBindings;

import com.elratec.renretro.R;
import com.elratec.renretro.ui.BIDRewardedVideoButton;
import com.elratec.renretro.ui.BIDTextView;

public final class DialogBidNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BIDTextView contentText;

  @NonNull
  public final Button dissmis;

  @NonNull
  public final BIDTextView divider2;

  @NonNull
  public final View line;

  @NonNull
  public final BIDRewardedVideoButton rewardedButton;

  @NonNull
  public final Button subscribeButton;

  @NonNull
  public final BIDTextView txTitle;

  /**
   * Arguments arrive in the same order bind looks them up. Adding a view means updating its field,
   * this constructor and the call in bind together.
   */
  private DialogBidNewBinding(@NonNull RelativeLayout rootView, @NonNull BIDTextView contentText,
      @NonNull Button dissmis, @NonNull BIDTextView divider2, @NonNull View line,
      @NonNull BIDRewardedVideoButton rewardedButton, @NonNull Button subscribeButton,
      @NonNull BIDTextView txTitle) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.dissmis = dissmis;
    this.divider2 = divider2;
    this.line = line;
    this.rewardedButton = rewardedButton;
    this.subscribeButton = subscribeButton;
    this.txTitle = txTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBidNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBidNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through addView instead of the inflater means this method returns the layout root
    // in both cases. attachToParent true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_bid_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBidNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every view is required and there is no optional lookup, so a layout lacking, say,
    // rewardedButton cannot be bound by this class.
    missingId: {
      id = R.id.contentText;
      BIDTextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.dissmis;
      Button dissmis = ViewBindings.findChildViewById(rootView, id);
      if (dissmis == null) {
        break missingId;
      }

      id = R.id.divider2;
      BIDTextView divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rewardedButton;
      // The generic lookup casts to BIDRewardedVideoButton at this assignment. A different view
      // type under rewardedButton raises ClassCastException instead of the missing-view error
      // below.
      BIDRewardedVideoButton rewardedButton = ViewBindings.findChildViewById(rootView, id);
      if (rewardedButton == null) {
        break missingId;
      }

      id = R.id.subscribeButton;
      Button subscribeButton = ViewBindings.findChildViewById(rootView, id);
      if (subscribeButton == null) {
        break missingId;
      }

      id = R.id.txTitle;
      BIDTextView txTitle = ViewBindings.findChildViewById(rootView, id);
      if (txTitle == null) {
        break missingId;
      }

      return new DialogBidNewBinding((RelativeLayout) rootView, contentText, dissmis, divider2,
          line, rewardedButton, subscribeButton, txTitle);
    }
    // The message joins a fixed prefix with the resource name, for example ending in id/dissmis
    // when that button is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
