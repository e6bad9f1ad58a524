/*
 * Exposes the busy-friend layout's footer, two text views and one button as typed fields, next to
 * its RelativeLayout root. The inflate methods produce the tree and optionally attach it, then
 * pass it to bind. bind checks each child in order and reports the first missing id by name.
 * lytRoot is a second reference to the root, obtained by a cast.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.elratec.renretro.R;
import com.elratec.renretro.ui.BIDTextView;

public final class FragmentBusyFriendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout footer;

  @NonNull
  public final BIDTextView footerText;

  @NonNull
  public final BIDTextView headerText;

  /**
   * Same object as rootView; no lookup backs it.
   */
  @NonNull
  public final RelativeLayout lytRoot;

  @NonNull
  public final AppCompatButton okey;

  private FragmentBusyFriendBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout footer, @NonNull BIDTextView footerText,
      @NonNull BIDTextView headerText, @NonNull RelativeLayout lytRoot,
      @NonNull AppCompatButton okey) {
    this.rootView = rootView;
    this.footer = footer;
    this.footerText = footerText;
    this.headerText = headerText;
    this.lytRoot = lytRoot;
    this.okey = okey;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBusyFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBusyFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root is returned; parent, if any, only supplies
    // layout params unless attachToParent adds the view below.
    View root = inflater.inflate(R.layout.fragment_busy_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBusyFriendBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // The order of steps decides which failure wins. footer, footer_text and header_text are
    // checked, then the root is cast, then okey is checked. So if the root is not a RelativeLayout
    // and okey is also absent, ClassCastException is thrown and okey is never reported.
    missingId: {
      id = R.id.footer;
      RelativeLayout footer = rootView.findViewById(id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.footer_text;
      BIDTextView footerText = rootView.findViewById(id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.header_text;
      BIDTextView headerText = rootView.findViewById(id);
      if (headerText == null) {
        break missingId;
      }

      // Casting the root stands in for a lookup of lytRoot.
      RelativeLayout lytRoot = (RelativeLayout) rootView;

      id = R.id.okey;
      AppCompatButton okey = rootView.findViewById(id);
      if (okey == null) {
        break missingId;
      }

      return new FragmentBusyFriendBinding((RelativeLayout) rootView, footer, footerText,
          headerText, lytRoot, okey);
    }
    // Reached only through a break, with id holding the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
