/*
 * Holds typed references to the views of the dialog_incoming_friends layout: an avatar, user name,
 * level and body texts, a time-limit label, a BIDTextView divider, two AppCompatButtons and a
 * BIDDialogButtonSubscription. inflate creates the tree under a CardView root, and bind resolves
 * all nine children in field order before it calls the private constructor, so a binding is never
 * partly filled. If any lookup returns null, control leaves the labelled block and a
 * NullPointerException names that view's resource.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.elratec.renretro.R;
import com.elratec.renretro.ui.BIDCircularImageView;
import com.elratec.renretro.ui.BIDDialogButtonSubscription;
import com.elratec.renretro.ui.BIDTextView;

public final class DialogIncomingFriendsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton addFriendWithGold;

  @NonNull
  public final TextView contactSLimitedTime;

  @NonNull
  public final BIDCircularImageView dialogAvatar;

  @NonNull
  public final TextView dialogBodyText;

  @NonNull
  public final AppCompatButton dialogCancel;

  @NonNull
  public final BIDDialogButtonSubscription dialogUpdate;

  @NonNull
  public final TextView dialogUserLevel;

  @NonNull
  public final TextView dialogUserName;

  /**
   * divider3 is typed as a BIDTextView, so the view under R.id.divider3 must be that class or a
   * subclass for the lookup in bind to succeed.
   */
  @NonNull
  public final BIDTextView divider3;

  /**
   * It is private, so only bind calls it, and only after every argument has been checked against
   * null.
   */
  private DialogIncomingFriendsBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton addFriendWithGold, @NonNull TextView contactSLimitedTime,
      @NonNull BIDCircularImageView dialogAvatar, @NonNull TextView dialogBodyText,
      @NonNull AppCompatButton dialogCancel, @NonNull BIDDialogButtonSubscription dialogUpdate,
      @NonNull TextView dialogUserLevel, @NonNull TextView dialogUserName,
      @NonNull BIDTextView divider3) {
    this.rootView = rootView;
    this.addFriendWithGold = addFriendWithGold;
    this.contactSLimitedTime = contactSLimitedTime;
    this.dialogAvatar = dialogAvatar;
    this.dialogBodyText = dialogBodyText;
    this.dialogCancel = dialogCancel;
    this.dialogUpdate = dialogUpdate;
    this.dialogUserLevel = dialogUserLevel;
    this.dialogUserName = dialogUserName;
    this.divider3 = divider3;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIncomingFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater cannot build layout parameters, so the root's layout_
    // attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIncomingFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching is wanted, so inflate returns the CardView itself rather
    // than the parent; addView below does the attaching.
    View root = inflater.inflate(R.layout.dialog_incoming_friends, parent, false);
    // attachToParent set to true requires a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIncomingFriendsBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be named in the error.
    int id;
    missingId: {
      // Lookups run in field order. If several children are missing, only the first one, starting
      // here with add_friend_with_gold, is named in the exception.
      id = R.id.add_friend_with_gold;
      AppCompatButton addFriendWithGold = rootView.findViewById(id);
      if (addFriendWithGold == null) {
        break missingId;
      }

      id = R.id.contact_s_limited_time;
      TextView contactSLimitedTime = rootView.findViewById(id);
      if (contactSLimitedTime == null) {
        break missingId;
      }

      id = R.id.dialog_avatar;
      BIDCircularImageView dialogAvatar = rootView.findViewById(id);
      if (dialogAvatar == null) {
        break missingId;
      }

      id = R.id.dialog_body_text;
      TextView dialogBodyText = rootView.findViewById(id);
      if (dialogBodyText == null) {
        break missingId;
      }

      id = R.id.dialog_cancel;
      AppCompatButton dialogCancel = rootView.findViewById(id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.dialog_update;
      BIDDialogButtonSubscription dialogUpdate = rootView.findViewById(id);
      if (dialogUpdate == null) {
        break missingId;
      }

      id = R.id.dialog_user_level;
      TextView dialogUserLevel = rootView.findViewById(id);
      if (dialogUserLevel == null) {
        break missingId;
      }

      id = R.id.dialog_user_name;
      TextView dialogUserName = rootView.findViewById(id);
      if (dialogUserName == null) {
        break missingId;
      }

      id = R.id.divider3;
      BIDTextView divider3 = rootView.findViewById(id);
      if (divider3 == null) {
        break missingId;
      }

      // rootView is cast, not searched, so the view passed to bind must itself be a CardView.
      return new DialogIncomingFriendsBinding((CardView) rootView, addFriendWithGold,
          contactSLimitedTime, dialogAvatar, dialogBodyText, dialogCancel, dialogUpdate,
          dialogUserLevel, dialogUserName, divider3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
