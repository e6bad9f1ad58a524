/*
 * Holds typed references to the views of the add_friend_dialog layout under its root LinearLayout,
 * among them a Button, an EditText and a RoundedImageView. Either inflate overload builds the tree
 * and passes its root to bind. Bind resolves ten children by id in field order and builds an
 * instance through the private constructor only when every one is found. A caller holding an
 * instance can therefore use each public field without null checks.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elratec.renretro.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class AddFriendDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button action;

  @NonNull
  public final RoundedImageView avatarChange;

  @NonNull
  public final RelativeLayout containerBadge;

  @NonNull
  public final ImageView dismiss;

  @NonNull
  public final TextView gaveUp;

  @NonNull
  public final ImageView levelBadge;

  @NonNull
  public final TextView levelBar;

  @NonNull
  public final ImageView premiumImage;

  @NonNull
  public final TextView title;

  @NonNull
  public final EditText userNameEdittext;

  private AddFriendDialogBinding(@NonNull LinearLayout rootView, @NonNull Button action,
      @NonNull RoundedImageView avatarChange, @NonNull RelativeLayout containerBadge,
      @NonNull ImageView dismiss, @NonNull TextView gaveUp, @NonNull ImageView levelBadge,
      @NonNull TextView levelBar, @NonNull ImageView premiumImage, @NonNull TextView title,
      @NonNull EditText userNameEdittext) {
    this.rootView = rootView;
    this.action = action;
    this.avatarChange = avatarChange;
    this.containerBadge = containerBadge;
    this.dismiss = dismiss;
    this.gaveUp = gaveUp;
    this.levelBadge = levelBadge;
    this.levelBar = levelBar;
    this.premiumImage = premiumImage;
    this.title = title;
    this.userNameEdittext = userNameEdittext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddFriendDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddFriendDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params for the root; the flag below decides attaching, and a
    // true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.add_friend_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddFriendDialogBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // A null result breaks out with id holding the failed id, so the earliest missing view in this
    // order is reported and later ones are never checked; e.g. a layout missing both dismiss and
    // title names only dismiss.
    missingId: {
      id = R.id.action;
      // The lookup's generic result is cast to the local's type on assignment, so a view of
      // another class under this id throws ClassCastException instead of taking the null path.
      Button action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.avatar_change;
      RoundedImageView avatarChange = ViewBindings.findChildViewById(rootView, id);
      if (avatarChange == null) {
        break missingId;
      }

      id = R.id.container_badge;
      RelativeLayout containerBadge = ViewBindings.findChildViewById(rootView, id);
      if (containerBadge == null) {
        break missingId;
      }

      id = R.id.dismiss;
      ImageView dismiss = ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
        break missingId;
      }

      id = R.id.gaveUp;
      TextView gaveUp = ViewBindings.findChildViewById(rootView, id);
      if (gaveUp == null) {
        break missingId;
      }

      id = R.id.level_badge;
      ImageView levelBadge = ViewBindings.findChildViewById(rootView, id);
      if (levelBadge == null) {
        break missingId;
      }

      id = R.id.levelBar;
      TextView levelBar = ViewBindings.findChildViewById(rootView, id);
      if (levelBar == null) {
        break missingId;
      }

      id = R.id.premiumImage;
      ImageView premiumImage = ViewBindings.findChildViewById(rootView, id);
      if (premiumImage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.userNameEdittext;
      EditText userNameEdittext = ViewBindings.findChildViewById(rootView, id);
      if (userNameEdittext == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the tree's root is not a LinearLayout.
      return new AddFriendDialogBinding((LinearLayout) rootView, action, avatarChange,
          containerBadge, dismiss, gaveUp, levelBadge, levelBar, premiumImage, title,
          userNameEdittext);
    }
    // getResourceName gives the full package:type/entry name, so the message ends in, e.g.,
    // id/userNameEdittext.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
