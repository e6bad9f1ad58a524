/*
 * Wraps the fragment_dialog_add_friend layout, whose root is a LinearLayout, and exposes six child
 * views: two buttons, a divider, a title, an avatar and a text. The inflate overloads create the
 * view tree and pass it to bind. bind looks up each child by id and either returns a fully
 * populated instance or throws, naming the first id it could not find.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elratec.renretro.R;
import com.elratec.renretro.ui.newdesign.custom.BIDAvatar;

public final class FragmentDialogAddFriendBinding implements ViewBinding {
  /**
   * The LinearLayout that bind receives, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton dissmis;

  /**
   * Typed as a plain View, so any kind of view under that id satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final AppCompatButton okey;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final BIDAvatar userImage;

  @NonNull
  public final AppCompatTextView userText;

  /**
   * Only bind calls this, after all six lookups have succeeded.
   */
  private FragmentDialogAddFriendBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton dissmis, @NonNull View line, @NonNull AppCompatButton okey,
      @NonNull AppCompatTextView title, @NonNull BIDAvatar userImage,
      @NonNull AppCompatTextView userText) {
    this.rootView = rootView;
    this.dissmis = dissmis;
    this.line = line;
    this.okey = okey;
    this.title = title;
    this.userImage = userImage;
    this.userText = userText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogAddFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogAddFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using the parent only for layout params, with false, keeps the returned view as this
    // layout's root and not the parent.
    View root = inflater.inflate(R.layout.fragment_dialog_add_friend, parent, false);
    // A parent must be supplied when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogAddFriendBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block; its id is then reported.
    int id;
    missingId: {
      // Lookups run from dissmis to user_text; if both line and user_text were absent, line's id
      // is the one reported.
      id = R.id.dissmis;
      AppCompatButton dissmis = ViewBindings.findChildViewById(rootView, id);
      if (dissmis == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.okey;
      AppCompatButton okey = ViewBindings.findChildViewById(rootView, id);
      if (okey == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.user_image;
      BIDAvatar userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.user_text;
      AppCompatTextView userText = ViewBindings.findChildViewById(rootView, id);
      if (userText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new FragmentDialogAddFriendBinding((LinearLayout) rootView, dissmis, line, okey, title,
          userImage, userText);
    }
    // The resource name, in package:id/entry form, makes the message point to the exact id in the
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
