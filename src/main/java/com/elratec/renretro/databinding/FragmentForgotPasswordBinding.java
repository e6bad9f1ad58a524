/*
 * Binds the views of the fragment_forgot_password layout, whose root is a RelativeLayout, into
 * final typed fields. inflate builds the tree and hands the root to bind. bind finds the
 * btnSendPassword container and the email field, and exposes the root a second time as mainLyt.
 * Lookups run in field order and stop at the first missing view, whose resource name goes into the
 * thrown NullPointerException.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elratec.renretro.R;

public final class FragmentForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as LinearLayout, so bind throws ClassCastException if the view with this id is of
   * another type.
   */
  @NonNull
  public final LinearLayout btnSendPassword;

  @NonNull
  public final EditText email;

  @NonNull
  public final RelativeLayout mainLyt;

  private FragmentForgotPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnSendPassword, @NonNull EditText email,
      @NonNull RelativeLayout mainLyt) {
    this.rootView = rootView;
    this.btnSendPassword = btnSendPassword;
    this.email = email;
    this.mainLyt = mainLyt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgotPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnSendPassword;
      LinearLayout btnSendPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnSendPassword == null) {
        break missingId;
      }

      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      // The root is cast, not searched: bind requires the layout's root to be a RelativeLayout,
      // and mainLyt and rootView then point to the same view.
      RelativeLayout mainLyt = (RelativeLayout) rootView;

      return new FragmentForgotPasswordBinding((RelativeLayout) rootView, btnSendPassword, email,
          mainLyt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
