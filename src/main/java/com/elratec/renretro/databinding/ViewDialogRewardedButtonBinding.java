/*
 * Binds the view_dialog_rewarded_button layout, whose RelativeLayout root holds a LinearLayout
 * named button and a play ImageView. inflate creates the hierarchy and passes the root to bind.
 * bind finds the two children by id and takes lytRoot from the root itself, so lytRoot and
 * getRoot() are the same object.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elratec.renretro.R;

public final class ViewDialogRewardedButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout button;

  @NonNull
  public final RelativeLayout lytRoot;

  @NonNull
  public final ImageView playButton;

  private ViewDialogRewardedButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout button, @NonNull RelativeLayout lytRoot,
      @NonNull ImageView playButton) {
    this.rootView = rootView;
    this.button = button;
    this.lytRoot = lytRoot;
    this.playButton = playButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDialogRewardedButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the result detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDialogRewardedButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView below; parent must be non-null when it is true.
    View root = inflater.inflate(R.layout.view_dialog_rewarded_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDialogRewardedButtonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.button;
      LinearLayout button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The root is reused as lytRoot through a cast. A non-RelativeLayout root throws
      // ClassCastException here, after button has already been found.
      RelativeLayout lytRoot = (RelativeLayout) rootView;

      id = R.id.play_button;
      ImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      return new ViewDialogRewardedButtonBinding((RelativeLayout) rootView, button, lytRoot,
          playButton);
    }
    // id names whichever of button or play_button failed first, and its resource name becomes the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
