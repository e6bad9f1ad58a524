/*
 * Holds typed references to the views of the add-friend dialog, whose root is a LinearLayout. A
 * caller gets an instance from inflate, which inflates the layout and hands its root to bind, or
 * calls bind directly on a root it already has. bind looks up each child by id and stops at the
 * first one that is absent, so a returned binding always has all six fields set.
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

import com.elratec.renretro.R;
import com.elratec.renretro.ui.newdesign.custom.BIDAvatar;

public final class DialogAddFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton dissmis;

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
   * Private, so every instance comes from bind, which has already checked each view for null
   * before calling this.
   */
  private DialogAddFriendBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton dissmis,
      @NonNull View line, @NonNull AppCompatButton okey, @NonNull AppCompatTextView title,
      @NonNull BIDAvatar userImage, @NonNull AppCompatTextView userText) {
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
  public static DialogAddFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so the inflater can build layout params suited to it without
    // attaching the view. Attaching happens only on the next lines, and a true attachToParent with
    // a null parent fails there.
    View root = inflater.inflate(R.layout.dialog_add_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddFriendBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Each lookup that returns null records the field name and breaks out of this labeled block,
    // so only the first missing view is reported. Reaching the end of the block means every view
    // was found.
    missingId: {
      id = R.id.dissmis;
      AppCompatButton dissmis = rootView.findViewById(id);
      if (dissmis == null) {
        missingId = "dissmis";
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        missingId = "line";
        break missingId;
      }

      id = R.id.okey;
      AppCompatButton okey = rootView.findViewById(id);
      if (okey == null) {
        missingId = "okey";
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        missingId = "title";
        break missingId;
      }

      id = R.id.user_image;
      BIDAvatar userImage = rootView.findViewById(id);
      if (userImage == null) {
        missingId = "userImage";
        break missingId;
      }

      id = R.id.user_text;
      AppCompatTextView userText = rootView.findViewById(id);
      if (userText == null) {
        missingId = "userText";
        break missingId;
      }

      // The root itself is cast, so a root that is not a LinearLayout raises ClassCastException
      // instead of the missing-view error.
      return new DialogAddFriendBinding((LinearLayout) rootView, dissmis, line, okey, title,
          userImage, userText);
    }
    // The message carries the field name, for example "userImage", not the layout id user_image.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
