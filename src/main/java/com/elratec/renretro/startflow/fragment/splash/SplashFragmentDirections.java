/*
 * Gives the single argument-free navigation action out of the splash screen, wrapping the
 * splash-to-welcome action id as NavDirections for a NavController.
 */
package com.elratec.renretro.startflow.fragment.splash;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.elratec.renretro.R;

public class SplashFragmentDirections {
  private SplashFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionSplashToWelcome() {
    return new ActionOnlyNavDirections(R.id.action_splash_to_welcome);
  }
}
