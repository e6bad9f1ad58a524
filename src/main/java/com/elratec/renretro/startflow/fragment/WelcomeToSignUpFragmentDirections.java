/*
 * Provides three argument-free navigation actions as NavDirections: from the welcome destination
 * to sign-up or sign-in, and from welcome-to-sign-up to welcome-to-sign-in.
 */
package com.elratec.renretro.startflow.fragment;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.elratec.renretro.R;

public class WelcomeToSignUpFragmentDirections {
  /**
   * A private constructor, so callers use only the static factories.
   */
  private WelcomeToSignUpFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionWelcomeFragmentToSignUpFragment() {
    return new ActionOnlyNavDirections(R.id.action_welcomeFragment_to_signUpFragment);
  }

  @NonNull
  public static NavDirections actionWelcomeFragmentToSignInFragment() {
    return new ActionOnlyNavDirections(R.id.action_welcomeFragment_to_signInFragment);
  }

  @NonNull
  public static NavDirections actionFragmentWelcomeToSignUpToWelcomeToSignInFragment() {
    return new ActionOnlyNavDirections(R.id.action_fragmentWelcomeToSignUp_to_welcomeToSignInFragment);
  }
}
