/*
 * Inflates or wraps the view_message_ui layout and holds typed references to nine child views
 * under a RelativeLayout root. Both inflate overloads end in bind, which looks up every child by
 * id in a fixed order. It either builds the holder through the private constructor or throws on
 * the first id it cannot find. Callers read the public final fields directly; they are set once,
 * so a holder stays tied to the one view tree it was bound to.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.elratec.renretro.R;

public final class ViewMessageUiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout containerMessage;

  @NonNull
  public final LinearLayout containerMessageX;

  @NonNull
  public final AppCompatTextView date;

  @NonNull
  public final LinearLayout dateContainer;

  @NonNull
  public final AppCompatImageView messageImage;

  @NonNull
  public final AppCompatTextView messageText;

  @NonNull
  public final AppCompatImageView readit;

  @NonNull
  public final AppCompatTextView times;

  /**
   * Private, so instances come only from bind, after every reference has been checked non-null.
   */
  private ViewMessageUiBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardView,
      @NonNull LinearLayout containerMessage, @NonNull LinearLayout containerMessageX,
      @NonNull AppCompatTextView date, @NonNull LinearLayout dateContainer,
      @NonNull AppCompatImageView messageImage, @NonNull AppCompatTextView messageText,
      @NonNull AppCompatImageView readit, @NonNull AppCompatTextView times) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.containerMessage = containerMessage;
    this.containerMessageX = containerMessageX;
    this.date = date;
    this.dateContainer = dateContainer;
    this.messageImage = messageImage;
    this.messageText = messageText;
    this.readit = readit;
    this.times = times;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMessageUiBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root gets no parent-derived layout params and the
    // caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMessageUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the return value is the new root rather than parent,
    // which then serves only to build the root's layout params; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.view_message_ui, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; a null parent here throws
      // NullPointerException before bind is reached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMessageUiBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out with its id.
    int id;
    missingId: {
      // findViewById also matches rootView itself; a view of the wrong class under an id fails
      // with ClassCastException, not the missing-id error.
      id = R.id.card_view;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.containerMessage;
      LinearLayout containerMessage = rootView.findViewById(id);
      if (containerMessage == null) {
        break missingId;
      }

      id = R.id.containerMessageX;
      LinearLayout containerMessageX = rootView.findViewById(id);
      if (containerMessageX == null) {
        break missingId;
      }

      id = R.id.date;
      AppCompatTextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.dateContainer;
      LinearLayout dateContainer = rootView.findViewById(id);
      if (dateContainer == null) {
        break missingId;
      }

      id = R.id.message_image;
      AppCompatImageView messageImage = rootView.findViewById(id);
      if (messageImage == null) {
        break missingId;
      }

      id = R.id.message_text;
      AppCompatTextView messageText = rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.readit;
      AppCompatImageView readit = rootView.findViewById(id);
      if (readit == null) {
        break missingId;
      }

      id = R.id.times;
      AppCompatTextView times = rootView.findViewById(id);
      if (times == null) {
        break missingId;
      }

      return new ViewMessageUiBinding((RelativeLayout) rootView, cardView, containerMessage,
          containerMessageX, date, dateContainer, messageImage, messageText, readit, times);
    }
    // Reached only by a break, with id holding the last id assigned. For example, if message_image
    // is absent, the first five lookups succeed and the message ends with message_image's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
