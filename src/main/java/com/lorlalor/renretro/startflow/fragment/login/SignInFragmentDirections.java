/*
 * Exposes the single argument-free navigation action from sign-in to forgot-password as a
 * NavDirections value; the private constructor stops instantiation.
 */
package com.lorlalor.renretro.startflow.fragment.login;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.lorlalor.renretro.R;

public class SignInFragmentDirections {
  private SignInFragmentDirections() {
  }

  public static NavDirections actionSignInFragmentToForgotPasswordFragment() {
    return new ActionOnlyNavDirections(R.id.action_signInFragment_to_forgotPasswordFragment);
  }
}
