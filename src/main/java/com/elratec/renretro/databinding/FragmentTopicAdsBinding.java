/*
 * Binds the fragment_topic_ads layout, whose root is a FrameLayout holding an ad view and a
 * LinearLayout container, to typed fields. inflate builds the tree and passes it to bind. bind
 * looks up the ad view first and then the container, and throws with the resource name of the
 * first one missing. The root has no public field and is reached only through getRoot.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elratec.renretro.R;
import com.google.android.gms.ads.AdView;

public final class FragmentTopicAdsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AdView adViewTopics;

  @NonNull
  public final LinearLayout adsContainer;

  private FragmentTopicAdsBinding(@NonNull FrameLayout rootView, @NonNull AdView adViewTopics,
      @NonNull LinearLayout adsContainer) {
    this.rootView = rootView;
    this.adViewTopics = adViewTopics;
    this.adsContainer = adsContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopicAdsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes from XML are not applied against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopicAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_topic_ads, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopicAdsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.adView_topics;
      // This only locates the ad view. Nothing here requests or loads an ad, so that stays with
      // the caller.
      AdView adViewTopics = rootView.findViewById(id);
      if (adViewTopics == null) {
        break missingId;
      }

      id = R.id.ads_container;
      LinearLayout adsContainer = rootView.findViewById(id);
      if (adsContainer == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after both lookups pass, so a root of another type
      // fails here with ClassCastException.
      return new FragmentTopicAdsBinding((FrameLayout) rootView, adViewTopics, adsContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
