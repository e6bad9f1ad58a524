/*
 * Builds a typed holder for the dialog_avatar_upgrade_dialog layout: a preview image, description
 * and title texts, a view called line and two AppCompatButtons. The inflate overloads create the
 * view tree and pass it to bind. bind looks up each child in turn and constructs the binding only
 * after all of them are found. The first missing ID stops the search and is reported by resource
 * name in a NullPointerException.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.elratec.renretro.R;

public final class DialogAvatarUpgradeDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView avatarPreview;

  @NonNull
  public final TextView description;

  @NonNull
  public final AppCompatButton dissmis;

  @NonNull
  public final View line;

  @NonNull
  public final TextView title;

  @NonNull
  public final AppCompatButton upgradeButton;

  private DialogAvatarUpgradeDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView avatarPreview, @NonNull TextView description,
      @NonNull AppCompatButton dissmis, @NonNull View line, @NonNull TextView title,
      @NonNull AppCompatButton upgradeButton) {
    this.rootView = rootView;
    this.avatarPreview = avatarPreview;
    this.description = description;
    this.dissmis = dissmis;
    this.line = line;
    this.title = title;
    this.upgradeButton = upgradeButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAvatarUpgradeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAvatarUpgradeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below, so the inflater returns the layout root itself.
    // Passing the parent still lets the inflater generate the root's layout parameters.
    View root = inflater.inflate(R.layout.dialog_avatar_upgrade_dialog, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAvatarUpgradeDialogBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.avatarPreview;
      AppCompatImageView avatarPreview = rootView.findViewById(id);
      if (avatarPreview == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.dissmis;
      AppCompatButton dissmis = rootView.findViewById(id);
      if (dissmis == null) {
        break missingId;
      }

      // line is typed as a plain View, so a view of any class under this ID passes the lookup.
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      // The title is found through an ID constant from another package's R class, not the app's R,
      // so the layout's title view must carry that ID.
      id = prinerel.sdk.R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.upgrade_button;
      AppCompatButton upgradeButton = rootView.findViewById(id);
      if (upgradeButton == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; bind called with any other view type throws
      // ClassCastException here, even after every lookup has passed.
      return new DialogAvatarUpgradeDialogBinding((RelativeLayout) rootView, avatarPreview,
          description, dissmis, line, title, upgradeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
