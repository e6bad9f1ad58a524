/*
 * Gives typed access to the report_videocall_dialog layout: a LinearLayout root with a Lottie
 * animation view, a button and two text views. inflate reads the layout and always hands its root
 * to bind, attaching it to the parent only when asked. bind looks up each child by id in a fixed
 * order. It returns the holder only if all four are found, and otherwise throws with the resource
 * name of the first one missing.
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

public final class ReportVideocallDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Lottie animation view, held only; playback is left to whoever uses the binding.
   */
  @NonNull
  public final LottieAnimationView lottieAlertID;

  @NonNull
  public final Button okID;

  /**
   * Declared as TextView, so an EditText with this id would also satisfy the lookup, since
   * EditText extends TextView.
   */
  @NonNull
  public final TextView textInputID;

  @NonNull
  public final TextView timerText;

  private ReportVideocallDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView lottieAlertID, @NonNull Button okID,
      @NonNull TextView textInputID, @NonNull TextView timerText) {
    this.rootView = rootView;
    this.lottieAlertID = lottieAlertID;
    this.okID = okID;
    this.textInputID = textInputID;
    this.timerText = timerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportVideocallDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root comes back detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportVideocallDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is returned as the inflated layout itself; attaching is done manually and requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.report_videocall_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportVideocallDialogBinding bind(@NonNull View rootView) {
    int id;
    // The search order is lottieAlertID, okID, textInputID, timerText; the first null breaks out
    // with id still pointing at that view.
    missingId: {
      id = R.id.lottieAlertID;
      LottieAnimationView lottieAlertID = ViewBindings.findChildViewById(rootView, id);
      if (lottieAlertID == null) {
        break missingId;
      }

      id = R.id.okID;
      Button okID = ViewBindings.findChildViewById(rootView, id);
      if (okID == null) {
        break missingId;
      }

      id = R.id.textInputID;
      TextView textInputID = ViewBindings.findChildViewById(rootView, id);
      if (textInputID == null) {
        break missingId;
      }

      id = R.id.timerText;
      TextView timerText = ViewBindings.findChildViewById(rootView, id);
      if (timerText == null) {
        break missingId;
      }

      // All four children were found; the cast still throws ClassCastException if the root is not
      // a LinearLayout.
      return new ReportVideocallDialogBinding((LinearLayout) rootView, lottieAlertID, okID,
          textInputID, timerText);
    }
    // Example: with okID absent, id equals R.id.okID here and the message ends with id/okID, even
    // if later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
