/*
 * Binds the notification tab layout: a LinearLayout root, a TextView with id no_items, a
 * RecyclerView and a BIDTextView. inflate builds the layout and passes its root to bind. bind
 * resolves each child by id and throws, naming the first one that is absent.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elratec.renretro.R;
import com.elratec.renretro.ui.BIDTextView;

/**
 * lytRoot and the private rootView hold the same object, since bind fills both from the passed
 * root.
 */
public final class FragmentTabNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lytRoot;

  @NonNull
  public final TextView noItems;

  @NonNull
  public final RecyclerView notifications;

  @NonNull
  public final BIDTextView userName;

  private FragmentTabNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lytRoot, @NonNull TextView noItems,
      @NonNull RecyclerView notifications, @NonNull BIDTextView userName) {
    this.rootView = rootView;
    this.lytRoot = lytRoot;
    this.noItems = noItems;
    this.notifications = notifications;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root, which bind needs. Attaching
    // then happens through addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tab_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabNotificationBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      // The root itself is cast rather than looked up, because findChildViewById does not match
      // the root. No id check covers it, and a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout lytRoot = (LinearLayout) rootView;

      id = R.id.no_items;
      TextView noItems = ViewBindings.findChildViewById(rootView, id);
      if (noItems == null) {
        break missingId;
      }

      id = R.id.notifications;
      RecyclerView notifications = ViewBindings.findChildViewById(rootView, id);
      if (notifications == null) {
        break missingId;
      }

      id = R.id.userName;
      BIDTextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      return new FragmentTabNotificationBinding((LinearLayout) rootView, lytRoot, noItems,
          notifications, userName);
    }
    // id holds the last id tried; for example, it is R.id.userName when only that view is absent,
    // and getResourceName turns it into the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
