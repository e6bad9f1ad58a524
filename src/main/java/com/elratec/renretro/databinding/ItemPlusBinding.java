/*
 * Binds the item_plus layout, a RelativeLayout root holding one ImageView and two BIDTextView
 * children, to final fields. Both inflate overloads inflate the layout without attaching it and
 * then call bind. bind looks up plus_image, plus_text and plus_text_header in that order and
 * throws a NullPointerException naming the first one absent.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elratec.renretro.R;
import com.elratec.renretro.ui.BIDTextView;

public final class ItemPlusBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView plusImage;

  @NonNull
  public final BIDTextView plusText;

  @NonNull
  public final BIDTextView plusTextHeader;

  private ItemPlusBinding(@NonNull RelativeLayout rootView, @NonNull ImageView plusImage,
      @NonNull BIDTextView plusText, @NonNull BIDTextView plusTextHeader) {
    this.rootView = rootView;
    this.plusImage = plusImage;
    this.plusText = plusText;
    this.plusTextHeader = plusTextHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the returned view is the item root and not parent; with
    // attachToParent true, a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.item_plus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlusBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.plus_image;
      ImageView plusImage = rootView.findViewById(id);
      if (plusImage == null) {
        break missingId;
      }

      id = R.id.plus_text;
      BIDTextView plusText = rootView.findViewById(id);
      if (plusText == null) {
        break missingId;
      }

      id = R.id.plus_text_header;
      BIDTextView plusTextHeader = rootView.findViewById(id);
      if (plusTextHeader == null) {
        break missingId;
      }

      // The cast needs the root to be a RelativeLayout; any other root passes all three lookups
      // and then throws ClassCastException here.
      return new ItemPlusBinding((RelativeLayout) rootView, plusImage, plusText, plusTextHeader);
    }
    // id still holds the failing lookup, so a missing plus_text gives a message ending in
    // :id/plus_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
