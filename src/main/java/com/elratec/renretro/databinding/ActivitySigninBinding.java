/*
 * Wraps the sign-in screen's view tree from R.layout.activity_signin and exposes its sixteen
 * required child views as typed final fields, so callers never look views up by id themselves.
 * Both inflate overloads build the tree and pass its root to bind. bind resolves every id under
 * that root and throws a NullPointerException naming the first id it cannot find. When all are
 * found, bind calls the private constructor. All references are fixed at construction and never
 * reassigned.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.elratec.renretro.R;
import com.elratec.renretro.iosdialog.CamomileSpinner;
import com.elratec.renretro.ui.BIDTextView;
import com.facebook.login.widget.LoginButton;

public final class ActivitySigninBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the view it receives to RelativeLayout, so a layout whose
   * root is another type fails there with a ClassCastException.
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
  public final EditText etPassword;

  @NonNull
  public final AppCompatButton googleSignID2;

  @NonNull
  public final ImageView imgClouds;

  @NonNull
  public final ImageView imgLogo;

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
  public final CamomileSpinner spinner2;

  @NonNull
  public final RelativeLayout spnRltvID2;

  @NonNull
  public final BIDTextView textID;

  @NonNull
  public final ImageView visibiltyID1;

  private ActivitySigninBinding(@NonNull RelativeLayout rootView,
      @NonNull BIDTextView btnForgotPassword, @NonNull RelativeLayout btnLogin,
      @NonNull EditText etEmail, @NonNull EditText etPassword,
      @NonNull AppCompatButton googleSignID2, @NonNull ImageView imgClouds,
      @NonNull ImageView imgLogo, @NonNull LoginButton loginButton, @NonNull ImageView logoID1,
      @NonNull RelativeLayout lytBottom, @NonNull LinearLayout lytEmail,
      @NonNull RelativeLayout relID, @NonNull CamomileSpinner spinner2,
      @NonNull RelativeLayout spnRltvID2, @NonNull BIDTextView textID, @NonNull ImageView visibiltyID1) {
    this.rootView = rootView;
    this.btnForgotPassword = btnForgotPassword;
    this.btnLogin = btnLogin;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.googleSignID2 = googleSignID2;
    this.imgClouds = imgClouds;
    this.imgLogo = imgLogo;
    this.loginButton = loginButton;
    this.logoID1 = logoID1;
    this.lytBottom = lytBottom;
    this.lytEmail = lytEmail;
    this.relID = relID;
    this.spinner2 = spinner2;
    this.spnRltvID2 = spnRltvID2;
    this.textID = textID;
    this.visibiltyID1 = visibiltyID1;
  }

  /**
   * Returns the exact view that bind received, not a copy, so changes made through it and through
   * the field references affect one tree.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent given, the root element's layout parameters are not resolved against any
   * container, and the tree is left detached.
   */
  @NonNull
  public static ActivitySigninBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySigninBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because with true the inflater would return the parent instead of
    // the layout root, and bind would then search and cast the wrong view. Passing parent still
    // lets the root's layout parameters be built for it.
    View root = inflater.inflate(R.layout.activity_signin, parent, false);
    // Precondition: attachToParent true requires a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySigninBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so when a lookup fails and control leaves the
    // labeled block, id still names the view that was missing.
    int id;
    // Lookups run in this fixed order and stop at the first miss. For example, if
    // btnForgotPassword is found but btnLogin is not, the block is left with id equal to
    // R.id.btnLogin and no later view is searched.
    missingId: {
      id = R.id.btnForgotPassword;
      // findViewById checks rootView and all its descendants, so a null result means no view in
      // the tree carries this id.
      BIDTextView btnForgotPassword = rootView.findViewById(id);
      if (btnForgotPassword == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      RelativeLayout btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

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

      id = R.id.visibiltyID1;
      ImageView visibiltyID1 = rootView.findViewById(id);
      if (visibiltyID1 == null) {
        break missingId;
      }

      return new ActivitySigninBinding((RelativeLayout) rootView, btnForgotPassword, btnLogin,
          etEmail, etPassword, googleSignID2, imgClouds, imgLogo, loginButton, logoID1, lytBottom,
          lytEmail, relID, spinner2, spnRltvID2, textID, visibiltyID1);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so for the case above
    // the message ends in id/btnLogin rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
