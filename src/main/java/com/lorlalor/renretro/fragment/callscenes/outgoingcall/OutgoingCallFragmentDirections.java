/*
 * Lists the navigation moves out of the outgoing-call screen: three screen-specific actions that
 * carry only an action id and no arguments, and two global actions handed on to
 * CallStatesDirections so their ids stay shared with the other call screens. Each call returns a
 * new directions object for the caller to pass to navigation.
 */
package com.lorlalor.renretro.fragment.callscenes.outgoingcall;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.lorlalor.renretro.CallStatesDirections;
import com.lorlalor.renretro.R;

public class OutgoingCallFragmentDirections {
  private OutgoingCallFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionOutgoingCallFragmentToCallProfileFragment2() {
    return new ActionOnlyNavDirections(R.id.action_outgoingCallFragment_to_callProfileFragment2);
  }

  @NonNull
  public static NavDirections actionOutgoingCallFragmentToConnectingCallFragment() {
    return new ActionOnlyNavDirections(R.id.action_outgoingCallFragment_to_connectingCallFragment);
  }

  @NonNull
  public static NavDirections actionOutgoingCallFragmentToEveryoneBusyFragment2() {
    return new ActionOnlyNavDirections(R.id.action_outgoingCallFragment_to_everyoneBusyFragment2);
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
