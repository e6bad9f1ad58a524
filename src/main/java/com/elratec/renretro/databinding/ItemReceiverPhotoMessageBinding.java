/*
 * Holds direct references to five child views of the item_receiver_photo_message layout, so
 * callers avoid repeated lookups. Instances come only from bind, called either on an existing view
 * or through one of the two inflate overloads, which first build the view tree. bind looks the IDs
 * up in a fixed order and throws on the first one it cannot find, so every field of a returned
 * binding is set.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elratec.renretro.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemReceiverPhotoMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout imageReceiverComplete;

  @NonNull
  public final CardView lockedContent;

  @NonNull
  public final TextView lockedText;

  @NonNull
  public final TextView lockedTime;

  @NonNull
  public final RoundedImageView receiverImage;

  /**
   * Private, so bind's checks cannot be skipped; each field is assigned once here and never again.
   */
  private ItemReceiverPhotoMessageBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout imageReceiverComplete, @NonNull CardView lockedContent,
      @NonNull TextView lockedText, @NonNull TextView lockedTime,
      @NonNull RoundedImageView receiverImage) {
    this.rootView = rootView;
    this.imageReceiverComplete = imageReceiverComplete;
    this.lockedContent = lockedContent;
    this.lockedText = lockedText;
    this.lockedTime = lockedTime;
    this.receiverImage = receiverImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReceiverPhotoMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReceiverPhotoMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent only for layout parameters; attaching, if asked
    // for, happens on the next lines.
    View root = inflater.inflate(R.layout.item_receiver_photo_message, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReceiverPhotoMessageBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imageReceiverComplete;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when the root is not a ViewGroup, so such a root fails at this first ID.
      RelativeLayout imageReceiverComplete = ViewBindings.findChildViewById(rootView, id);
      if (imageReceiverComplete == null) {
        break missingId;
      }

      id = R.id.lockedContent;
      CardView lockedContent = ViewBindings.findChildViewById(rootView, id);
      if (lockedContent == null) {
        break missingId;
      }

      id = R.id.lockedText;
      TextView lockedText = ViewBindings.findChildViewById(rootView, id);
      if (lockedText == null) {
        break missingId;
      }

      id = R.id.lockedTime;
      TextView lockedTime = ViewBindings.findChildViewById(rootView, id);
      if (lockedTime == null) {
        break missingId;
      }

      id = R.id.receiverImage;
      RoundedImageView receiverImage = ViewBindings.findChildViewById(rootView, id);
      if (receiverImage == null) {
        break missingId;
      }

      // The cast runs only after all five lookups succeed; a root that is not a LinearLayout
      // throws ClassCastException.
      return new ItemReceiverPhotoMessageBinding((LinearLayout) rootView, imageReceiverComplete,
          lockedContent, lockedText, lockedTime, receiverImage);
    }
    // id still holds the ID that was not found, and it is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
