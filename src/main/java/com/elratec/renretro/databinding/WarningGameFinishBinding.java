/*
 * Binds the warning_game_finish layout, a LinearLayout root containing two buttons and a text
 * view, to typed fields. Inflation never attaches inside the inflater, and bind resolves the three
 * ids in order, throwing a NullPointerException that names the first one not found.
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

public final class WarningGameFinishBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button finishID;

  @NonNull
  public final Button goBackID;

  @NonNull
  public final TextView textInputID;

  private WarningGameFinishBinding(@NonNull LinearLayout rootView, @NonNull Button finishID,
      @NonNull Button goBackID, @NonNull TextView textInputID) {
    this.rootView = rootView;
    this.finishID = finishID;
    this.goBackID = goBackID;
    this.textInputID = textInputID;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WarningGameFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WarningGameFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is the layout's own root; when attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.warning_game_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WarningGameFinishBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id still set to the failed id. For example, a missing goBackID
    // is reported even if textInputID is also absent, because textInputID is never looked up.
    missingId: {
      id = R.id.finishID;
      Button finishID = ViewBindings.findChildViewById(rootView, id);
      if (finishID == null) {
        break missingId;
      }

      id = R.id.goBackID;
      Button goBackID = ViewBindings.findChildViewById(rootView, id);
      if (goBackID == null) {
        break missingId;
      }

      id = R.id.textInputID;
      TextView textInputID = ViewBindings.findChildViewById(rootView, id);
      if (textInputID == null) {
        break missingId;
      }

      // Reached only when all three views exist; the cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new WarningGameFinishBinding((LinearLayout) rootView, finishID, goBackID, textInputID);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
