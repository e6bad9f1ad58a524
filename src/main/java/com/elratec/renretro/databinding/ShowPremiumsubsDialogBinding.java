/*
 * Binds the show_premiumsubs_dialog layout, whose children are two buttons, a LottieAnimationView
 * and a text view. inflate builds the tree and forwards the root to bind. bind resolves the four
 * views by id in a fixed order and wraps them, with the root, in a holder whose fields are all
 * final. If a view cannot be resolved, bind throws a NullPointerException naming the first id that
 * failed.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.elratec.renretro.R;

public final class ShowPremiumsubsDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button blindPlusID;

  @NonNull
  public final Button laterID;

  /**
   * This view type comes from the Lottie library. bind needs a LottieAnimationView under
   * lottieAlertID, and a view of another class there fails with ClassCastException instead of the
   * missing-view message.
   */
  @NonNull
  public final LottieAnimationView lottieAlertID;

  @NonNull
  public final TextView textInputID;

  private ShowPremiumsubsDialogBinding(@NonNull LinearLayout rootView, @NonNull Button blindPlusID,
      @NonNull Button laterID, @NonNull LottieAnimationView lottieAlertID,
      @NonNull TextView textInputID) {
    this.rootView = rootView;
    this.blindPlusID = blindPlusID;
    this.laterID = laterID;
    this.lottieAlertID = lottieAlertID;
    this.textInputID = textInputID;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowPremiumsubsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowPremiumsubsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes the inflater return the layout root instead of the parent. The parent
    // only lends layout params, and attaching happens below with addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.show_premiumsubs_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowPremiumsubsDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // If both laterID and textInputID are absent, laterID is reported, because it is checked
    // second and textInputID last.
    missingId: {
      id = R.id.blindPlusID;
      Button blindPlusID = ViewBindings.findChildViewById(rootView, id);
      if (blindPlusID == null) {
        break missingId;
      }

      id = R.id.laterID;
      Button laterID = ViewBindings.findChildViewById(rootView, id);
      if (laterID == null) {
        break missingId;
      }

      id = R.id.lottieAlertID;
      LottieAnimationView lottieAlertID = ViewBindings.findChildViewById(rootView, id);
      if (lottieAlertID == null) {
        break missingId;
      }

      id = R.id.textInputID;
      TextView textInputID = ViewBindings.findChildViewById(rootView, id);
      if (textInputID == null) {
        break missingId;
      }

      // This line runs only after all four lookups succeed. The cast requires the layout's top
      // element to be a LinearLayout.
      return new ShowPremiumsubsDialogBinding((LinearLayout) rootView, blindPlusID, laterID,
          lottieAlertID, textInputID);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
