/*
 * Binds the custom_progress_bar layout: under a LinearLayout root sit a LinearLayout and a
 * RelativeLayout container, an AppCompatTextView, two TextViews and a BIDProgressView. The inflate
 * overloads create the view tree and pass it to bind, which may also be called on a view inflated
 * elsewhere. bind finds the six children by id in a fixed order and stores them in final fields
 * next to the root. The first missing child aborts it with a NullPointerException naming that id.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elratec.renretro.R;
import com.elratec.renretro.ui.BIDProgressView;

public final class CustomProgressBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout likeCountContainer;

  @NonNull
  public final RelativeLayout scoreContainer;

  @NonNull
  public final AppCompatTextView totalLikeCount;

  @NonNull
  public final TextView txUserLevel;

  @NonNull
  public final TextView txUserProgress;

  @NonNull
  public final BIDProgressView viewProgress;

  /**
   * Arguments are matched by position, and txUserLevel and txUserProgress share the TextView type.
   * Swapping them in the call from bind would still compile and bind each field to the other view.
   */
  private CustomProgressBarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout likeCountContainer, @NonNull RelativeLayout scoreContainer,
      @NonNull AppCompatTextView totalLikeCount, @NonNull TextView txUserLevel,
      @NonNull TextView txUserProgress, @NonNull BIDProgressView viewProgress) {
    this.rootView = rootView;
    this.likeCountContainer = likeCountContainer;
    this.scoreContainer = scoreContainer;
    this.totalLikeCount = totalLikeCount;
    this.txUserLevel = txUserLevel;
    this.txUserProgress = txUserProgress;
    this.viewProgress = viewProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, supplies layout params for the root; attaching happens in the addView
    // below and needs parent to be non-null.
    View root = inflater.inflate(R.layout.custom_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomProgressBarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.like_count_container;
      LinearLayout likeCountContainer = ViewBindings.findChildViewById(rootView, id);
      if (likeCountContainer == null) {
        break missingId;
      }

      id = R.id.score_container;
      RelativeLayout scoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (scoreContainer == null) {
        break missingId;
      }

      id = R.id.totalLikeCount;
      // The declared type here has to match the view under this id. A mismatch fails with
      // ClassCastException at this assignment, not with the missing-view error.
      AppCompatTextView totalLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (totalLikeCount == null) {
        break missingId;
      }

      id = R.id.txUserLevel;
      TextView txUserLevel = ViewBindings.findChildViewById(rootView, id);
      if (txUserLevel == null) {
        break missingId;
      }

      id = R.id.txUserProgress;
      TextView txUserProgress = ViewBindings.findChildViewById(rootView, id);
      if (txUserProgress == null) {
        break missingId;
      }

      id = R.id.viewProgress;
      BIDProgressView viewProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewProgress == null) {
        break missingId;
      }

      return new CustomProgressBarBinding((LinearLayout) rootView, likeCountContainer,
          scoreContainer, totalLikeCount, txUserLevel, txUserProgress, viewProgress);
    }
    // For example, when only viewProgress is absent, the five earlier lookups succeed and the last
    // break leaves id at R.id.viewProgress, so that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
