/*
 * Gives typed access to the root and three child views of the already-plus layout. Both inflate
 * methods inflate without attaching, optionally add the result to a parent, and then hand the tree
 * to bind. bind checks each required child and fails on the first absent id, naming it in the
 * exception.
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

public final class FragmentAlreadyPlusBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout containerTitle;

  @NonNull
  public final ImageView imgCloud;

  @NonNull
  public final ImageView imgPeople;

  /**
   * Alias of the root, taken by a cast rather than a lookup, so it never triggers the missing-view
   * error.
   */
  @NonNull
  public final RelativeLayout lytRoot;

  private FragmentAlreadyPlusBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout containerTitle, @NonNull ImageView imgCloud,
      @NonNull ImageView imgPeople, @NonNull RelativeLayout lytRoot) {
    this.rootView = rootView;
    this.containerTitle = containerTitle;
    this.imgCloud = imgCloud;
    this.imgPeople = imgPeople;
    this.lytRoot = lytRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlreadyPlusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlreadyPlusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so root is the layout root itself. Attaching happens below only
    // when asked for, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_already_plus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlreadyPlusBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // Each failed lookup jumps straight to the error with id still set to that lookup's id.
    // Reaching the return means containerTitle, imgCloud and imgPeople were all found.
    missingId: {
      id = R.id.container_title;
      LinearLayout containerTitle = rootView.findViewById(id);
      if (containerTitle == null) {
        break missingId;
      }

      id = R.id.img_cloud;
      ImageView imgCloud = rootView.findViewById(id);
      if (imgCloud == null) {
        break missingId;
      }

      id = R.id.img_people;
      ImageView imgPeople = rootView.findViewById(id);
      if (imgPeople == null) {
        break missingId;
      }

      // Can fail only with ClassCastException, when the layout root is not a RelativeLayout.
      RelativeLayout lytRoot = (RelativeLayout) rootView;

      return new FragmentAlreadyPlusBinding((RelativeLayout) rootView, containerTitle, imgCloud,
          imgPeople, lytRoot);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
