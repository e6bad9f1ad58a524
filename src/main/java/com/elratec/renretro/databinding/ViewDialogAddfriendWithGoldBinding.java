/*
 * Binds the gold add-friend dialog layout: inflate builds
 * R.layout.view_dialog_addfriend_with_gold, and bind finds two views by id. It throws a
 * NullPointerException naming the first missing one.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.elratec.renretro.R;

public final class ViewDialogAddfriendWithGoldBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView coinAddFriend;

  /**
   * A CardView found by the id lytRoot, not the root itself, which stays in rootView as a
   * RelativeLayout.
   */
  @NonNull
  public final CardView lytRoot;

  private ViewDialogAddfriendWithGoldBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView coinAddFriend, @NonNull CardView lytRoot) {
    this.rootView = rootView;
    this.coinAddFriend = coinAddFriend;
    this.lytRoot = lytRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDialogAddfriendWithGoldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDialogAddfriendWithGoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root is returned; a true attachToParent then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.view_dialog_addfriend_with_gold, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDialogAddfriendWithGoldBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // id is set before each lookup, so breaking out leaves it naming the view that was not found.
    missingId: {
      id = R.id.coinAddFriend;
      TextView coinAddFriend = rootView.findViewById(id);
      if (coinAddFriend == null) {
        break missingId;
      }

      id = R.id.lytRoot;
      CardView lytRoot = rootView.findViewById(id);
      if (lytRoot == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here, so a root of another class throws
      // ClassCastException even after both lookups succeed.
      return new ViewDialogAddfriendWithGoldBinding((RelativeLayout) rootView, coinAddFriend,
          lytRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
