/*
 * Binds the view_rewarded_button layout: a CardView root with a badge ImageView and a play
 * ImageView. The inflate overloads create the hierarchy and delegate to bind. bind finds the two
 * children by id in order and reuses the root as lytRoot, so lytRoot and getRoot() refer to one
 * CardView.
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

public final class ViewRewardedButtonBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final CardView lytRoot;

  @NonNull
  public final ImageView playButton;

  private ViewRewardedButtonBinding(@NonNull CardView rootView, @NonNull ImageView badge,
      @NonNull CardView lytRoot, @NonNull ImageView playButton) {
    this.rootView = rootView;
    this.badge = badge;
    this.lytRoot = lytRoot;
    this.playButton = playButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRewardedButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRewardedButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached only through the explicit addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_rewarded_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRewardedButtonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // badge is checked before play_button, so if both are missing the exception names badge.
    missingId: {
      id = R.id.badge;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      // The cast comes after badge is found. A non-CardView root throws ClassCastException here
      // rather than a missing-view error.
      CardView lytRoot = (CardView) rootView;

      id = R.id.play_button;
      ImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      return new ViewRewardedButtonBinding((CardView) rootView, badge, lytRoot, playButton);
    }
    // Turns whichever id failed into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
