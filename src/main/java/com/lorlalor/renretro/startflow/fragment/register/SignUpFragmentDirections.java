/*
 * Offers static factories for the three navigation actions that leave the sign-up screen: to
 * sign-in, to forgot-password and to terms. None carries arguments, so each wraps only its action
 * id in ActionOnlyNavDirections, and the private constructor stops instantiation.
 */
package com.lorlalor.renretro.startflow.fragment.register;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.lorlalor.renretro.R;

public class SignUpFragmentDirections {
  private SignUpFragmentDirections() {
  }

  public static NavDirections actionSignUpFragmentToSignInFragment() {
    return new ActionOnlyNavDirections(R.id.action_signUpFragment_to_signInFragment);
  }

  public static NavDirections actionSignUpFragmentToForgotPasswordFragment() {
    return new ActionOnlyNavDirections(R.id.action_signUpFragment_to_forgotPasswordFragment);
  }

  public static NavDirections actionSignUpFragmentToTermFragment() {
    return new ActionOnlyNavDirections(R.id.action_signUpFragment_to_termFragment);
  }
}
