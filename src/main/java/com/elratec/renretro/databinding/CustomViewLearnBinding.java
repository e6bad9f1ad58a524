/*
 * Wraps the custom_view_learn layout, whose root must be a LinearLayout. bind looks up five views
 * in a fixed order, throws for the first one missing, and otherwise builds the object; unlike the
 * other bindings here, no public field aliases the root.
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
import androidx.viewbinding.ViewBinding;

import com.elratec.renretro.R;
import com.elratec.renretro.ui.BIDProgressView;

public final class CustomViewLearnBinding implements ViewBinding {
  /**
   * Reachable only through getRoot, because no public field refers to the root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lytProgress;

  @NonNull
  public final RelativeLayout scoreContainer;

  @NonNull
  public final TextView txUserProgress;

  @NonNull
  public final TextView userLevelInprogress;

  @NonNull
  public final BIDProgressView viewProgress;

  /**
   * Argument order matches the lookup order in bind; txUserProgress and userLevelInprogress are
   * both TextView, so swapping them would compile and bind the wrong views.
   */
  private CustomViewLearnBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lytProgress,
      @NonNull RelativeLayout scoreContainer, @NonNull TextView txUserProgress,
      @NonNull TextView userLevelInprogress, @NonNull BIDProgressView viewProgress) {
    this.rootView = rootView;
    this.lytProgress = lytProgress;
    this.scoreContainer = scoreContainer;
    this.txUserProgress = txUserProgress;
    this.userLevelInprogress = userLevelInprogress;
    this.viewProgress = viewProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewLearnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewLearnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root pointing at the layout's own top view, which bind
    // then casts to LinearLayout.
    View root = inflater.inflate(R.layout.custom_view_learn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewLearnBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.lytProgress;
      // If no view with this id exists under the root, the null check below breaks out with id
      // still equal to R.id.lytProgress.
      LinearLayout lytProgress = rootView.findViewById(id);
      if (lytProgress == null) {
        break missingId;
      }

      id = R.id.score_container;
      RelativeLayout scoreContainer = rootView.findViewById(id);
      if (scoreContainer == null) {
        break missingId;
      }

      id = R.id.txUserProgress;
      TextView txUserProgress = rootView.findViewById(id);
      if (txUserProgress == null) {
        break missingId;
      }

      id = R.id.user_level_inprogress;
      TextView userLevelInprogress = rootView.findViewById(id);
      if (userLevelInprogress == null) {
        break missingId;
      }

      id = R.id.viewProgress;
      BIDProgressView viewProgress = rootView.findViewById(id);
      if (viewProgress == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a wrong root type surfaces only once
      // every missing-view check has passed.
      return new CustomViewLearnBinding((LinearLayout) rootView, lytProgress, scoreContainer,
          txUserProgress, userLevelInprogress, viewProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so bind and both inflate methods declare nothing; a missing score_container
    // yields a message ending in id/score_container.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
