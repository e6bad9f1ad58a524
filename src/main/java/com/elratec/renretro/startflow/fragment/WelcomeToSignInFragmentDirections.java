/*
 * Provides the argument-free navigation action from the welcome-to-sign-in destination to the
 * welcome-to-sign-up destination, as NavDirections for a NavController.
 */
package com.elratec.renretro.startflow.fragment;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.elratec.renretro.R;

public class WelcomeToSignInFragmentDirections {
  private WelcomeToSignInFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionWelcomeToSignInFragmentToFragmentWelcomeToSignUp() {
    return new ActionOnlyNavDirections(R.id.action_welcomeToSignInFragment_to_fragmentWelcomeToSignUp);
  }
}
