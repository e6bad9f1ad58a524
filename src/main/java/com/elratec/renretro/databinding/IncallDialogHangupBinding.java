/*
 * Binds the incall_dialog_hangup layout by inflating a view tree or taking an existing one,
 * finding two buttons, two text views and one plain View by id, and keeping them with the
 * RelativeLayout root in final fields. inflate always ends in bind. bind either returns a complete
 * binding or throws a NullPointerException that names the first id it could not find.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.elratec.renretro.R;

public final class IncallDialogHangupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton denyButton;

  @NonNull
  public final TextView description;

  /**
   * Typed only as View, so any view class carrying the id line satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final AppCompatButton okButton;

  @NonNull
  public final TextView title;

  private IncallDialogHangupBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton denyButton, @NonNull TextView description, @NonNull View line,
      @NonNull AppCompatButton okButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.denyButton = denyButton;
    this.description = description;
    this.line = line;
    this.okButton = okButton;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncallDialogHangupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is false, the parent may be null and is used only by the inflater; when it
   * is true, the parent must be non-null because addView is called on it after inflation.
   */
  @NonNull
  public static IncallDialogHangupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.incall_dialog_hangup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncallDialogHangupBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported by its id.
    int id;
    // Lookups run in the order deny_button, description, line, ok_button, title, so if both
    // description and title are absent, only description is reported.
    missingId: {
      id = R.id.deny_button;
      AppCompatButton denyButton = rootView.findViewById(id);
      if (denyButton == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ok_button;
      AppCompatButton okButton = rootView.findViewById(id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root is cast here, after every lookup, so a root that is not a RelativeLayout fails
      // with ClassCastException instead.
      return new IncallDialogHangupBinding((RelativeLayout) rootView, denyButton, description, line,
          okButton, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
