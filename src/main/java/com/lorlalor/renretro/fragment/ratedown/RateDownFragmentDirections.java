/*
 * Offers two navigation actions for this screen, each returning whatever CallStatesDirections
 * builds for the same-named action.
 */
package com.lorlalor.renretro.fragment.ratedown;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.lorlalor.renretro.CallStatesDirections;

public class RateDownFragmentDirections {
  /**
   * Private so the class, which has only static methods, is never instantiated.
   */
  private RateDownFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionGlobalConnectingCallFragment() {
    return CallStatesDirections.actionGlobalConnectingCallFragment();
  }

  @NonNull
  public static NavDirections actionGlobalInCallFragment() {
    return CallStatesDirections.actionGlobalInCallFragment();
  }
}
