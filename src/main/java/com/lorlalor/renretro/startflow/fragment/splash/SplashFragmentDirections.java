/*
 * Provides the single argument-free navigation action from the splash screen to the welcome
 * screen, as NavDirections for a NavController.
 */
package com.lorlalor.renretro.startflow.fragment.splash;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.lorlalor.renretro.R;

public class SplashFragmentDirections {
  private SplashFragmentDirections() {
  }

  public static NavDirections actionSplashToWelcome() {
    return new ActionOnlyNavDirections(R.id.action_splash_to_welcome);
  }
}
