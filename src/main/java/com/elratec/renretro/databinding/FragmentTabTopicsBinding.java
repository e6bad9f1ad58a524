/*
 * Binds the topics tab layout to typed fields, with the LinearLayout root also exposed as lytRoot.
 * The fields cover a banner icon and text, a RoundedImageView, a ComposeView, a second
 * LinearLayout, an AppBarLayout and a BIDTextView. inflate builds the tree and hands its root to
 * bind. bind resolves the children one by one and either builds the binding or throws with the
 * first missing id.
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
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elratec.renretro.R;
import com.elratec.renretro.ui.BIDTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * rootView and lytRoot refer to the same view, so changes made through either one act on the root.
 */
public final class FragmentTabTopicsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView bannerIcon;

  @NonNull
  public final AppCompatTextView bannerText;

  @NonNull
  public final RoundedImageView chooseCountry;

  @NonNull
  public final ComposeView composeList;

  @NonNull
  public final LinearLayout lytRoot;

  @NonNull
  public final LinearLayout readBanner;

  @NonNull
  public final AppBarLayout toolbarContainer;

  @NonNull
  public final BIDTextView userName;

  private FragmentTabTopicsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView bannerIcon, @NonNull AppCompatTextView bannerText,
      @NonNull RoundedImageView chooseCountry, @NonNull ComposeView composeList,
      @NonNull LinearLayout lytRoot, @NonNull LinearLayout readBanner,
      @NonNull AppBarLayout toolbarContainer, @NonNull BIDTextView userName) {
    this.rootView = rootView;
    this.bannerIcon = bannerIcon;
    this.bannerText = bannerText;
    this.chooseCountry = chooseCountry;
    this.composeList = composeList;
    this.lytRoot = lytRoot;
    this.readBanner = readBanner;
    this.toolbarContainer = toolbarContainer;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabTopicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabTopicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects.
    // Attaching is done by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_tab_topics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabTopicsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    // The steps follow field order, which puts the lytRoot cast between composeList and
    // readBanner. That cast sets no id, so if the root is not a LinearLayout, the
    // ClassCastException comes only after the first four lookups succeed.
    missingId: {
      id = R.id.bannerIcon;
      AppCompatImageView bannerIcon = ViewBindings.findChildViewById(rootView, id);
      if (bannerIcon == null) {
        break missingId;
      }

      id = R.id.bannerText;
      AppCompatTextView bannerText = ViewBindings.findChildViewById(rootView, id);
      if (bannerText == null) {
        break missingId;
      }

      id = R.id.chooseCountry;
      RoundedImageView chooseCountry = ViewBindings.findChildViewById(rootView, id);
      if (chooseCountry == null) {
        break missingId;
      }

      id = R.id.composeList;
      ComposeView composeList = ViewBindings.findChildViewById(rootView, id);
      if (composeList == null) {
        break missingId;
      }

      // Taken from the root rather than searched for, because findChildViewById looks below the
      // root and would never match it.
      LinearLayout lytRoot = (LinearLayout) rootView;

      id = R.id.readBanner;
      LinearLayout readBanner = ViewBindings.findChildViewById(rootView, id);
      if (readBanner == null) {
        break missingId;
      }

      // The layout id is toolbar_container, while the field is toolbarContainer.
      id = R.id.toolbar_container;
      AppBarLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      id = R.id.userName;
      BIDTextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // rootView is cast a second time for the private field, and both casts yield the same object
      // as lytRoot.
      return new FragmentTabTopicsBinding((LinearLayout) rootView, bannerIcon, bannerText,
          chooseCountry, composeList, lytRoot, readBanner, toolbarContainer, userName);
    }
    // Builds the message from id. For example, if only chooseCountry is missing, the bannerIcon
    // and bannerText lookups pass, id is R.id.chooseCountry at the break, and the message ends in
    // id/chooseCountry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
