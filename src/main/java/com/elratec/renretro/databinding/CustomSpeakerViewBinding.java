/*
 * Binds the custom_speaker_view layout, whose LinearLayout root holds an AppCompatImageView. The
 * inflate overloads inflate the layout and call bind. bind finds the image by id and exposes the
 * root twice, as getRoot and as btnSpeaker.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elratec.renretro.R;

public final class CustomSpeakerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView btnImgSpeaker;

  @NonNull
  public final LinearLayout btnSpeaker;

  private CustomSpeakerViewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView btnImgSpeaker, @NonNull LinearLayout btnSpeaker) {
    this.rootView = rootView;
    this.btnImgSpeaker = btnImgSpeaker;
    this.btnSpeaker = btnSpeaker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSpeakerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSpeakerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent fails at addView, since parent is used there
    // without a check.
    View root = inflater.inflate(R.layout.custom_speaker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSpeakerViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.btnImgSpeaker;
      AppCompatImageView btnImgSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (btnImgSpeaker == null) {
        break missingId;
      }

      // findChildViewById only searches the root's children, so the root itself, which is
      // btnSpeaker, is taken by cast instead. btnSpeaker and rootView end up as one object.
      LinearLayout btnSpeaker = (LinearLayout) rootView;

      return new CustomSpeakerViewBinding((LinearLayout) rootView, btnImgSpeaker, btnSpeaker);
    }
    // Only the image lookup can break out, so id names btnImgSpeaker here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
