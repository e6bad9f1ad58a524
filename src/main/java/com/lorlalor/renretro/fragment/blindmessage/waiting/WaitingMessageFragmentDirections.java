/*
 * Supplies the navigation actions available from the waiting screen: two local actions to the
 * waiting-call and connecting screens, and the two global call-state actions, which delegate to
 * CallStatesDirections.
 */
package com.lorlalor.renretro.fragment.blindmessage.waiting;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.lorlalor.renretro.CallStatesDirections;
import com.lorlalor.renretro.R;

public class WaitingMessageFragmentDirections {
  private WaitingMessageFragmentDirections() {
  }

  /**
   * The local actions carry no arguments, so ActionOnlyNavDirections holds just the action id.
   */
  public static NavDirections actionWaitingMessageFragment2ToWaitingCallFragment() {
    return new ActionOnlyNavDirections(R.id.action_waitingMessageFragment2_to_waitingCallFragment);
  }

  public static NavDirections actionWaitingMessageFragment2ToConnectingMessageFragment() {
    return new ActionOnlyNavDirections(R.id.action_waitingMessageFragment2_to_connectingMessageFragment);
  }

  public static NavDirections actionGlobalConnectingCallFragment() {
    return CallStatesDirections.actionGlobalConnectingCallFragment();
  }

  public static NavDirections actionGlobalInCallFragment() {
    return CallStatesDirections.actionGlobalInCallFragment();
  }
}
