/*
 * Binds the card_back layout, a RelativeLayout root that is itself backLyt and contains one
 * TextView, emojiID. bind casts the root for backLyt, looks up emojiID among its children, and
 * throws naming emojiID's resource if it is absent; the inflate overloads just produce the root
 * and call bind.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elratec.renretro.R;

public final class CardBackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout backLyt;

  @NonNull
  public final TextView emojiID;

  private CardBackBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout backLyt,
      @NonNull TextView emojiID) {
    this.rootView = rootView;
    this.backLyt = backLyt;
    this.emojiID = emojiID;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than parent because attachToRoot is false; attachment happens
    // via addView only when attachToParent is true.
    View root = inflater.inflate(R.layout.card_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardBackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // backLyt is the root, so it is cast rather than searched for; a root that is not a
      // RelativeLayout throws ClassCastException here.
      RelativeLayout backLyt = (RelativeLayout) rootView;

      id = R.id.emojiID;
      TextView emojiID = ViewBindings.findChildViewById(rootView, id);
      if (emojiID == null) {
        break missingId;
      }

      return new CardBackBinding((RelativeLayout) rootView, backLyt, emojiID);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
