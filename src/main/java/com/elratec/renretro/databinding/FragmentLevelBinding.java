/*
 * Binds the fragment_level layout: a close button, a View, a RecyclerView and a BIDProgressBar,
 * plus lytRoot, which is the RelativeLayout root itself. The inflate overloads build the tree and
 * call bind, which checks four ids in order and throws on the first one missing.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elratec.renretro.R;
import com.elratec.renretro.ui.BIDProgressBar;

public final class FragmentLevelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton close;

  /**
   * Declared only as View, so a view of any class under R.id.diveder satisfies the lookup.
   */
  @NonNull
  public final View diveder;

  @NonNull
  public final RelativeLayout lytRoot;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final BIDProgressBar viewProgressBar;

  private FragmentLevelBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton close,
      @NonNull View diveder, @NonNull RelativeLayout lytRoot, @NonNull RecyclerView recyclerview,
      @NonNull BIDProgressBar viewProgressBar) {
    this.rootView = rootView;
    this.close = close;
    this.diveder = diveder;
    this.lytRoot = lytRoot;
    this.recyclerview = recyclerview;
    this.viewProgressBar = viewProgressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The root is added afterwards only when attachToParent is true,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLevelBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.close;
      AppCompatButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.diveder;
      View diveder = ViewBindings.findChildViewById(rootView, id);
      if (diveder == null) {
        break missingId;
      }

      // lytRoot is the root cast directly, so it is the same object getRoot() returns and cannot
      // be missing. A root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout lytRoot = (RelativeLayout) rootView;

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.viewProgressBar;
      BIDProgressBar viewProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (viewProgressBar == null) {
        break missingId;
      }

      return new FragmentLevelBinding((RelativeLayout) rootView, close, diveder, lytRoot,
          recyclerview, viewProgressBar);
    }
    // Reached only through a break, with id set to whichever of close, diveder, recyclerview or
    // viewProgressBar was the first not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
