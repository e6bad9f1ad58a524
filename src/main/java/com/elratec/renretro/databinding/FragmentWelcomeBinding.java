/*
 * Inflates the fragment_welcome layout and keeps typed references to its RelativeLayout root and
 * eight of its descendant views, so callers need no lookups of their own. Either inflate method
 * builds the view tree and passes it to bind. bind finds each child by id in a fixed order and
 * hands them all to the private constructor, and it can also be called directly on a tree that
 * already exists. The references are final and set once, and a missing child makes bind throw
 * rather than return a partial binding.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elratec.renretro.R;
import com.elratec.renretro.TypeWriterView;
import com.elratec.renretro.ui.BIDTextView;
import com.facebook.login.widget.LoginButton;

public final class FragmentWelcomeBinding implements ViewBinding {
  /**
   * The top-level view of the layout, returned by getRoot; bind fills it by casting the view it is
   * given to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BIDTextView btnSignIn;

  @NonNull
  public final RelativeLayout btnSignUp;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imgClouds;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final LoginButton loginButton;

  @NonNull
  public final RelativeLayout relID;

  /**
   * Found by the id waitText, not by an id matching the field name, so renaming that id in the
   * layout means changing bind.
   */
  @NonNull
  public final TypeWriterView typedTextView;

  private FragmentWelcomeBinding(@NonNull RelativeLayout rootView,
      @NonNull BIDTextView btnSignIn, @NonNull RelativeLayout btnSignUp,
      @NonNull ImageView imageView4, @NonNull ImageView imgClouds, @NonNull ImageView imgLogo,
      @NonNull LoginButton loginButton, @NonNull RelativeLayout relID,
      @NonNull TypeWriterView typedTextView) {
    this.rootView = rootView;
    this.btnSignIn = btnSignIn;
    this.btnSignUp = btnSignUp;
    this.imageView4 = imageView4;
    this.imgClouds = imgClouds;
    this.imgLogo = imgLogo;
    this.loginButton = loginButton;
    this.relID = relID;
    this.typedTextView = typedTextView;
  }

  /**
   * Declared to return RelativeLayout rather than View, so callers can use it without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no layout parameters to give the root, so the root's
   * parent-dependent layout attributes have no effect.
   */
  @NonNull
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attach set to false, so it only supplies layout
   * parameters; attaching happens afterwards through addView, so true here needs a non-null
   * parent.
   */
  @NonNull
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWelcomeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported by its id.
    int id;
    // findViewById also finds views that are invisible or gone, so only a view absent from the
    // tree ends the search.
    missingId: {
      id = R.id.btnSignIn;
      BIDTextView btnSignIn = rootView.findViewById(id);
      if (btnSignIn == null) {
        break missingId;
      }

      id = R.id.btnSignUp;
      RelativeLayout btnSignUp = rootView.findViewById(id);
      if (btnSignUp == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = rootView.findViewById(id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imgClouds;
      ImageView imgClouds = rootView.findViewById(id);
      if (imgClouds == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      ImageView imgLogo = rootView.findViewById(id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.loginButton;
      LoginButton loginButton = rootView.findViewById(id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.relID;
      RelativeLayout relID = rootView.findViewById(id);
      if (relID == null) {
        break missingId;
      }

      id = R.id.waitText;
      TypeWriterView typedTextView = rootView.findViewById(id);
      if (typedTextView == null) {
        break missingId;
      }

      // The cast runs only after all eight lookups succeed, so a root that is not a RelativeLayout
      // throws ClassCastException instead of the missing-view error.
      return new FragmentWelcomeBinding((RelativeLayout) rootView, btnSignIn, btnSignUp,
          imageView4, imgClouds, imgLogo, loginButton, relID, typedTextView);
    }
    // The resource name has the form package:type/entry, e.g. com.elratec.renretro:id/waitText
    // for the last lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
