/*
 * Binds the sign-up welcome layout, fragment_welcome_to_signup, exposing the same six named views
 * as the sign-in welcome binding. Both inflate methods end in bind. bind resolves five children in
 * a fixed order, uses the RelativeLayout root itself as mainLyt, and throws with the name of the
 * first child it cannot find.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elratec.renretro.R;
import com.elratec.renretro.ui.BIDTextView;

/**
 * Being final with final fields, a binding cannot be repointed; bind again to get references for
 * another view tree.
 */
public final class FragmentWelcomeToSignupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BIDTextView btnSignIn;

  @NonNull
  public final LinearLayout btnSignUp;

  @NonNull
  public final LinearLayout googleSigning;

  @NonNull
  public final LinearLayout loginButton;

  @NonNull
  public final RelativeLayout mainLyt;

  @NonNull
  public final BIDTextView termTextview;

  /**
   * Reachable only from bind, which has already checked each child for null before calling it.
   */
  private FragmentWelcomeToSignupBinding(@NonNull RelativeLayout rootView,
      @NonNull BIDTextView btnSignIn, @NonNull LinearLayout btnSignUp,
      @NonNull LinearLayout googleSigning, @NonNull LinearLayout loginButton,
      @NonNull RelativeLayout mainLyt, @NonNull BIDTextView termTextview) {
    this.rootView = rootView;
    this.btnSignIn = btnSignIn;
    this.btnSignUp = btnSignUp;
    this.googleSigning = googleSigning;
    this.loginButton = loginButton;
    this.mainLyt = mainLyt;
    this.termTextview = termTextview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWelcomeToSignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelcomeToSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, so the returned view is the layout root; attaching
    // is done below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_welcome_to_signup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWelcomeToSignupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The first null lookup breaks out of this block; the constructor call at its end runs only
    // when all five lookups succeed.
    missingId: {
      id = R.id.btnSignIn;
      BIDTextView btnSignIn = ViewBindings.findChildViewById(rootView, id);
      if (btnSignIn == null) {
        break missingId;
      }

      id = R.id.btnSignUp;
      LinearLayout btnSignUp = ViewBindings.findChildViewById(rootView, id);
      if (btnSignUp == null) {
        break missingId;
      }

      id = R.id.googleSigning;
      LinearLayout googleSigning = ViewBindings.findChildViewById(rootView, id);
      if (googleSigning == null) {
        break missingId;
      }

      id = R.id.login_button;
      LinearLayout loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      // mainLyt and the rootView argument passed below are the same object, cast twice; no id
      // lookup happens for it.
      RelativeLayout mainLyt = (RelativeLayout) rootView;

      id = R.id.term_textview;
      BIDTextView termTextview = ViewBindings.findChildViewById(rootView, id);
      if (termTextview == null) {
        break missingId;
      }

      // Field order in the constructor call matches the declaration order of the fields, with the
      // root first.
      return new FragmentWelcomeToSignupBinding((RelativeLayout) rootView, btnSignIn, btnSignUp,
          googleSigning, loginButton, mainLyt, termTextview);
    }
    // id still holds the last id tried, which is the one that was missing, so the message names
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
