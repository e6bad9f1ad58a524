/*
 * Lets this screen reach the global call-state actions by delegating to CallStatesDirections, so
 * both methods return what that class builds.
 */
package com.lorlalor.renretro.fragment.blindmessage.connecting;

import androidx.navigation.NavDirections;

import com.lorlalor.renretro.CallStatesDirections;

public class ConnectingMessageFragmentDirections {
  private ConnectingMessageFragmentDirections() {
  }

  public static NavDirections actionGlobalConnectingCallFragment() {
    return CallStatesDirections.actionGlobalConnectingCallFragment();
  }

  public static NavDirections actionGlobalInCallFragment() {
    return CallStatesDirections.actionGlobalInCallFragment();
  }
}
