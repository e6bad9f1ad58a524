/*
 * Binds four views of the banned layout to typed fields: the image, an inner RelativeLayout, the
 * toolbar title and the remaining-time text. Inflation builds the tree, optional attachment to a
 * parent follows, and bind checks all four children before building the object. This binding has
 * no alias field for the root, unlike several others in this package, so the root is reachable
 * only through getRoot.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elratec.renretro.R;
import com.elratec.renretro.ui.BIDTextView;

public final class FragmentBannedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  /**
   * Found by id lookup in bind, whereas rootView comes from casting the bound view.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final BIDTextView toolbarTitle;

  @NonNull
  public final TextView txRemainingTime;

  private FragmentBannedBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView,
      @NonNull RelativeLayout relativeLayout, @NonNull BIDTextView toolbarTitle,
      @NonNull TextView txRemainingTime) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.relativeLayout = relativeLayout;
    this.toolbarTitle = toolbarTitle;
    this.txRemainingTime = txRemainingTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBannedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBannedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so root is the inflated layout itself; parent only lends layout
    // params unless attachToParent adds it afterwards.
    View root = inflater.inflate(R.layout.fragment_banned, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBannedBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // Lookups run in field order. Example: if toolbar_title is absent, the break leaves id at
    // R.id.toolbar_title, so tx_remaining_time is never checked and the message names
    // toolbar_title.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = rootView.findViewById(id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      BIDTextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tx_remaining_time;
      TextView txRemainingTime = rootView.findViewById(id);
      if (txRemainingTime == null) {
        break missingId;
      }

      // The cast is the only check on the root's type; any root that is not a RelativeLayout
      // throws ClassCastException here.
      return new FragmentBannedBinding((RelativeLayout) rootView, imageView, relativeLayout,
          toolbarTitle, txRemainingTime);
    }
    // Turns the id left over from the failed lookup into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
