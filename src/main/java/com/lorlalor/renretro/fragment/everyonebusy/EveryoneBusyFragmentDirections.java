/*
 * Exposes the two global call actions from the everyone-busy screen by delegating to
 * CallStatesDirections. It adds no actions or arguments of its own.
 */
package com.lorlalor.renretro.fragment.everyonebusy;

import androidx.navigation.NavDirections;

import com.lorlalor.renretro.CallStatesDirections;

public class EveryoneBusyFragmentDirections {
  private EveryoneBusyFragmentDirections() {
  }

  public static NavDirections actionGlobalConnectingCallFragment() {
    return CallStatesDirections.actionGlobalConnectingCallFragment();
  }

  public static NavDirections actionGlobalInCallFragment() {
    return CallStatesDirections.actionGlobalInCallFragment();
  }
}
