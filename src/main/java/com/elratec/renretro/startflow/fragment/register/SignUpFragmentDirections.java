/*
 * Provides three argument-free navigation actions as NavDirections, each leading from the sign-up
 * destination to sign-in, forgot-password or the terms destination.
 */
package com.elratec.renretro.startflow.fragment.register;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.elratec.renretro.R;

public class SignUpFragmentDirections {
  /**
   * A private constructor, so callers use only the static factories.
   */
  private SignUpFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionSignUpFragmentToSignInFragment() {
    return new ActionOnlyNavDirections(R.id.action_signUpFragment_to_signInFragment);
  }

  @NonNull
  public static NavDirections actionSignUpFragmentToForgotPasswordFragment() {
    return new ActionOnlyNavDirections(R.id.action_signUpFragment_to_forgotPasswordFragment);
  }

  @NonNull
  public static NavDirections actionSignUpFragmentToTermFragment() {
    return new ActionOnlyNavDirections(R.id.action_signUpFragment_to_termFragment);
  }
}
