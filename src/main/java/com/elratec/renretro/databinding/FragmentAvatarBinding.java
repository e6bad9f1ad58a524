/*
 * Binds the fragment_avatar layout, exposing its RelativeLayout root, a RecyclerView, a Toolbar
 * and a BIDTextView as final fields. The inflate overloads inflate and optionally attach the tree
 * before calling bind. bind looks up three children by id and throws on the first absent one. The
 * fourth field, lytRoot, is taken from the root itself, so it needs no lookup and can never be
 * reported missing.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elratec.renretro.R;
import com.elratec.renretro.ui.BIDTextView;

public final class FragmentAvatarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView avatars;

  @NonNull
  public final RelativeLayout lytRoot;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final BIDTextView userName;

  private FragmentAvatarBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView avatars,
      @NonNull RelativeLayout lytRoot, @NonNull Toolbar toolbar, @NonNull BIDTextView userName) {
    this.rootView = rootView;
    this.avatars = avatars;
    this.lytRoot = lytRoot;
    this.toolbar = toolbar;
    this.userName = userName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent yields a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done manually below. With attachToParent true and parent null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAvatarBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // Lookup order is avatars, toolbar, userName; the first absent one is the one named in the
    // exception.
    missingId: {
      id = R.id.avatars;
      RecyclerView avatars = ViewBindings.findChildViewById(rootView, id);
      if (avatars == null) {
        break missingId;
      }

      // lytRoot is the root view itself, cast directly. It is therefore the same object getRoot
      // returns, and a non-RelativeLayout root throws ClassCastException here.
      RelativeLayout lytRoot = (RelativeLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.userName;
      // The assignment casts the lookup result to BIDTextView, so a view of another class under
      // this id throws ClassCastException.
      BIDTextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Both the root argument and lytRoot refer to rootView, so the two fields hold the same
      // object.
      return new FragmentAvatarBinding((RelativeLayout) rootView, avatars, lytRoot, toolbar,
          userName);
    }
    // id holds the id of the lookup that failed, resolved to a package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
