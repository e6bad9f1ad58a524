/*
 * Binds the sign-up layout R.layout.activity_signup to twelve typed, non-null view fields.
 * Inflation always goes through bind, which looks each id up beneath the root in a fixed order.
 * bind throws a NullPointerException naming the first id that is missing; otherwise it passes
 * every found view to the private constructor. The root must be a RelativeLayout, because bind
 * casts it before constructing.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elratec.renretro.R;
import com.elratec.renretro.ui.BIDTextView;
import com.facebook.login.widget.LoginButton;

public final class ActivitySignupBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns this same instance.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BIDTextView btnSignIn;

  @NonNull
  public final RelativeLayout btnSignUp;

  @NonNull
  public final EditText etConfirmPassword;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ImageView imgBackground;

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
  public final LinearLayout lytEmail;

  private ActivitySignupBinding(@NonNull RelativeLayout rootView, @NonNull BIDTextView btnSignIn,
      @NonNull RelativeLayout btnSignUp, @NonNull EditText etConfirmPassword,
      @NonNull EditText etEmail, @NonNull EditText etPassword, @NonNull ImageView imgBackground,
      @NonNull ImageView imgLogo, @NonNull LoginButton loginButton,
      @NonNull RelativeLayout lytBottom, @NonNull RelativeLayout lytButtons,
      @NonNull RelativeLayout lytClouds, @NonNull LinearLayout lytEmail) {
    this.rootView = rootView;
    this.btnSignIn = btnSignIn;
    this.btnSignUp = btnSignUp;
    this.etConfirmPassword = etConfirmPassword;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.imgBackground = imgBackground;
    this.imgLogo = imgLogo;
    this.loginButton = loginButton;
    this.lytBottom = lytBottom;
    this.lytButtons = lytButtons;
    this.lytClouds = lytClouds;
    this.lytEmail = lytEmail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; the caller must place the returned root in a window
   * or container.
   */
  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root itself, and a true attachToParent then adds that root
    // to a parent that must be non-null.
    View root = inflater.inflate(R.layout.activity_signup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignupBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the missing view's
    // id, skipping the constructor and falling through to the exception below.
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

      id = R.id.etConfirmPassword;
      EditText etConfirmPassword = rootView.findViewById(id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      // Field names differ from some layout ids, such as et_email here and login_button below, so
      // searching for the field name will not find the layout id.
      id = R.id.et_email;
      EditText etEmail = rootView.findViewById(id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.imgBackground;
      ImageView imgBackground = rootView.findViewById(id);
      if (imgBackground == null) {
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

      id = R.id.lytEmail;
      LinearLayout lytEmail = rootView.findViewById(id);
      if (lytEmail == null) {
        break missingId;
      }

      // All twelve views were found, so the cast of rootView is the only remaining way
      // construction can fail.
      return new ActivitySignupBinding((RelativeLayout) rootView, btnSignIn, btnSignUp,
          etConfirmPassword, etEmail, etPassword, imgBackground, imgLogo, loginButton, lytBottom,
          lytButtons, lytClouds, lytEmail);
    }
    // Only the first missing view is reported. If several ids are absent, fixing this one and
    // retrying may surface the next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
