/*
 * Binds the views of the fragment_friends layout, rooted in a LinearLayout, into final typed
 * fields: a RecyclerView, a SwitchCompat with a text view, and two LinearLayout containers.
 * inflate creates the tree and passes its root to bind. bind finds five views beneath the root and
 * reuses the root as lytRoot. Lookup order decides the error: if both recyclerview and textSwitch
 * are absent, the exception names recyclerview, the earlier one.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elratec.renretro.R;

public final class FragmentFriendsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat blockSwitch;

  /**
   * Bound from id empty_text; the snake_case id becomes the camelCase field name.
   */
  @NonNull
  public final LinearLayout emptyText;

  @NonNull
  public final LinearLayout lytRoot;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView textSwitch;

  @NonNull
  public final LinearLayout userBusyContainer;

  private FragmentFriendsBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat blockSwitch, @NonNull LinearLayout emptyText,
      @NonNull LinearLayout lytRoot, @NonNull RecyclerView recyclerview,
      @NonNull TextView textSwitch, @NonNull LinearLayout userBusyContainer) {
    this.rootView = rootView;
    this.blockSwitch = blockSwitch;
    this.emptyText = emptyText;
    this.lytRoot = lytRoot;
    this.recyclerview = recyclerview;
    this.textSwitch = textSwitch;
    this.userBusyContainer = userBusyContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFriendsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.blockSwitch;
      SwitchCompat blockSwitch = ViewBindings.findChildViewById(rootView, id);
      if (blockSwitch == null) {
        break missingId;
      }

      id = R.id.empty_text;
      LinearLayout emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // The cast sits mid-sequence. With blockSwitch missing, the NullPointerException path wins.
      // With blockSwitch and empty_text present but a root that is not a LinearLayout, bind fails
      // here with ClassCastException.
      LinearLayout lytRoot = (LinearLayout) rootView;

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.textSwitch;
      TextView textSwitch = ViewBindings.findChildViewById(rootView, id);
      if (textSwitch == null) {
        break missingId;
      }

      id = R.id.userBusyContainer;
      LinearLayout userBusyContainer = ViewBindings.findChildViewById(rootView, id);
      if (userBusyContainer == null) {
        break missingId;
      }

      return new FragmentFriendsBinding((LinearLayout) rootView, blockSwitch, emptyText, lytRoot,
          recyclerview, textSwitch, userBusyContainer);
    }
    // getResourceName turns the int id that failed into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
