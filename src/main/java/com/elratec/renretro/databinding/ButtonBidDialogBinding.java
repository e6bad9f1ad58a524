/*
 * Wraps the button_bid_dialog layout: a RelativeLayout root containing a RelativeLayout btnButton,
 * a ProgressBar and a BIDTextView. inflate builds the view tree and forwards its root to bind;
 * bind resolves the three children by id in that order and constructs the binding only when all
 * exist, otherwise it throws an exception carrying the resource name of the first missing id.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elratec.renretro.R;
import com.elratec.renretro.ui.BIDTextView;

public final class ButtonBidDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout btnButton;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final BIDTextView txButton;

  private ButtonBidDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnButton, @NonNull ProgressBar progress,
      @NonNull BIDTextView txButton) {
    this.rootView = rootView;
    this.btnButton = btnButton;
    this.progress = progress;
    this.txButton = txButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonBidDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonBidDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root itself, which bind casts to
    // RelativeLayout; parent only contributes layout params until addView attaches the root.
    View root = inflater.inflate(R.layout.button_bid_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonBidDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this block skips the return and leaves id at the view that failed, e.g. if
    // btnButton and progress are found but txButton is not, the message names txButton.
    missingId: {
      id = R.id.btnButton;
      RelativeLayout btnButton = ViewBindings.findChildViewById(rootView, id);
      if (btnButton == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.txButton;
      BIDTextView txButton = ViewBindings.findChildViewById(rootView, id);
      if (txButton == null) {
        break missingId;
      }

      return new ButtonBidDialogBinding((RelativeLayout) rootView, btnButton, progress, txButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
