/*
 * Provides typed access to the pass_call_dialog layout: an action button, a dismiss icon, and
 * title and message text views under a LinearLayout root. The inflate overloads inflate the layout
 * and delegate to bind. bind is the only producer of instances, so every field is non-null once a
 * binding exists.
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

/**
 * A view binding class for the layout file.
 * This class provides access to the views in the layout and ensures type safety.
 */
public final class PassCallDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button action;

  @NonNull
  public final ImageView dismiss;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, after confirming that all four children exist.
   */
  private PassCallDialogBinding(@NonNull LinearLayout rootView, @NonNull Button action,
      @NonNull ImageView dismiss, @NonNull TextView message, @NonNull TextView title) {
    this.rootView = rootView;
    this.action = action;
    this.dismiss = dismiss;
    this.message = message;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PassCallDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no parent used for its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PassCallDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value; attaching, if asked, happens on
    // the next lines.
    View root = inflater.inflate(R.layout.pass_call_dialog, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PassCallDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, and the first null breaks out to the code after the block. If
    // action is missing, its name is reported even when dismiss is also missing.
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

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the root element is not a LinearLayout.
      return new PassCallDialogBinding((LinearLayout) rootView, action, dismiss, message, title);
    }
    // If title is absent, the message ends with "com.elratec.renretro:id/title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
