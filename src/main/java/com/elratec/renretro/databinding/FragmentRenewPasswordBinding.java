/*
 * Binds the views of the fragment_renew_password layout to final fields, with a LinearLayout root
 * shared by rootView and lytRoot. Both inflate methods finish in bind. bind resolves each child by
 * id in declaration order and throws a NullPointerException naming the first one it cannot find,
 * so a returned binding always has every field set.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elratec.renretro.R;
import com.elratec.renretro.ui.BIDTextView;

/**
 * All public fields are final and non-null once an instance exists, since the only constructor is
 * private and reached only after bind's checks.
 */
public final class FragmentRenewPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView confirmVisibility;

  @NonNull
  public final EditText etConfirmPassword;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ImageView lockVisibility;

  @NonNull
  public final ImageView logoID1;

  @NonNull
  public final ImageView logoID2;

  /**
   * Holds the root view itself, the same object that getRoot returns, rather than a looked-up
   * child.
   */
  @NonNull
  public final LinearLayout lytRoot;

  @NonNull
  public final LinearLayout saveBtn;

  @NonNull
  public final BIDTextView userName;

  /**
   * Stores the references as given; bind guarantees that none of them is null.
   */
  private FragmentRenewPasswordBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull ImageView confirmVisibility, @NonNull EditText etConfirmPassword,
      @NonNull EditText etPassword, @NonNull ImageView lockVisibility, @NonNull ImageView logoID1,
      @NonNull ImageView logoID2, @NonNull LinearLayout lytRoot, @NonNull LinearLayout saveBtn,
      @NonNull BIDTextView userName) {
    this.rootView = rootView;
    this.close = close;
    this.confirmVisibility = confirmVisibility;
    this.etConfirmPassword = etConfirmPassword;
    this.etPassword = etPassword;
    this.lockVisibility = lockVisibility;
    this.logoID1 = logoID1;
    this.logoID2 = logoID2;
    this.lytRoot = lytRoot;
    this.saveBtn = saveBtn;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRenewPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root comes back detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  /**
   * Requires a non-null parent when attachToParent is true, because the code calls parent.addView
   * itself instead of letting the inflater attach the root.
   */
  @NonNull
  public static FragmentRenewPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_renew_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup sets id first, so a failed lookup exits the labeled block with id still naming the
   * view that was missing.
   */
  @NonNull
  public static FragmentRenewPasswordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.confirmVisibility;
      ImageView confirmVisibility = ViewBindings.findChildViewById(rootView, id);
      if (confirmVisibility == null) {
        break missingId;
      }

      id = R.id.etConfirmPassword;
      EditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.lockVisibility;
      ImageView lockVisibility = ViewBindings.findChildViewById(rootView, id);
      if (lockVisibility == null) {
        break missingId;
      }

      id = R.id.logoID1;
      ImageView logoID1 = ViewBindings.findChildViewById(rootView, id);
      if (logoID1 == null) {
        break missingId;
      }

      id = R.id.logoID2;
      ImageView logoID2 = ViewBindings.findChildViewById(rootView, id);
      if (logoID2 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, because both the root field
      // and lytRoot need that type.
      LinearLayout lytRoot = (LinearLayout) rootView;

      id = R.id.saveBtn;
      LinearLayout saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.userName;
      BIDTextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      return new FragmentRenewPasswordBinding((LinearLayout) rootView, close, confirmVisibility,
          etConfirmPassword, etPassword, lockVisibility, logoID1, logoID2, lytRoot, saveBtn,
          userName);
    }
    // Converts the numeric id into its resource name so that the exception message identifies the
    // missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
