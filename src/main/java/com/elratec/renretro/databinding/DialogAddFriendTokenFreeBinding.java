/*
 * Turns the dialog_add_friend_token_free layout into a typed holder. inflate builds the view tree
 * and hands its root to bind. bind looks up seven required child views by id and passes them, with
 * the root, to the private constructor. The result exposes each child as a public final field and
 * the root through getRoot, so callers reach views without repeated lookups. If the layout lacks
 * any of those ids, or its root is not a RelativeLayout, bind throws instead of returning a partly
 * filled binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elratec.renretro.R;
import com.elratec.renretro.ui.BIDTextView;

public final class DialogAddFriendTokenFreeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton addFriendWithGold;

  @NonNull
  public final BIDTextView contentText;

  @NonNull
  public final TextView dismiss;

  @NonNull
  public final BIDTextView divider2;

  @NonNull
  public final View line;

  @NonNull
  public final AppCompatButton subscribeButton;

  @NonNull
  public final BIDTextView txTitle;

  /**
   * Private, so bind is the only way to create an instance, and bind passes only views it has
   * already checked for null.
   */
  private DialogAddFriendTokenFreeBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton addFriendWithGold, @NonNull BIDTextView contentText,
      @NonNull TextView dismiss, @NonNull BIDTextView divider2, @NonNull View line,
      @NonNull AppCompatButton subscribeButton, @NonNull BIDTextView txTitle) {
    this.rootView = rootView;
    this.addFriendWithGold = addFriendWithGold;
    this.contentText = contentText;
    this.dismiss = dismiss;
    this.divider2 = divider2;
    this.line = line;
    this.subscribeButton = subscribeButton;
    this.txTitle = txTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddFriendTokenFreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree with no parent; the caller must add getRoot to a container or dialog
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddFriendTokenFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are generated for it. Attaching is
    // left to the explicit addView below, which needs parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_add_friend_token_free, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddFriendTokenFreeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A lookup that returns null breaks out of this block with id still holding that lookup's id.
    // When several views are missing, the one reported is the first in this order.
    missingId: {
      id = R.id.addFriendWithGold;
      AppCompatButton addFriendWithGold = ViewBindings.findChildViewById(rootView, id);
      if (addFriendWithGold == null) {
        break missingId;
      }

      id = R.id.contentText;
      BIDTextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.dismiss;
      TextView dismiss = ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
        break missingId;
      }

      id = R.id.divider2;
      BIDTextView divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.subscribeButton;
      AppCompatButton subscribeButton = ViewBindings.findChildViewById(rootView, id);
      if (subscribeButton == null) {
        break missingId;
      }

      id = R.id.txTitle;
      BIDTextView txTitle = ViewBindings.findChildViewById(rootView, id);
      if (txTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in has another root type, for
      // example a LinearLayout.
      return new DialogAddFriendTokenFreeBinding((RelativeLayout) rootView, addFriendWithGold,
          contentText, dismiss, divider2, line, subscribeButton, txTitle);
    }
    // Reached only after a break. getResourceName turns the integer id into a readable name of the
    // form package:id/entry, so the message names the missing view, for example one ending in
    // id/dismiss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
