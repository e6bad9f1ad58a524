/*
 * Wraps the fragment_pager_subscription layout, whose root is a LinearLayout, exposing an image
 * and two text views. Inflation leads to bind, which finds the three views in order and builds the
 * binding, or throws a NullPointerException naming the first id that is not found.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.elratec.renretro.R;

public final class FragmentPagerSubscriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgPager;

  @NonNull
  public final AppCompatTextView txDescription;

  @NonNull
  public final AppCompatTextView txTitle;

  /**
   * Only bind calls this, after confirming all three views exist, so none of the fields can be
   * null.
   */
  private FragmentPagerSubscriptionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imgPager, @NonNull AppCompatTextView txDescription,
      @NonNull AppCompatTextView txTitle) {
    this.rootView = rootView;
    this.imgPager = imgPager;
    this.txDescription = txDescription;
    this.txTitle = txTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPagerSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPagerSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pager_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPagerSubscriptionBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up; after a break it identifies the missing view.
    int id;
    missingId: {
      id = R.id.img_pager;
      AppCompatImageView imgPager = rootView.findViewById(id);
      if (imgPager == null) {
        break missingId;
      }

      id = R.id.txDescription;
      AppCompatTextView txDescription = rootView.findViewById(id);
      if (txDescription == null) {
        break missingId;
      }

      id = R.id.txTitle;
      AppCompatTextView txTitle = rootView.findViewById(id);
      if (txTitle == null) {
        break missingId;
      }

      // Every lookup passed; the root must be a LinearLayout or this cast throws a
      // ClassCastException.
      return new FragmentPagerSubscriptionBinding((LinearLayout) rootView, imgPager, txDescription,
          txTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
