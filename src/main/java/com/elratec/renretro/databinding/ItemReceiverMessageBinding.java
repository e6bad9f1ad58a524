/*
 * Binds the item_receiver_message layout, whose LinearLayout root must contain four views:
 * RectextAvailable, content, receiverText and receiverTime. These ids and their view types match
 * fields of ItemMessageDetailBinding, but each binding searches only under its own root. Both
 * inflate overloads hand the new root to bind, which throws NullPointerException naming the first
 * id it cannot find.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elratec.renretro.R;

public final class ItemReceiverMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout RectextAvailable;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView receiverText;

  @NonNull
  public final TextView receiverTime;

  private ItemReceiverMessageBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout RectextAvailable, @NonNull LinearLayout content,
      @NonNull TextView receiverText, @NonNull TextView receiverTime) {
    this.rootView = rootView;
    this.RectextAvailable = RectextAvailable;
    this.content = content;
    this.receiverText = receiverText;
    this.receiverTime = receiverTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReceiverMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the view stays detached and the root's layout_ attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReceiverMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the item root; attaching happens only through the
    // addView below.
    View root = inflater.inflate(R.layout.item_receiver_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReceiverMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups stop at the first absent id; if both RectextAvailable and receiverTime are
      // missing, only RectextAvailable is reported.
      id = R.id.RectextAvailable;
      RelativeLayout RectextAvailable = ViewBindings.findChildViewById(rootView, id);
      if (RectextAvailable == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.receiverText;
      TextView receiverText = ViewBindings.findChildViewById(rootView, id);
      if (receiverText == null) {
        break missingId;
      }

      id = R.id.receiverTime;
      TextView receiverTime = ViewBindings.findChildViewById(rootView, id);
      if (receiverTime == null) {
        break missingId;
      }

      // Throws ClassCastException if the root element is not a LinearLayout, after all four
      // lookups have succeeded.
      return new ItemReceiverMessageBinding((LinearLayout) rootView, RectextAvailable, content,
          receiverText, receiverTime);
    }
    // id still holds the lookup that failed, so the resource name in the message is the view that
    // was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
