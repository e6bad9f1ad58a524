/*
 * Offers two navigation actions for this screen, each returning whatever CallStatesDirections
 * builds for the same-named action.
 */
package com.lorlalor.renretro.fragment.rateup;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.lorlalor.renretro.CallStatesDirections;

public class RateUpFragmentDirections {
  /**
   * Private so the class, which has only static methods, is never instantiated.
   */
  private RateUpFragmentDirections() {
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
