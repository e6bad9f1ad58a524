/*
 * Gives typed access to the ballon_text and ballon_title text views of the ballon_dialog layout,
 * whose top view must be a LinearLayout. inflate creates the tree, adds it to parent only when
 * asked, and passes it to bind. bind checks both text views exist before constructing the
 * immutable binding.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elratec.renretro.R;

public final class BallonDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ballonText;

  @NonNull
  public final TextView ballonTitle;

  private BallonDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView ballonText,
      @NonNull TextView ballonTitle) {
    this.rootView = rootView;
    this.ballonText = ballonText;
    this.ballonTitle = ballonTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BallonDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BallonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that root is the layout's own top view rather than parent.
    // attachToParent then decides whether addView runs.
    View root = inflater.inflate(R.layout.ballon_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BallonDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The snake_case id names map to the camelCase fields only through these two lookups.
      id = R.id.ballon_text;
      TextView ballonText = rootView.findViewById(id);
      if (ballonText == null) {
        break missingId;
      }

      // Checked after ballon_text. If both are missing, only ballon_text is reported.
      id = R.id.ballon_title;
      TextView ballonTitle = rootView.findViewById(id);
      if (ballonTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout at the top; any other view class throws
      // ClassCastException.
      return new BallonDialogBinding((LinearLayout) rootView, ballonText, ballonTitle);
    }
    // Turns the failing id into its resource name; for example, a tree lacking ballon_title yields
    // a message ending in id/ballon_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
