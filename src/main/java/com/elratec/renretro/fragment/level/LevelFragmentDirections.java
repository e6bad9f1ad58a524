/*
 * Exposes one navigation action for this screen by forwarding to the CallStatesDirections method
 * of the same name and returning its NavDirections as is.
 */
package com.elratec.renretro.fragment.level;

import androidx.navigation.NavDirections;

import com.elratec.renretro.CallStatesDirections;

public class LevelFragmentDirections {
  private LevelFragmentDirections() {
  }

  public static NavDirections actionBlindMessageFragmentToChatEveryoneBusyFragment() {
    return CallStatesDirections.actionBlindMessageFragmentToChatEveryoneBusyFragment();
  }
}
