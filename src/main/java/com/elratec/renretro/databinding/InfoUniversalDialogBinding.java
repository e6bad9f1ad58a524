/*
 * Holds the five views of the info_universal_dialog layout in typed fields: the close button,
 * dismiss image, info container, message text and title text. Callers then use these fields
 * instead of looking each view up themselves. Both inflate methods build the view tree and pass it
 * to bind; bind can also wrap a tree that was inflated elsewhere. bind looks up each child in a
 * fixed order and throws on the first one it cannot find, so a caller never gets a partly filled
 * binding.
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

public final class InfoUniversalDialogBinding implements ViewBinding {
  /**
   * The object bind received, cast to LinearLayout; getRoot hands back this same instance, not a
   * copy.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button close;

  @NonNull
  public final ImageView dismiss;

  @NonNull
  public final LinearLayout infoLyt;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  private InfoUniversalDialogBinding(@NonNull LinearLayout rootView, @NonNull Button close,
      @NonNull ImageView dismiss, @NonNull LinearLayout infoLyt, @NonNull TextView message,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.close = close;
    this.dismiss = dismiss;
    this.infoLyt = infoLyt;
    this.message = message;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoUniversalDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoUniversalDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false still lets the inflater build layout params from the
    // parent, while the caller's flag alone decides the addView below; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.info_universal_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoUniversalDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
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

      id = R.id.infoLyt;
      LinearLayout infoLyt = ViewBindings.findChildViewById(rootView, id);
      if (infoLyt == null) {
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

      return new InfoUniversalDialogBinding((LinearLayout) rootView, close, dismiss, infoLyt,
          message, title);
    }
    // Reached only through a break, so id is the first id in lookup order that was not found; for
    // example, a tree that has all but title reports the title id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
