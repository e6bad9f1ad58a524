/*
 * Provides static factories for the two argument-free navigation actions that leave the welcome
 * screen, one to sign-up and one to sign-in. Each call returns a fresh ActionOnlyNavDirections
 * that wraps the action id.
 */
package com.lorlalor.renretro.startflow.fragment;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.lorlalor.renretro.R;

public class WelcomeFragmentDirections {
  private WelcomeFragmentDirections() {
  }

  public static NavDirections actionWelcomeFragmentToSignUpFragment() {
    return new ActionOnlyNavDirections(R.id.action_welcomeFragment_to_signUpFragment);
  }

  public static NavDirections actionWelcomeFragmentToSignInFragment() {
    return new ActionOnlyNavDirections(R.id.action_welcomeFragment_to_signInFragment);
  }
}
