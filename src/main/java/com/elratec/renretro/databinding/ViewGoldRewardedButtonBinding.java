/*
 * Binds the view_gold_rewarded_button layout, a CardView root holding one play ImageView. inflate
 * creates the views and delegates to bind. bind exposes the root both through getRoot() and as
 * lytRoot, and looks up play_button as its only child.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elratec.renretro.R;

public final class ViewGoldRewardedButtonBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView lytRoot;

  @NonNull
  public final ImageView playButton;

  private ViewGoldRewardedButtonBinding(@NonNull CardView rootView, @NonNull CardView lytRoot,
      @NonNull ImageView playButton) {
    this.rootView = rootView;
    this.lytRoot = lytRoot;
    this.playButton = playButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGoldRewardedButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGoldRewardedButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; addView does so when requested, and it throws if parent is
    // null.
    View root = inflater.inflate(R.layout.view_gold_rewarded_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGoldRewardedButtonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast runs before any id is assigned, so a non-CardView root throws ClassCastException
      // here before play_button is searched.
      CardView lytRoot = (CardView) rootView;

      id = R.id.play_button;
      ImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      return new ViewGoldRewardedButtonBinding((CardView) rootView, lytRoot, playButton);
    }
    // Only play_button can be missing, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
