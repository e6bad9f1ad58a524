/*
 * Wraps the fragment_collection_object layout, whose FrameLayout root holds a RecyclerView,
 * avatars, and a text view, avatarEmptyText. Callers inflate or bind once, then reach both views
 * through final fields instead of searching the tree again.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elratec.renretro.R;

public final class FragmentCollectionObjectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView avatarEmptyText;

  @NonNull
  public final RecyclerView avatars;

  private FragmentCollectionObjectBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView avatarEmptyText, @NonNull RecyclerView avatars) {
    this.rootView = rootView;
    this.avatarEmptyText = avatarEmptyText;
    this.avatars = avatars;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollectionObjectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent. Use the three-argument form to give the root layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectionObjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_collection_object, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectionObjectBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // avatarEmptyText is checked before avatars, so if both are absent the error names
    // avatarEmptyText.
    missingId: {
      id = R.id.avatarEmptyText;
      AppCompatTextView avatarEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (avatarEmptyText == null) {
        break missingId;
      }

      id = R.id.avatars;
      RecyclerView avatars = ViewBindings.findChildViewById(rootView, id);
      if (avatars == null) {
        break missingId;
      }

      // The root is cast directly. A root that is not a FrameLayout throws ClassCastException
      // rather than the missing-view error.
      return new FragmentCollectionObjectBinding((FrameLayout) rootView, avatarEmptyText, avatars);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
