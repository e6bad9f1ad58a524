/*
 * Binds the info_purchase_succesfull layout's close button, dismiss icon and message text to
 * fields. inflate builds the tree and hands its root to bind. bind checks the three children in
 * that order and either returns a complete binding or throws NullPointerException naming the first
 * one not found.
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

import com.elratec.renretro.R;

public final class InfoPurchaseSuccesfullBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button close;

  @NonNull
  public final ImageView dismiss;

  @NonNull
  public final TextView message;

  /**
   * Called only from bind, after every argument has been confirmed non-null.
   */
  private InfoPurchaseSuccesfullBinding(@NonNull LinearLayout rootView, @NonNull Button close,
      @NonNull ImageView dismiss, @NonNull TextView message) {
    this.rootView = rootView;
    this.close = close;
    this.dismiss = dismiss;
    this.message = message;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoPurchaseSuccesfullBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoPurchaseSuccesfullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches; a true attachToParent adds the root manually and needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.info_purchase_succesfull, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoPurchaseSuccesfullBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress so a missing view can be reported by name.
    int id;
    // Any null lookup skips the return and reaches the throw, with id still holding the missing
    // view's id.
    missingId: {
      id = R.id.close;
      Button close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.dismiss;
      ImageView dismiss = ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; otherwise the cast throws ClassCastException.
      return new InfoPurchaseSuccesfullBinding((LinearLayout) rootView, close, dismiss, message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with the resource name, for example
    // com.elratec.renretro:id/message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
