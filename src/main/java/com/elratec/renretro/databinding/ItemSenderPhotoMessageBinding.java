/*
 * Binds the item_sender_photo_message layout to three child views: a RelativeLayout, a
 * RoundedImageView and a TextView. Callers get it through inflate or bind. bind checks the three
 * IDs in order and either returns a binding with every field set or throws, naming the first
 * missing ID.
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
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemSenderPhotoMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout imageSenderComplete;

  /**
   * A RoundedImageView from the makeramen library; if a view of another class has this ID, bind
   * throws ClassCastException.
   */
  @NonNull
  public final RoundedImageView senderImage;

  @NonNull
  public final TextView timePhoto;

  private ItemSenderPhotoMessageBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout imageSenderComplete, @NonNull RoundedImageView senderImage,
      @NonNull TextView timePhoto) {
    this.rootView = rootView;
    this.imageSenderComplete = imageSenderComplete;
    this.senderImage = senderImage;
    this.timePhoto = timePhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSenderPhotoMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into layout parameters, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSenderPhotoMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is fixed to false; the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.item_sender_photo_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSenderPhotoMessageBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imageSenderComplete;
      RelativeLayout imageSenderComplete = ViewBindings.findChildViewById(rootView, id);
      if (imageSenderComplete == null) {
        break missingId;
      }

      id = R.id.senderImage;
      RoundedImageView senderImage = ViewBindings.findChildViewById(rootView, id);
      if (senderImage == null) {
        break missingId;
      }

      id = R.id.timePhoto;
      // Checked last, so its absence is reported only if the two earlier IDs were found.
      TextView timePhoto = ViewBindings.findChildViewById(rootView, id);
      if (timePhoto == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ItemSenderPhotoMessageBinding((LinearLayout) rootView, imageSenderComplete,
          senderImage, timePhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
