/*
 * Binds the item_sender_message layout to five of its child views: a LinearLayout, an ImageView, a
 * RelativeLayout and two TextViews. The inflate overloads create the tree and delegate to bind.
 * bind finds each ID in the order contentsen, readit, senderText, senderTextAvailable, times and
 * raises on the first gap, so callers get either a fully populated binding or an exception.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elratec.renretro.R;

public final class ItemSenderMessageBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentsen;

  @NonNull
  public final ImageView readit;

  @NonNull
  public final TextView senderText;

  @NonNull
  public final RelativeLayout senderTextAvailable;

  @NonNull
  public final TextView times;

  private ItemSenderMessageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentsen, @NonNull ImageView readit, @NonNull TextView senderText,
      @NonNull RelativeLayout senderTextAvailable, @NonNull TextView times) {
    this.rootView = rootView;
    this.contentsen = contentsen;
    this.readit = readit;
    this.senderText = senderText;
    this.senderTextAvailable = senderTextAvailable;
    this.times = times;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSenderMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSenderMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the item root itself rather
    // than the parent.
    View root = inflater.inflate(R.layout.item_sender_message, parent, false);
    if (attachToParent) {
      // The attach is done by hand here; it throws NullPointerException when attachToParent is
      // true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSenderMessageBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.contentsen;
      // Looked up among the root's descendants, so a root with no children, or one that is not a
      // ViewGroup, fails here with contentsen named.
      LinearLayout contentsen = ViewBindings.findChildViewById(rootView, id);
      if (contentsen == null) {
        break missingId;
      }

      id = R.id.readit;
      ImageView readit = ViewBindings.findChildViewById(rootView, id);
      if (readit == null) {
        break missingId;
      }

      id = R.id.senderText;
      TextView senderText = ViewBindings.findChildViewById(rootView, id);
      if (senderText == null) {
        break missingId;
      }

      id = R.id.senderTextAvailable;
      RelativeLayout senderTextAvailable = ViewBindings.findChildViewById(rootView, id);
      if (senderTextAvailable == null) {
        break missingId;
      }

      id = R.id.times;
      TextView times = ViewBindings.findChildViewById(rootView, id);
      if (times == null) {
        break missingId;
      }

      // Construction is reached only when all five lookups returned non-null views.
      return new ItemSenderMessageBinding((LinearLayout) rootView, contentsen, readit, senderText,
          senderTextAvailable, times);
    }
    // getResourceName gives a name of the form package:type/entry, so a missing times view is
    // reported by its id entry, times.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
