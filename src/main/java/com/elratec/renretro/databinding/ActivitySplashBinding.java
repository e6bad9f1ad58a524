/*
 * Gives the splash screen's code typed access to ten required views of R.layout.activity_splash.
 * The inflate overloads produce the view tree. bind is the only path to the private constructor:
 * it checks each id in order and throws a NullPointerException naming the first one absent. Once
 * built, the fields and root never change.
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
import com.elratec.renretro.ui.BIDTextView;
import com.facebook.login.widget.LoginButton;

public final class ActivitySplashBinding implements ViewBinding {
  /**
   * Same view bind received; bind's cast requires the layout root to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BIDTextView btnSignIn;

  @NonNull
  public final RelativeLayout btnSignUp;

  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final ImageView imgClouds;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final LoginButton loginButton;

  @NonNull
  public final RelativeLayout lytBottom;

  @NonNull
  public final RelativeLayout lytButtons;

  @NonNull
  public final RelativeLayout lytClouds;

  @NonNull
  public final BIDTextView textSplash;

  private ActivitySplashBinding(@NonNull RelativeLayout rootView, @NonNull BIDTextView btnSignIn,
      @NonNull RelativeLayout btnSignUp, @NonNull ImageView imgBackground,
      @NonNull ImageView imgClouds, @NonNull ImageView imgLogo, @NonNull LoginButton loginButton,
      @NonNull RelativeLayout lytBottom, @NonNull RelativeLayout lytButtons,
      @NonNull RelativeLayout lytClouds, @NonNull BIDTextView textSplash) {
    this.rootView = rootView;
    this.btnSignIn = btnSignIn;
    this.btnSignUp = btnSignUp;
    this.imgBackground = imgBackground;
    this.imgClouds = imgClouds;
    this.imgLogo = imgLogo;
    this.loginButton = loginButton;
    this.lytBottom = lytBottom;
    this.lytButtons = lytButtons;
    this.lytClouds = lytClouds;
    this.textSplash = textSplash;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the tree is built without a parent and left
   * detached.
   */
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    // When true, parent must be non-null. The root is added after inflation so that the returned
    // binding still wraps the layout root rather than the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup below follows one pattern: set id, search beneath rootView, and leave the block
    // on null, so id always names the view that was not found.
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

      id = R.id.imgBackground;
      ImageView imgBackground = rootView.findViewById(id);
      if (imgBackground == null) {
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

      id = R.id.login_button;
      LoginButton loginButton = rootView.findViewById(id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.lytBottom;
      RelativeLayout lytBottom = rootView.findViewById(id);
      if (lytBottom == null) {
        break missingId;
      }

      id = R.id.lytButtons;
      RelativeLayout lytButtons = rootView.findViewById(id);
      if (lytButtons == null) {
        break missingId;
      }

      id = R.id.lytClouds;
      RelativeLayout lytClouds = rootView.findViewById(id);
      if (lytClouds == null) {
        break missingId;
      }

      // Last required view. If only textSplash is absent, all nine earlier lookups succeed and the
      // exception names textSplash.
      id = R.id.textSplash;
      BIDTextView textSplash = rootView.findViewById(id);
      if (textSplash == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list, because several parameters
      // share a type and a swap would still compile.
      return new ActivitySplashBinding((RelativeLayout) rootView, btnSignIn, btnSignUp,
          imgBackground, imgClouds, imgLogo, loginButton, lytBottom, lytButtons, lytClouds,
          textSplash);
    }
    // Converts the numeric id to its full resource name so the error message is readable;
    // getResourceName throws its own exception if the id is not a valid resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
