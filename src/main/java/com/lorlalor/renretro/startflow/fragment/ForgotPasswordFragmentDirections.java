/*
 * Supplies the argument-free navigation action from the forgot-password screen back to the welcome
 * screen, as a NavDirections value for a NavController.
 */
package com.lorlalor.renretro.startflow.fragment;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.lorlalor.renretro.R;

public class ForgotPasswordFragmentDirections {
  private ForgotPasswordFragmentDirections() {
  }

  public static NavDirections actionForgotPasswordFragmentToWelcomeFragment() {
    return new ActionOnlyNavDirections(R.id.action_forgotPasswordFragment_to_welcomeFragment);
  }
}
