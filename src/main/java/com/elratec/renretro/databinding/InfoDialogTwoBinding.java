/*
 * Binds the info_dialog_two layout's two buttons, cancelID and okButtonID, and the text view
 * textInputID to fields. inflate builds the layout and passes it to bind. bind looks up the three
 * views in that order and throws NullPointerException naming the first absent id rather than
 * return a partial binding.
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

import com.elratec.renretro.R;

public final class InfoDialogTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelID;

  @NonNull
  public final Button okButtonID;

  @NonNull
  public final TextView textInputID;

  /**
   * Reached only through bind, with views already confirmed present.
   */
  private InfoDialogTwoBinding(@NonNull LinearLayout rootView, @NonNull Button cancelID,
      @NonNull Button okButtonID, @NonNull TextView textInputID) {
    this.rootView = rootView;
    this.cancelID = cancelID;
    this.okButtonID = okButtonID;
    this.textInputID = textInputID;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoDialogTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoDialogTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attachToParent true adds the root by hand and requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.info_dialog_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoDialogTwoBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress so a missing view can be reported by name.
    int id;
    // A null lookup breaks to the error code after the block, with id still set to the view that
    // was missing.
    missingId: {
      id = R.id.cancelID;
      Button cancelID = ViewBindings.findChildViewById(rootView, id);
      if (cancelID == null) {
        break missingId;
      }

      id = R.id.okButtonID;
      Button okButtonID = ViewBindings.findChildViewById(rootView, id);
      if (okButtonID == null) {
        break missingId;
      }

      id = R.id.textInputID;
      TextView textInputID = ViewBindings.findChildViewById(rootView, id);
      if (textInputID == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another type throws ClassCastException.
      return new InfoDialogTwoBinding((LinearLayout) rootView, cancelID, okButtonID, textInputID);
    }
    // The resource name, for example com.elratec.renretro:id/okButtonID, makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
