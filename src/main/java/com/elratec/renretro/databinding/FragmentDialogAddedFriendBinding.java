/*
 * Wraps the fragment_dialog_added_friend layout, whose root is a LinearLayout, and exposes six
 * child views: cancel and okey buttons, a divider, a title, an avatar and a name text. Both
 * inflate overloads route through bind. bind resolves each child by id in a fixed order and either
 * constructs the binding or throws, naming the first id that is absent.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elratec.renretro.R;
import com.elratec.renretro.ui.BIDTextView;
import com.elratec.renretro.ui.newdesign.custom.BIDAvatar;

public final class FragmentDialogAddedFriendBinding implements ViewBinding {
  /**
   * The LinearLayout passed to bind, which getRoot returns to the caller.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton cancel;

  @NonNull
  public final View line;

  @NonNull
  public final AppCompatButton okey;

  /**
   * Declared as TextView, so the view under this id may be a TextView or any subclass of it.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final BIDAvatar userAvatar;

  @NonNull
  public final BIDTextView userName;

  /**
   * Reached only from bind once every reference has been checked to be non-null.
   */
  private FragmentDialogAddedFriendBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton cancel, @NonNull View line, @NonNull AppCompatButton okey,
      @NonNull TextView title, @NonNull BIDAvatar userAvatar, @NonNull BIDTextView userName) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.line = line;
    this.okey = okey;
    this.title = title;
    this.userAvatar = userAvatar;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogAddedFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogAddedFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; passing false keeps the returned view as this
    // layout's own root.
    View root = inflater.inflate(R.layout.fragment_dialog_added_friend, parent, false);
    // attachToParent set to true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogAddedFriendBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block; its id is then reported.
    int id;
    missingId: {
      // If cancel and user_name were both missing, cancel is reported, because it is checked
      // first.
      id = R.id.cancel;
      AppCompatButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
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
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      BIDAvatar userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.user_name;
      BIDTextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Casting the root to LinearLayout means a layout whose root is a different type fails here
      // instead of returning a binding.
      return new FragmentDialogAddedFriendBinding((LinearLayout) rootView, cancel, line, okey,
          title, userAvatar, userName);
    }
    // getResourceName turns the numeric id into its package:id/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
