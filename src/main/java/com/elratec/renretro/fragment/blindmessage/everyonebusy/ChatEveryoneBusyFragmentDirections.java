/*
 * Offers two argument-free navigation actions from the everyone-busy screen: one wraps its R.id
 * action id in ActionOnlyNavDirections, and the other forwards to CallStatesDirections so it
 * matches the shared action.
 */
package com.elratec.renretro.fragment.blindmessage.everyonebusy;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.elratec.renretro.CallStatesDirections;
import com.elratec.renretro.R;

public class ChatEveryoneBusyFragmentDirections {
  private ChatEveryoneBusyFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionChatEveryoneBusyFragmentToWaitingMessageFragment2() {
    return new ActionOnlyNavDirections(R.id.action_chatEveryoneBusyFragment_to_waitingMessageFragment2);
  }

  @NonNull
  public static NavDirections actionBlindMessageFragmentToChatEveryoneBusyFragment() {
    return CallStatesDirections.actionBlindMessageFragmentToChatEveryoneBusyFragment();
  }
}
