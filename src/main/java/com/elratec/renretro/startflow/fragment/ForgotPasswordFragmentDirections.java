/*
 * Provides the argument-free navigation action from the forgot-password destination back to the
 * welcome destination, as NavDirections for a NavController.
 */
package com.elratec.renretro.startflow.fragment;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.elratec.renretro.R;

public class ForgotPasswordFragmentDirections {
  private ForgotPasswordFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionForgotPasswordFragmentToWelcomeFragment() {
    return new ActionOnlyNavDirections(R.id.action_forgotPasswordFragment_to_welcomeFragment);
  }
}
