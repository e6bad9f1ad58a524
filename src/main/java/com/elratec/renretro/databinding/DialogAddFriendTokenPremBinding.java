/*
 * Gives typed access to the six required children of the dialog_add_friend_token_prem layout and
 * to its RelativeLayout root. Both inflate overloads lead into bind, which resolves each id under
 * the given root in a fixed order. It builds the binding only once every lookup has succeeded;
 * otherwise it throws NullPointerException naming the first missing id. An instance holds nothing
 * but these view references, so it stays tied to the one view tree it was built from.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elratec.renretro.R;
import com.elratec.renretro.ui.newdesign.custom.BIDAvatar;

public final class DialogAddFriendTokenPremBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton cancel;

  @NonNull
  public final View line;

  @NonNull
  public final AppCompatButton okey;

  @NonNull
  public final AppCompatTextView txTitle;

  @NonNull
  public final BIDAvatar userAvatar;

  @NonNull
  public final AppCompatTextView userNickname;

  /**
   * Only reachable from bind, which guarantees that every argument is non-null.
   */
  private DialogAddFriendTokenPremBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton cancel, @NonNull View line, @NonNull AppCompatButton okey,
      @NonNull AppCompatTextView txTitle, @NonNull BIDAvatar userAvatar,
      @NonNull AppCompatTextView userNickname) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.line = line;
    this.okey = okey;
    this.txTitle = txTitle;
    this.userAvatar = userAvatar;
    this.userNickname = userNickname;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddFriendTokenPremBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the root gets no
    // parent-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddFriendTokenPremBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView rather than by the inflater, so the returned root is
    // the inflated layout itself and not the parent. When attachToParent is true, parent must not
    // be null.
    View root = inflater.inflate(R.layout.dialog_add_friend_token_prem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddFriendTokenPremBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // findChildViewById searches rootView's descendants, so an id set on the root view itself is
    // not matched here.
    missingId: {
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

      id = R.id.txTitle;
      AppCompatTextView txTitle = ViewBindings.findChildViewById(rootView, id);
      if (txTitle == null) {
        break missingId;
      }

      id = R.id.userAvatar;
      BIDAvatar userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.userNickname;
      AppCompatTextView userNickname = ViewBindings.findChildViewById(rootView, id);
      if (userNickname == null) {
        break missingId;
      }

      // Casting fails with ClassCastException if rootView is not a RelativeLayout, for example
      // when bind is handed the root of a different layout.
      return new DialogAddFriendTokenPremBinding((RelativeLayout) rootView, cancel, line, okey,
          txTitle, userAvatar, userNickname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
