/*
 * Binds the lottie_content_dialog2 layout to a Button, an ImageView, two TextViews and a
 * LottieAnimationView. bind resolves action, dismiss, gaveUp, lottie and message in that order and
 * throws, naming the first one missing. Both inflate overloads build the tree and then call bind.
 * The class matches LottieContentDialogBinding field for field and differs only in the layout it
 * inflates.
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

public final class LottieContentDialog2Binding implements ViewBinding {
  @NonNull
  public final Button action;

  @NonNull
  public final ImageView dismiss;

  @NonNull
  public final TextView gaveUp;

  /**
   * A view from the Lottie library; bind fails with ClassCastException if this ID belongs to a
   * view of another class.
   */
  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final TextView message;

  /**
   * Declared after the public views but still set first in the constructor; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  private LottieContentDialog2Binding(@NonNull LinearLayout rootView, @NonNull Button action,
      @NonNull ImageView dismiss, @NonNull TextView gaveUp, @NonNull LottieAnimationView lottie,
      @NonNull TextView message) {
    this.rootView = rootView;
    this.action = action;
    this.dismiss = dismiss;
    this.gaveUp = gaveUp;
    this.lottie = lottie;
    this.message = message;
  }

  @NonNull
  public static LottieContentDialog2Binding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.action;
      // Returns null when the root is not a ViewGroup, so such a root is reported as missing
      // action.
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
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // All five lookups have succeeded; a root that is not a LinearLayout now throws
      // ClassCastException.
      return new LottieContentDialog2Binding((LinearLayout) rootView, action, dismiss, gaveUp,
          lottie, message);
    }
    // id is the last value assigned before the break, which is the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LottieContentDialog2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LottieContentDialog2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters; attaching follows on the next lines.
    View root = inflater.inflate(R.layout.lottie_content_dialog2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
