/*
 * Wraps one question_item layout, a LinearLayout holding two text views and a rounded image, in a
 * holder of final references. inflate reads the layout and hands its root to bind. bind looks up
 * each child by id and either returns the complete holder or throws, naming the first missing
 * view. The overload that takes a parent lets that container supply layout params without
 * attaching unless asked.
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
import com.makeramen.roundedimageview.RoundedImageView;

public final class QuestionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ansID;

  @NonNull
  public final TextView delID;

  @NonNull
  public final RoundedImageView myImage1;

  /**
   * Reachable only through bind, which passes references already checked for null.
   */
  private QuestionItemBinding(@NonNull LinearLayout rootView, @NonNull TextView ansID,
      @NonNull TextView delID, @NonNull RoundedImageView myImage1) {
    this.rootView = rootView;
    this.ansID = ansID;
    this.delID = delID;
    this.myImage1 = myImage1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the root is added with addView instead,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.question_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionItemBinding bind(@NonNull View rootView) {
    int id;
    // Children are searched in the order ansID, delID, myImage1, and the first one not found ends
    // the search with id still set to it.
    missingId: {
      id = R.id.ansID;
      TextView ansID = ViewBindings.findChildViewById(rootView, id);
      if (ansID == null) {
        break missingId;
      }

      id = R.id.delID;
      TextView delID = ViewBindings.findChildViewById(rootView, id);
      if (delID == null) {
        break missingId;
      }

      id = R.id.myImage1;
      RoundedImageView myImage1 = ViewBindings.findChildViewById(rootView, id);
      if (myImage1 == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; the cast throws ClassCastException otherwise, even after
      // all children were found.
      return new QuestionItemBinding((LinearLayout) rootView, ansID, delID, myImage1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
