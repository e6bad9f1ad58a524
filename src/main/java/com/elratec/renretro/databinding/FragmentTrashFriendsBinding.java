/*
 * Binds the fragment_trash_friends layout: a FrameLayout root holding a LinearLayout named
 * emptyText and a RecyclerView, both required. inflate builds the tree and passes its root to
 * bind. bind looks up the two ids and throws with the resource name of the first one absent, or
 * else builds the binding.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elratec.renretro.R;

public final class FragmentTrashFriendsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as LinearLayout, not TextView, and bind looks it up with that type.
   */
  @NonNull
  public final LinearLayout emptyText;

  @NonNull
  public final RecyclerView friendTrashRecyclerView;

  private FragmentTrashFriendsBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout emptyText,
      @NonNull RecyclerView friendTrashRecyclerView) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.friendTrashRecyclerView = friendTrashRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrashFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrashFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching is separate so bind receives the layout root,
    // and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_trash_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrashFriendsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // emptyText is looked up before friendTrashRecyclerView, so if both are absent the message
    // names emptyText.
    missingId: {
      id = R.id.emptyText;
      LinearLayout emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.friendTrashRecyclerView;
      RecyclerView friendTrashRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (friendTrashRecyclerView == null) {
        break missingId;
      }

      // The root must be a FrameLayout here, unlike the LinearLayout roots of the other bindings;
      // any other root type makes this cast throw ClassCastException.
      return new FragmentTrashFriendsBinding((FrameLayout) rootView, emptyText,
          friendTrashRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
