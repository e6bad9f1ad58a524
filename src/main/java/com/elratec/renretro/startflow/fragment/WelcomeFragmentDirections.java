/*
 * Supplies the navigation actions that leave the welcome screen. Each static method wraps one
 * navigation-graph action id in an argument-free NavDirections, which a NavController can follow
 * to sign-up or to sign-in.
 */
package com.elratec.renretro.startflow.fragment;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.elratec.renretro.R;

public class WelcomeFragmentDirections {
  private WelcomeFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionWelcomeFragmentToSignUpFragment() {
    return new ActionOnlyNavDirections(R.id.action_welcomeFragment_to_signUpFragment);
  }

  @NonNull
  public static NavDirections actionWelcomeFragmentToSignInFragment() {
    return new ActionOnlyNavDirections(R.id.action_welcomeFragment_to_signInFragment);
  }
}
