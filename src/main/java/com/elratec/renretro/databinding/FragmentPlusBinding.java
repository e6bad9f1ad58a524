/*
 * Wraps the fragment_plus layout, whose root is a RelativeLayout, exposing its buttons, card, view
 * pager and containers as final fields. Each inflate overload ends in bind, which looks the views
 * up in order under the root. If any is absent, bind throws a NullPointerException naming it;
 * otherwise it passes the views to the private constructor. One field, lytRoot, is not looked up
 * at all but is the root itself.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.elratec.renretro.R;

public final class FragmentPlusBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buyPackage;

  @NonNull
  public final Button cancel;

  @NonNull
  public final CardView cardcontainer;

  @NonNull
  public final FrameLayout containerPackage;

  @NonNull
  public final RelativeLayout hello;

  @NonNull
  public final ImageView logo;

  /**
   * Refers to the same object as rootView, just exposed publicly; changing lytRoot changes the
   * root returned by getRoot.
   */
  @NonNull
  public final RelativeLayout lytRoot;

  @NonNull
  public final Button restore;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Private and reached only from bind, so every argument, lytRoot included, is known to be
   * non-null.
   */
  private FragmentPlusBinding(@NonNull RelativeLayout rootView, @NonNull Button buyPackage,
      @NonNull Button cancel, @NonNull CardView cardcontainer,
      @NonNull FrameLayout containerPackage, @NonNull RelativeLayout hello, @NonNull ImageView logo,
      @NonNull RelativeLayout lytRoot, @NonNull Button restore, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.buyPackage = buyPackage;
    this.cancel = cancel;
    this.cardcontainer = cardcontainer;
    this.containerPackage = containerPackage;
    this.hello = hello;
    this.logo = logo;
    this.lytRoot = lytRoot;
    this.restore = restore;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachToParent with a null parent makes addView
    // throw.
    View root = inflater.inflate(R.layout.fragment_plus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlusBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id set to the view that was missing, which the
    // code after the block reports.
    missingId: {
      id = R.id.buy_package;
      Button buyPackage = rootView.findViewById(id);
      if (buyPackage == null) {
        break missingId;
      }

      id = R.id.cancel;
      Button cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.cardcontainer;
      CardView cardcontainer = rootView.findViewById(id);
      if (cardcontainer == null) {
        break missingId;
      }

      id = R.id.container_package;
      FrameLayout containerPackage = rootView.findViewById(id);
      if (containerPackage == null) {
        break missingId;
      }

      id = R.id.hello;
      RelativeLayout hello = rootView.findViewById(id);
      if (hello == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      // Taken from the root instead of found by id, so this step cannot fail and does not change
      // id; a root that is not a RelativeLayout throws a ClassCastException here, before restore
      // is looked up.
      RelativeLayout lytRoot = (RelativeLayout) rootView;

      id = R.id.restore;
      Button restore = rootView.findViewById(id);
      if (restore == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the root is cast a second time, to the same
      // object as lytRoot.
      return new FragmentPlusBinding((RelativeLayout) rootView, buyPackage, cancel, cardcontainer,
          containerPackage, hello, logo, lytRoot, restore, viewpager);
    }
    // The id of the failed lookup is turned into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
