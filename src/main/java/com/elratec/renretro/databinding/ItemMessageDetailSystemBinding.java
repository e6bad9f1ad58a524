/*
 * Gives typed access to a CardView and a TextView in the item_message_detail_system layout. Both
 * inflate overloads pass the new root to bind, which finds both views by id and throws if either
 * is missing, naming the first one absent.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elratec.renretro.R;

public final class ItemMessageDetailSystemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The container_message id is also used in item_message_detail, where it is a LinearLayout; each
   * binding types it from its own layout.
   */
  @NonNull
  public final CardView containerMessage;

  @NonNull
  public final TextView messageText;

  private ItemMessageDetailSystemBinding(@NonNull LinearLayout rootView,
      @NonNull CardView containerMessage, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.containerMessage = containerMessage;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageDetailSystemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageDetailSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand below, so bind gets the new view and not the parent.
    View root = inflater.inflate(R.layout.item_message_detail_system, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageDetailSystemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container_message;
      CardView containerMessage = ViewBindings.findChildViewById(rootView, id);
      if (containerMessage == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The root must be a LinearLayout; if it is another type, this cast throws
      // ClassCastException even though both children were found.
      return new ItemMessageDetailSystemBinding((LinearLayout) rootView, containerMessage,
          messageText);
    }
    // Reached only through a break, so id still holds the failing lookup, e.g. R.id.message_text
    // when only the text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
