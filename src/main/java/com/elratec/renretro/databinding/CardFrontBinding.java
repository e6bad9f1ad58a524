/*
 * Binds the card_front layout, whose RelativeLayout root doubles as frontLyt and holds a single
 * ImageView, staticQ. Both inflate overloads hand the root to bind, which casts it for frontLyt,
 * finds staticQ by id, and throws with staticQ's resource name if that child is missing.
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
import androidx.viewbinding.ViewBindings;

import com.elratec.renretro.R;

public final class CardFrontBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout frontLyt;

  @NonNull
  public final ImageView staticQ;

  private CardFrontBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout frontLyt,
      @NonNull ImageView staticQ) {
    this.rootView = rootView;
    this.frontLyt = frontLyt;
    this.staticQ = staticQ;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardFrontBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardFrontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the card's own root for bind; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.card_front, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardFrontBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // frontLyt and getRoot return the same view; the root is cast instead of looked up since the
      // lookup helper only searches its children.
      RelativeLayout frontLyt = (RelativeLayout) rootView;

      id = R.id.staticQ;
      ImageView staticQ = ViewBindings.findChildViewById(rootView, id);
      if (staticQ == null) {
        break missingId;
      }

      return new CardFrontBinding((RelativeLayout) rootView, frontLyt, staticQ);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
