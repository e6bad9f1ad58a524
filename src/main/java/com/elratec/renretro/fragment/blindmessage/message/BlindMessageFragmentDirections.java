/*
 * Exposes a single navigation action, delegated unchanged to CallStatesDirections, so this screen
 * reaches the everyone-busy destination through the shared action.
 */
package com.elratec.renretro.fragment.blindmessage.message;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.elratec.renretro.CallStatesDirections;

public class BlindMessageFragmentDirections {
  private BlindMessageFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionBlindMessageFragmentToChatEveryoneBusyFragment() {
    return CallStatesDirections.actionBlindMessageFragmentToChatEveryoneBusyFragment();
  }
}
