/*
 * Gives a sign-up screen typed, non-null handles to the views of the sign_up_activity layout. Both
 * inflate overloads inflate that layout and hand its root to bind, which can also be called on a
 * root inflated elsewhere. bind resolves twenty child views by id in a fixed order, casts the root
 * to RelativeLayout and passes everything to the private constructor. A null lookup makes it
 * throw, so no instance exists with a missing view.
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
import androidx.viewbinding.ViewBinding;

import com.elratec.renretro.R;
import com.elratec.renretro.iosdialog.CamomileSpinner;
import com.elratec.renretro.ui.BIDTextView;

public final class SignUpActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BIDTextView btnSignIn;

  @NonNull
  public final RelativeLayout btnSignUp;

  /**
   * Named containerTerm but bound from the view with id details. Layout edits must keep that id,
   * and the missing-view message uses details, not this field name.
   */
  @NonNull
  public final LinearLayout containerTerm;

  @NonNull
  public final EditText etConfirmPassword;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final ImageView imgClouds;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView logoID1;

  @NonNull
  public final ImageView logoID2;

  @NonNull
  public final RelativeLayout lytBottom;

  @NonNull
  public final LinearLayout lytEmail;

  @NonNull
  public final BIDTextView myTextID;

  @NonNull
  public final RelativeLayout relID;

  @NonNull
  public final TextView showHideID1;

  @NonNull
  public final TextView showHideID2;

  @NonNull
  public final CamomileSpinner spinner3;

  @NonNull
  public final RelativeLayout spnRltvID3;

  @NonNull
  public final BIDTextView termTextview;

  /**
   * Private; its only caller is bind, after each of the twenty references has passed its null
   * check.
   */
  private SignUpActivityBinding(@NonNull RelativeLayout rootView, @NonNull BIDTextView btnSignIn,
      @NonNull RelativeLayout btnSignUp, @NonNull LinearLayout containerTerm,
      @NonNull EditText etConfirmPassword, @NonNull EditText etEmail, @NonNull EditText etPassword,
      @NonNull ImageView imgBackground, @NonNull ImageView imgClouds, @NonNull ImageView imgLogo,
      @NonNull ImageView logoID1, @NonNull ImageView logoID2, @NonNull RelativeLayout lytBottom,
      @NonNull LinearLayout lytEmail, @NonNull BIDTextView myTextID, @NonNull RelativeLayout relID,
      @NonNull TextView showHideID1, @NonNull TextView showHideID2, @NonNull CamomileSpinner spinner3,
      @NonNull RelativeLayout spnRltvID3, @NonNull BIDTextView termTextview) {
    this.rootView = rootView;
    this.btnSignIn = btnSignIn;
    this.btnSignUp = btnSignUp;
    this.containerTerm = containerTerm;
    this.etConfirmPassword = etConfirmPassword;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.imgBackground = imgBackground;
    this.imgClouds = imgClouds;
    this.imgLogo = imgLogo;
    this.logoID1 = logoID1;
    this.logoID2 = logoID2;
    this.lytBottom = lytBottom;
    this.lytEmail = lytEmail;
    this.myTextID = myTextID;
    this.relID = relID;
    this.showHideID1 = showHideID1;
    this.showHideID2 = showHideID2;
    this.spinner3 = spinner3;
    this.spnRltvID3 = spnRltvID3;
    this.termTextview = termTextview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root held since construction, typed as RelativeLayout to match the cast in bind.
    return rootView;
  }

  @NonNull
  public static SignUpActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignUpActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; a given parent only supplies layout params, and the
    // addView below does the attaching. A true flag with a null parent therefore fails at
    // parent.addView.
    View root = inflater.inflate(R.layout.sign_up_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so a missing view throws after the root may already sit
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static SignUpActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id for the error message.
    int id;
    // Every break jumps past the return to the error path. id is written before each lookup, so
    // the throw always reports the view that failed.
    missingId: {
      id = R.id.btn_sign_in;
      BIDTextView btnSignIn = rootView.findViewById(id);
      if (btnSignIn == null) {
        break missingId;
      }

      id = R.id.btn_sign_up;
      RelativeLayout btnSignUp = rootView.findViewById(id);
      if (btnSignUp == null) {
        break missingId;
      }

      // The id checked here is details, so if this view is absent the exception names details
      // rather than containerTerm.
      id = R.id.details;
      LinearLayout containerTerm = rootView.findViewById(id);
      if (containerTerm == null) {
        break missingId;
      }

      id = R.id.et_confirm_password;
      EditText etConfirmPassword = rootView.findViewById(id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = rootView.findViewById(id);
      if (etEmail == null) {
        break missingId;
      }

      // Lookups stop at the first null, so if et_email is missing, et_password and every later
      // view are never checked.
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

      id = R.id.logoID1;
      ImageView logoID1 = rootView.findViewById(id);
      if (logoID1 == null) {
        break missingId;
      }

      id = R.id.logoID2;
      ImageView logoID2 = rootView.findViewById(id);
      if (logoID2 == null) {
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

      id = R.id.myTextID;
      BIDTextView myTextID = rootView.findViewById(id);
      if (myTextID == null) {
        break missingId;
      }

      id = R.id.relID;
      RelativeLayout relID = rootView.findViewById(id);
      if (relID == null) {
        break missingId;
      }

      id = R.id.show_hide_ID1;
      TextView showHideID1 = rootView.findViewById(id);
      if (showHideID1 == null) {
        break missingId;
      }

      id = R.id.show_hide_ID2;
      TextView showHideID2 = rootView.findViewById(id);
      if (showHideID2 == null) {
        break missingId;
      }

      id = R.id.spinner3;
      CamomileSpinner spinner3 = rootView.findViewById(id);
      if (spinner3 == null) {
        break missingId;
      }

      id = R.id.spnRltvID3;
      RelativeLayout spnRltvID3 = rootView.findViewById(id);
      if (spnRltvID3 == null) {
        break missingId;
      }

      id = R.id.term_textview;
      BIDTextView termTextview = rootView.findViewById(id);
      if (termTextview == null) {
        break missingId;
      }

      // The cast to RelativeLayout means a layout whose top view has another type throws
      // ClassCastException here, after all twenty lookups have passed.
      return new SignUpActivityBinding((RelativeLayout) rootView, btnSignIn, btnSignUp,
          containerTerm, etConfirmPassword, etEmail, etPassword, imgBackground, imgClouds, imgLogo,
          logoID1, logoID2, lytBottom, lytEmail, myTextID, relID, showHideID1, showHideID2, spinner3,
          spnRltvID3, termTextview);
    }
    // Turns the failing numeric id into its readable resource name. For example, a missing
    // et_password gives a message ending in id/et_password.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
