/*
 * Holds typed references to the views of the fragment_everyone_busy layout, so callers need no
 * repeated lookups. Either inflate overload builds the view tree and passes its root to bind. bind
 * finds the button, the rounded image and the text view under that root, and reuses the root
 * itself as lytRoot. Fields never change after construction. A missing view, or a root that is not
 * a LinearLayout, makes construction throw instead of leaving a null field.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elratec.renretro.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class FragmentEveryoneBusyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button callAgain;

  @NonNull
  public final RoundedImageView image;

  /**
   * Same object as rootView, since bind casts the root rather than searching for it.
   */
  @NonNull
  public final LinearLayout lytRoot;

  @NonNull
  public final TextView title;

  private FragmentEveryoneBusyBinding(@NonNull LinearLayout rootView, @NonNull Button callAgain,
      @NonNull RoundedImageView image, @NonNull LinearLayout lytRoot, @NonNull TextView title) {
    this.rootView = rootView;
    this.callAgain = callAgain;
    this.image = image;
    this.lytRoot = lytRoot;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEveryoneBusyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEveryoneBusyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root take layout params from it. false keeps the return value the
    // layout's own root, which bind needs, and attaching is done by hand below. attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_everyone_busy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEveryoneBusyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.callAgain;
      Button callAgain = ViewBindings.findChildViewById(rootView, id);
      if (callAgain == null) {
        break missingId;
      }

      id = R.id.image;
      RoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      LinearLayout lytRoot = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentEveryoneBusyBinding((LinearLayout) rootView, callAgain, image, lytRoot,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
