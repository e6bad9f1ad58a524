/*
 * Wraps the dialog_uploading layout so callers get its root RelativeLayout and four child views as
 * typed final fields instead of repeated view lookups. Both inflate overloads build the view tree
 * and pass its root to bind. bind resolves each child by id, stops at the first one it cannot
 * find, and only then calls the private constructor. Callers may also call bind directly on a tree
 * they inflated themselves, as long as its root is a RelativeLayout.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.elratec.renretro.R;

public final class DialogUploadingBinding implements ViewBinding {
  /**
   * This is the same object bind received, already cast; getRoot returns it without another
   * lookup.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppCompatButton uploadingButton;

  @NonNull
  public final AppCompatImageView uploadingImage;

  @NonNull
  public final AppCompatTextView uploadingText;

  private DialogUploadingBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull AppCompatButton uploadingButton,
      @NonNull AppCompatImageView uploadingImage, @NonNull AppCompatTextView uploadingText) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.uploadingButton = uploadingButton;
    this.uploadingImage = uploadingImage;
    this.uploadingText = uploadingText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUploadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is left detached
    // for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUploadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because attaching is done by hand below. parent
    // is still passed so that its layout params apply to the root. If attachToParent is true while
    // parent is null, parent.addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_uploading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root may already have been added. A missing child therefore throws while
    // the root is already in parent.
    return bind(root);
  }

  @NonNull
  public static DialogUploadingBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      // When several ids are missing, only the first in this order is reported. For example, with
      // both uploading_button and uploading_text absent, id still holds uploading_button's id at
      // the break.
      if (animationView == null) {
        break missingId;
      }

      id = R.id.uploading_button;
      AppCompatButton uploadingButton = ViewBindings.findChildViewById(rootView, id);
      if (uploadingButton == null) {
        break missingId;
      }

      id = R.id.uploading_image;
      AppCompatImageView uploadingImage = ViewBindings.findChildViewById(rootView, id);
      if (uploadingImage == null) {
        break missingId;
      }

      id = R.id.uploading_text;
      AppCompatTextView uploadingText = ViewBindings.findChildViewById(rootView, id);
      if (uploadingText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a RelativeLayout,
      // even when all four children were found.
      return new DialogUploadingBinding((RelativeLayout) rootView, animationView, uploadingButton,
          uploadingImage, uploadingText);
    }
    // This line is reached only through a break, so id holds the id of the lookup that failed.
    // getResourceName turns it into a package:type/entry string, such as
    // com.elratec.renretro:id/animation_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
