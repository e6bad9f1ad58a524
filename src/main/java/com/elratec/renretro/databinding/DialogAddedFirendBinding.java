/*
 * Wraps the dialog_added_firend layout in a binding whose public final fields point at six
 * required child views under a RelativeLayout root. Callers either inflate the layout, optionally
 * adding it to a parent, or pass an already inflated root to bind. Both paths end in bind's
 * null-checked lookups. These run in a fixed order and stop at the first absent id with a
 * NullPointerException naming it.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elratec.renretro.R;
import com.elratec.renretro.ui.BIDCircularImageView;
import com.elratec.renretro.ui.BIDTextView;

public final class DialogAddedFirendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAddFriend;

  @NonNull
  public final BIDCircularImageView image;

  @NonNull
  public final View line;

  @NonNull
  public final BIDTextView nameFriend;

  @NonNull
  public final TextView title;

  @NonNull
  public final BIDTextView txDescription;

  /**
   * Stores references only; no view is copied, so changes made through these fields show up in the
   * tree returned by getRoot.
   */
  private DialogAddedFirendBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAddFriend, @NonNull BIDCircularImageView image, @NonNull View line,
      @NonNull BIDTextView nameFriend, @NonNull TextView title,
      @NonNull BIDTextView txDescription) {
    this.rootView = rootView;
    this.btnAddFriend = btnAddFriend;
    this.image = image;
    this.line = line;
    this.nameFriend = nameFriend;
    this.title = title;
    this.txDescription = txDescription;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddedFirendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddedFirendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind always receives the layout's own root. When
    // asked, addView below does the attaching; it throws if parent is null.
    View root = inflater.inflate(R.layout.dialog_added_firend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddedFirendBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnAddFriend;
      Button btnAddFriend = ViewBindings.findChildViewById(rootView, id);
      if (btnAddFriend == null) {
        break missingId;
      }

      id = R.id.image;
      BIDCircularImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // Field names do not follow the id spelling: nameFriend is read from the resource id
      // name_friend.
      id = R.id.name_friend;
      BIDTextView nameFriend = ViewBindings.findChildViewById(rootView, id);
      if (nameFriend == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txDescription;
      BIDTextView txDescription = ViewBindings.findChildViewById(rootView, id);
      if (txDescription == null) {
        break missingId;
      }

      return new DialogAddedFirendBinding((RelativeLayout) rootView, btnAddFriend, image, line,
          nameFriend, title, txDescription);
    }
    // id here is the last id assigned before the break. For example, if image is missing,
    // btnAddFriend was found first and the message names image's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
