/*
 * Navigation helper with one static factory that builds an argument-less action from the
 * blind-message destination to the everyone-busy chat destination.
 */
package com.elratec.renretro;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class CallStatesDirections {
  private CallStatesDirections() {
  }

  @NonNull
  public static NavDirections actionBlindMessageFragmentToChatEveryoneBusyFragment() {
    return new ActionOnlyNavDirections(R.id.action_blindMessageFragment_to_chatEveryoneBusyFragment);
  }
}
