/*
 * Exposes the views of the no_ads_dialog layout as typed, non-null fields: three buttons (action,
 * okBtn, plusBtn), a dismiss icon, a Lottie animation view, and text views for the title, message,
 * timer and gaveUp. All construction goes through bind, which each inflate overload calls after
 * inflating. bind checks nine ids in turn and throws on the first absent one. The binding holds
 * only references, so anything done through its fields acts on the views in the inflated
 * hierarchy.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.elratec.renretro.R;

/**
 * A view binding class for the layout file.
 * This class provides access to the views in the layout and ensures type safety.
 */
public final class NoAdsDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button action;

  @NonNull
  public final ImageView dismiss;

  @NonNull
  public final TextView gaveUp;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final TextView message;

  @NonNull
  public final Button okBtn;

  @NonNull
  public final Button plusBtn;

  @NonNull
  public final TextView timerText;

  @NonNull
  public final TextView title;

  /**
   * Several parameters share a type, so their order must match the call in bind. The three Buttons
   * could be swapped without a compile error.
   */
  private NoAdsDialogBinding(@NonNull LinearLayout rootView, @NonNull Button action,
      @NonNull ImageView dismiss, @NonNull TextView gaveUp, @NonNull LottieAnimationView lottie,
      @NonNull TextView message, @NonNull Button okBtn, @NonNull Button plusBtn,
      @NonNull TextView timerText, @NonNull TextView title) {
    this.rootView = rootView;
    this.action = action;
    this.dismiss = dismiss;
    this.gaveUp = gaveUp;
    this.lottie = lottie;
    this.message = message;
    this.okBtn = okBtn;
    this.plusBtn = plusBtn;
    this.timerText = timerText;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoAdsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers that add the root to a container themselves; no parent is used for layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoAdsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The inflater keeps the view detached and returns it,
    // so bind gets the dialog root.
    View root = inflater.inflate(R.layout.no_ads_dialog, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoAdsDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup, so the shared error path below always reports the one
    // that failed.
    missingId: {
      id = R.id.action;
      Button action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.dismiss;
      ImageView dismiss = ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
        break missingId;
      }

      id = R.id.gaveUp;
      TextView gaveUp = ViewBindings.findChildViewById(rootView, id);
      if (gaveUp == null) {
        break missingId;
      }

      id = R.id.lottie;
      // The result is assigned to a LottieAnimationView, so this id must be on that widget type in
      // the layout, or the assignment throws ClassCastException.
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.okBtn;
      Button okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.plusBtn;
      Button plusBtn = ViewBindings.findChildViewById(rootView, id);
      if (plusBtn == null) {
        break missingId;
      }

      id = R.id.timerText;
      TextView timerText = ViewBindings.findChildViewById(rootView, id);
      if (timerText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The LinearLayout cast requires that exact root type in the layout; otherwise it throws
      // ClassCastException.
      return new NoAdsDialogBinding((LinearLayout) rootView, action, dismiss, gaveUp, lottie,
          message, okBtn, plusBtn, timerText, title);
    }
    // For a missing timerText, the message ends with "com.elratec.renretro:id/timerText".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
