/*
 * Wraps the fragment_message_container layout and exposes five of its children as typed, final
 * fields. Callers either call inflate, which inflates the layout and passes the result to bind, or
 * call bind directly on a view tree they already have. bind looks up each child by id in a fixed
 * order. It builds the binding only when every lookup succeeds; otherwise it throws, naming the
 * first missing id. The root must be a LinearLayout, because bind casts it to one.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elratec.renretro.R;
import com.elratec.renretro.ui.BIDTextView;
import com.google.android.material.tabs.TabLayout;

public final class FragmentMessageContainerBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, whose return type narrows the ViewBinding contract to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout containerGoldAmount;

  @NonNull
  public final LinearLayout containerMessage;

  @NonNull
  public final TextView goldAmount;

  @NonNull
  public final BIDTextView userName;

  @NonNull
  public final TabLayout userTabs;

  private FragmentMessageContainerBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout containerGoldAmount, @NonNull LinearLayout containerMessage,
      @NonNull TextView goldAmount, @NonNull BIDTextView userName, @NonNull TabLayout userTabs) {
    this.rootView = rootView;
    this.containerGoldAmount = containerGoldAmount;
    this.containerMessage = containerMessage;
    this.goldAmount = goldAmount;
    this.userName = userName;
    this.userTabs = userTabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can still build layout params
    // suited to that parent; attaching, when asked for, happens separately just below.
    View root = inflater.inflate(R.layout.fragment_message_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageContainerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.containerGoldAmount;
      RelativeLayout containerGoldAmount = ViewBindings.findChildViewById(rootView, id);
      if (containerGoldAmount == null) {
        break missingId;
      }

      id = R.id.container_message;
      LinearLayout containerMessage = ViewBindings.findChildViewById(rootView, id);
      if (containerMessage == null) {
        break missingId;
      }

      id = R.id.goldAmount;
      TextView goldAmount = ViewBindings.findChildViewById(rootView, id);
      if (goldAmount == null) {
        break missingId;
      }

      id = R.id.userName;
      BIDTextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_tabs;
      TabLayout userTabs = ViewBindings.findChildViewById(rootView, id);
      if (userTabs == null) {
        break missingId;
      }

      // Reached only after all five lookups returned non-null. The cast throws ClassCastException
      // if rootView is not a LinearLayout.
      return new FragmentMessageContainerBinding((LinearLayout) rootView, containerGoldAmount,
          containerMessage, goldAmount, userName, userTabs);
    }
    // Example: if userName is absent, id still holds R.id.userName when the block is left.
    // getResourceName turns that id into a qualified name ending in id/userName, which ends the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
