/*
 * Binds the view_button_add_gold layout: inflate builds the tree, and bind finds the LinearLayout
 * button and the TextView coinAddFriend by ID and takes lytRoot from the RelativeLayout root
 * itself. No instance is made unless both lookups succeed; otherwise bind throws a
 * NullPointerException naming the missing ID.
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

import com.elratec.renretro.R;

public final class ViewButtonAddGoldBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout button;

  @NonNull
  public final TextView coinAddFriend;

  @NonNull
  public final RelativeLayout lytRoot;

  private ViewButtonAddGoldBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout button,
      @NonNull TextView coinAddFriend, @NonNull RelativeLayout lytRoot) {
    this.rootView = rootView;
    this.button = button;
    this.coinAddFriend = coinAddFriend;
    this.lytRoot = lytRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewButtonAddGoldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewButtonAddGoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Setting attachToParent to true needs a non-null parent, since addView below is called on it.
    View root = inflater.inflate(R.layout.view_button_add_gold, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewButtonAddGoldBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID being searched, so after a break it names the missing view; if button is
    // absent, coinAddFriend is never looked up.
    missingId: {
      id = R.id.button;
      LinearLayout button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.coinAddFriend;
      TextView coinAddFriend = rootView.findViewById(id);
      if (coinAddFriend == null) {
        break missingId;
      }

      // lytRoot is the root cast to RelativeLayout, the same object that getRoot() returns.
      RelativeLayout lytRoot = (RelativeLayout) rootView;

      return new ViewButtonAddGoldBinding((RelativeLayout) rootView, button, coinAddFriend, lytRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
