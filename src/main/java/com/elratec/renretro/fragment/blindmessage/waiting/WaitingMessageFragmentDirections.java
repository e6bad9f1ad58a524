/*
 * Lists the navigation actions that leave the waiting-message screen. The actions to the
 * waiting-call and connecting-message screens wrap their R.id action ids in
 * ActionOnlyNavDirections and carry no arguments. The third action is delegated to
 * CallStatesDirections.
 */
package com.elratec.renretro.fragment.blindmessage.waiting;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.elratec.renretro.CallStatesDirections;
import com.elratec.renretro.R;

public class WaitingMessageFragmentDirections {
  private WaitingMessageFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionWaitingMessageFragment2ToWaitingCallFragment() {
    return new ActionOnlyNavDirections(R.id.action_waitingMessageFragment2_to_waitingCallFragment);
  }

  @NonNull
  public static NavDirections actionWaitingMessageFragment2ToConnectingMessageFragment() {
    return new ActionOnlyNavDirections(R.id.action_waitingMessageFragment2_to_connectingMessageFragment);
  }

  @NonNull
  public static NavDirections actionBlindMessageFragmentToChatEveryoneBusyFragment() {
    // Returns whatever CallStatesDirections builds, so this action matches the one offered by the
    // other message screens.
    return CallStatesDirections.actionBlindMessageFragmentToChatEveryoneBusyFragment();
  }
}
