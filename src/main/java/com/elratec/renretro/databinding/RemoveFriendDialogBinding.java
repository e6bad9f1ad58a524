/*
 * Binds the remove_friend_dialog layout, a LinearLayout root with three Buttons, two TextViews and
 * a plain View, to final fields. Both inflate overloads end in bind. bind checks block_button,
 * description, dissmis, line, remove_button and title in that order, and throws a
 * NullPointerException naming the first id not found. Field names follow the layout ids, for
 * example blockButton for block_button.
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

import com.elratec.renretro.R;

public final class RemoveFriendDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button blockButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final Button dissmis;

  /**
   * Typed as plain View, so any view class under the line id fits the binding without a cast
   * failure; only a missing id can stop that lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final Button removeButton;

  @NonNull
  public final TextView title;

  private RemoveFriendDialogBinding(@NonNull LinearLayout rootView, @NonNull Button blockButton,
      @NonNull TextView description, @NonNull Button dissmis, @NonNull View line,
      @NonNull Button removeButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.blockButton = blockButton;
    this.description = description;
    this.dissmis = dissmis;
    this.line = line;
    this.removeButton = removeButton;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemoveFriendDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemoveFriendDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view, so the returned root is the dialog layout itself, and
    // the optional addView below is the only attachment.
    View root = inflater.inflate(R.layout.remove_friend_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemoveFriendDialogBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.block_button;
      Button blockButton = rootView.findViewById(id);
      if (blockButton == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.dissmis;
      Button dissmis = rootView.findViewById(id);
      if (dissmis == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.remove_button;
      Button removeButton = rootView.findViewById(id);
      if (removeButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // All six children exist; the cast requires a LinearLayout root and otherwise throws
      // ClassCastException.
      return new RemoveFriendDialogBinding((LinearLayout) rootView, blockButton, description,
          dissmis, line, removeButton, title);
    }
    // For a missing title, the five earlier lookups succeeded and the message ends in :id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
