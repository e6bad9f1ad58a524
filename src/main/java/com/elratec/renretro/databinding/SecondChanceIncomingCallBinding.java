/*
 * Gives typed access to the fourteen required child views of the second_chance_incoming_call
 * layout. These include action and gaveUp cards, an avatar, level and premium views, a block text
 * and a title row made of a text, an icon and their LinearLayout. Control runs from an inflate
 * overload into bind, or into bind directly for a root inflated elsewhere. bind stops at the first
 * id it cannot find and throws a NullPointerException carrying that id's resource name. Only when
 * all fourteen resolve does it cast the root to LinearLayout and call the private constructor, so
 * every field of a built instance is set and non-null.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elratec.renretro.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class SecondChanceIncomingCallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView action;

  @NonNull
  public final RoundedImageView avatarChange;

  @NonNull
  public final TextView block;

  @NonNull
  public final RelativeLayout containerBadge;

  @NonNull
  public final ImageView dismiss;

  @NonNull
  public final TextView friendName;

  @NonNull
  public final CardView gaveUp;

  @NonNull
  public final ImageView levelBadge;

  @NonNull
  public final TextView levelBar;

  @NonNull
  public final TextView message;

  @NonNull
  public final ImageView premiumImage;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView titleIcon;

  /**
   * The title row container is looked up by its own id, separately from title and titleIcon.
   * Renaming the container's id in the layout breaks bind even if the children keep theirs.
   */
  @NonNull
  public final LinearLayout titleLyt;

  private SecondChanceIncomingCallBinding(@NonNull LinearLayout rootView, @NonNull CardView action,
      @NonNull RoundedImageView avatarChange, @NonNull TextView block,
      @NonNull RelativeLayout containerBadge, @NonNull ImageView dismiss,
      @NonNull TextView friendName, @NonNull CardView gaveUp, @NonNull ImageView levelBadge,
      @NonNull TextView levelBar, @NonNull TextView message, @NonNull ImageView premiumImage,
      @NonNull TextView title, @NonNull ImageView titleIcon, @NonNull LinearLayout titleLyt) {
    this.rootView = rootView;
    this.action = action;
    this.avatarChange = avatarChange;
    this.block = block;
    this.containerBadge = containerBadge;
    this.dismiss = dismiss;
    this.friendName = friendName;
    this.gaveUp = gaveUp;
    this.levelBadge = levelBadge;
    this.levelBar = levelBar;
    this.message = message;
    this.premiumImage = premiumImage;
    this.title = title;
    this.titleIcon = titleIcon;
    this.titleLyt = titleLyt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so no container layout params are produced for the root and nothing is
   * attached.
   */
  @NonNull
  public static SecondChanceIncomingCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SecondChanceIncomingCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater here, so the call returns the inflated root itself
    // rather than the parent. That root is what bind expects.
    View root = inflater.inflate(R.layout.second_chance_incoming_call, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers must pass a parent
    // whenever they ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SecondChanceIncomingCallBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // The ids are checked in field order. For example, if the layout lacked both block and title,
    // block would be reported because it is checked third and title twelfth.
    missingId: {
      id = R.id.action;
      CardView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.avatar_change;
      RoundedImageView avatarChange = ViewBindings.findChildViewById(rootView, id);
      if (avatarChange == null) {
        break missingId;
      }

      // block and the three title ids are required just like the other views. A layout variant
      // without any of them makes bind throw rather than leave a field null.
      id = R.id.block;
      TextView block = ViewBindings.findChildViewById(rootView, id);
      if (block == null) {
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

      id = R.id.friend_name;
      TextView friendName = ViewBindings.findChildViewById(rootView, id);
      if (friendName == null) {
        break missingId;
      }

      id = R.id.gaveUp;
      CardView gaveUp = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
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

      id = R.id.titleIcon;
      ImageView titleIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleIcon == null) {
        break missingId;
      }

      id = R.id.titleLyt;
      // findChildViewById returns its result through an unchecked generic cast. A view of another
      // class under titleLyt therefore fails with ClassCastException at this assignment, not with
      // the missing-view message.
      LinearLayout titleLyt = ViewBindings.findChildViewById(rootView, id);
      if (titleLyt == null) {
        break missingId;
      }

      // This line is reached only after all fourteen lookups succeed. The cast to LinearLayout is
      // the last check and throws ClassCastException if the root is another class.
      return new SecondChanceIncomingCallBinding((LinearLayout) rootView, action, avatarChange,
          block, containerBadge, dismiss, friendName, gaveUp, levelBadge, levelBar, message,
          premiumImage, title, titleIcon, titleLyt);
    }
    // The name has the form package:id/entry, so a missing titleIcon gives a message ending in
    // id/titleIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
