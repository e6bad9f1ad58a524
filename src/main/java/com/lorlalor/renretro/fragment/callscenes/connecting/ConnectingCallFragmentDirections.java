/*
 * Offers the navigation moves out of the connecting-call screen: two screen-specific actions that
 * carry only an action id and no arguments, and two global actions handed on unchanged to
 * CallStatesDirections. The private constructor leaves the static factories as the only entry
 * points.
 */
package com.lorlalor.renretro.fragment.callscenes.connecting;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.lorlalor.renretro.CallStatesDirections;
import com.lorlalor.renretro.R;

public class ConnectingCallFragmentDirections {
  private ConnectingCallFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionConnectingCallFragmentToInCallFragment() {
    return new ActionOnlyNavDirections(R.id.action_connectingCallFragment_to_inCallFragment);
  }

  @NonNull
  public static NavDirections actionConnectingCallFragmentToEveryoneBusyFragment2() {
    return new ActionOnlyNavDirections(R.id.action_connectingCallFragment_to_everyoneBusyFragment2);
  }

  @NonNull
  public static NavDirections actionGlobalConnectingCallFragment() {
    // Delegates rather than building its own object, so the action id for the global move is
    // defined in one place and shared with the other call screens.
    return CallStatesDirections.actionGlobalConnectingCallFragment();
  }

  @NonNull
  public static NavDirections actionGlobalInCallFragment() {
    return CallStatesDirections.actionGlobalInCallFragment();
  }
}
