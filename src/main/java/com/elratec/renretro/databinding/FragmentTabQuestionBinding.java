/*
 * Gives typed access to the views of the fragment_tab_question layout. Either inflate overload
 * builds the view tree and passes it to bind. bind finds each required child by id, reuses the
 * root itself as lytRoot, and creates the binding through the private constructor. The first child
 * it cannot find stops bind with an exception naming that id.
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

import com.elratec.renretro.R;
import com.elratec.renretro.ui.BIDTextView;

public final class FragmentTabQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView girls;

  @NonNull
  public final RelativeLayout lytButtons;

  @NonNull
  public final RelativeLayout lytClouds;

  /**
   * This is the same object that getRoot returns, because bind fills it by casting the root view
   * rather than by a lookup.
   */
  @NonNull
  public final LinearLayout lytRoot;

  @NonNull
  public final BIDTextView toolbarTitle;

  private FragmentTabQuestionBinding(@NonNull LinearLayout rootView, @NonNull ImageView girls,
      @NonNull RelativeLayout lytButtons, @NonNull RelativeLayout lytClouds,
      @NonNull LinearLayout lytRoot, @NonNull BIDTextView toolbarTitle) {
    this.rootView = rootView;
    this.girls = girls;
    this.lytButtons = lytButtons;
    this.lytClouds = lytClouds;
    this.lytRoot = lytRoot;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes from XML are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params for the
    // parent's type while leaving the attach to the next step. attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_tab_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabQuestionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.girls;
      ImageView girls = rootView.findViewById(id);
      if (girls == null) {
        break missingId;
      }

      id = R.id.lytButtons;
      RelativeLayout lytButtons = rootView.findViewById(id);
      if (lytButtons == null) {
        break missingId;
      }

      id = R.id.lytClouds;
      RelativeLayout lytClouds = rootView.findViewById(id);
      if (lytClouds == null) {
        break missingId;
      }

      // The root is not looked up by id. If the layout root is not a LinearLayout, this cast
      // throws ClassCastException instead of reaching the named-id error.
      LinearLayout lytRoot = (LinearLayout) rootView;

      id = R.id.toolbar_title;
      BIDTextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new FragmentTabQuestionBinding((LinearLayout) rootView, girls, lytButtons, lytClouds,
          lytRoot, toolbarTitle);
    }
    // This runs only after a lookup broke out of the block, so id holds the first id, in lookup
    // order, that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
