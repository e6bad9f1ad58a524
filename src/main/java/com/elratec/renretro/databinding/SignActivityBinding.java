/*
 * Binds the sign_activity layout to typed, non-null references for the views of a sign-in screen.
 * Callers either use one of the two inflate overloads, which both end in bind, or pass an already
 * inflated root straight to bind. bind looks up sixteen child views by resource id and casts the
 * root to RelativeLayout, and only then builds the immutable holder. If any lookup returns null it
 * throws instead, so a constructed instance never holds a null field.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.elratec.renretro.R;
import com.elratec.renretro.iosdialog.CamomileSpinner;
import com.elratec.renretro.ui.BIDTextView;
import com.facebook.login.widget.LoginButton;

public final class SignActivityBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy, kept private and exposed only through getRoot, which narrows
   * the return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BIDTextView btnForgotPassword;

  @NonNull
  public final RelativeLayout btnLogin;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etPasswordSignIn;

  @NonNull
  public final AppCompatButton googleSignID2;

  @NonNull
  public final ImageView imgClouds;

  @NonNull
  public final ImageView imgLogo;

  /**
   * The view with id login_button must really be a LoginButton, because the generic findViewById
   * result is cast on assignment in bind and a wrong type fails with ClassCastException.
   */
  @NonNull
  public final LoginButton loginButton;

  @NonNull
  public final ImageView logoID1;

  @NonNull
  public final RelativeLayout lytBottom;

  @NonNull
  public final LinearLayout lytEmail;

  @NonNull
  public final RelativeLayout relID;

  @NonNull
  public final TextView showHideID;

  @NonNull
  public final CamomileSpinner spinner2;

  @NonNull
  public final RelativeLayout spnRltvID2;

  @NonNull
  public final BIDTextView textID;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument
   * passed here.
   */
  private SignActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull BIDTextView btnForgotPassword, @NonNull RelativeLayout btnLogin,
      @NonNull EditText etEmail, @NonNull EditText etPasswordSignIn,
      @NonNull AppCompatButton googleSignID2, @NonNull ImageView imgClouds,
      @NonNull ImageView imgLogo, @NonNull LoginButton loginButton, @NonNull ImageView logoID1,
      @NonNull RelativeLayout lytBottom, @NonNull LinearLayout lytEmail,
      @NonNull RelativeLayout relID, @NonNull TextView showHideID,
      @NonNull CamomileSpinner spinner2, @NonNull RelativeLayout spnRltvID2,
      @NonNull BIDTextView textID) {
    this.rootView = rootView;
    this.btnForgotPassword = btnForgotPassword;
    this.btnLogin = btnLogin;
    this.etEmail = etEmail;
    this.etPasswordSignIn = etPasswordSignIn;
    this.googleSignID2 = googleSignID2;
    this.imgClouds = imgClouds;
    this.imgLogo = imgLogo;
    this.loginButton = loginButton;
    this.logoID1 = logoID1;
    this.lytBottom = lytBottom;
    this.lytEmail = lytEmail;
    this.relID = relID;
    this.showHideID = showHideID;
    this.spinner2 = spinner2;
    this.spnRltvID2 = spnRltvID2;
    this.textID = textID;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root object that was handed to bind, not a copy or a new lookup.
    return rootView;
  }

  @NonNull
  public static SignActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is done by hand below. Passing attachToParent true therefore needs a non-null
    // parent, or parent.addView fails.
    View root = inflater.inflate(R.layout.sign_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a failed lookup in bind throws while the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static SignActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id for the error message.
    int id;
    // Labeled block where each failed lookup breaks out to the throw below. The return inside is
    // reached only when all sixteen views were found.
    missingId: {
      // Lookups run in this fixed order, so when several views are absent only the first is
      // reported. For example, if both et_email and textID are missing, the exception names
      // et_email.
      id = R.id.btn_forgot_password;
      BIDTextView btnForgotPassword = rootView.findViewById(id);
      if (btnForgotPassword == null) {
        break missingId;
      }

      id = R.id.btn_login;
      RelativeLayout btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = rootView.findViewById(id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_password_sign_in;
      EditText etPasswordSignIn = rootView.findViewById(id);
      if (etPasswordSignIn == null) {
        break missingId;
      }

      id = R.id.googleSignID2;
      AppCompatButton googleSignID2 = rootView.findViewById(id);
      if (googleSignID2 == null) {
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

      id = R.id.logoID1;
      ImageView logoID1 = rootView.findViewById(id);
      if (logoID1 == null) {
        break missingId;
      }

      id = R.id.lytBottom;
      RelativeLayout lytBottom = rootView.findViewById(id);
      if (lytBottom == null) {
        break missingId;
      }

      id = R.id.lytEmail;
      LinearLayout lytEmail = rootView.findViewById(id);
      if (lytEmail == null) {
        break missingId;
      }

      id = R.id.relID;
      RelativeLayout relID = rootView.findViewById(id);
      if (relID == null) {
        break missingId;
      }

      id = R.id.show_hide_ID;
      TextView showHideID = rootView.findViewById(id);
      if (showHideID == null) {
        break missingId;
      }

      id = R.id.spinner2;
      CamomileSpinner spinner2 = rootView.findViewById(id);
      if (spinner2 == null) {
        break missingId;
      }

      id = R.id.spnRltvID2;
      RelativeLayout spnRltvID2 = rootView.findViewById(id);
      if (spnRltvID2 == null) {
        break missingId;
      }

      id = R.id.textID;
      BIDTextView textID = rootView.findViewById(id);
      if (textID == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a RelativeLayout. Any other root type throws
      // ClassCastException here even when every child exists.
      return new SignActivityBinding((RelativeLayout) rootView, btnForgotPassword, btnLogin, etEmail,
          etPasswordSignIn, googleSignID2, imgClouds, imgLogo, loginButton, logoID1, lytBottom,
          lytEmail, relID, showHideID, spinner2, spnRltvID2, textID);
    }
    // getResourceName gives the full package:type/entry form, so a missing btn_login is reported
    // as the package name followed by id/btn_login.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
