/*
 * Holds typed references to the alerter_roundgame layout: its root LinearLayout and one TextView,
 * textRound. Both inflate overloads build the tree and pass its root to bind, which finds
 * textRound by id and only then builds an instance.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elratec.renretro.R;

public final class AlerterRoundgameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textRound;

  private AlerterRoundgameBinding(@NonNull LinearLayout rootView, @NonNull TextView textRound) {
    this.rootView = rootView;
    this.textRound = textRound;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlerterRoundgameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlerterRoundgameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only the root's layout params; attaching is done afterwards, so a true
    // flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.alerter_roundgame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlerterRoundgameBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // A missing textRound breaks out with id still set, so the thrown message carries its full
    // resource name ending in id/textRound; a root that is not a LinearLayout fails at the cast
    // instead.
    missingId: {
      id = R.id.textRound;
      TextView textRound = ViewBindings.findChildViewById(rootView, id);
      if (textRound == null) {
        break missingId;
      }

      return new AlerterRoundgameBinding((LinearLayout) rootView, textRound);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
