/*
 * Provides the only navigation action that leaves the language screen, to the profile tab, as
 * argument-free ActionOnlyNavDirections built from its R.id action id.
 */
package com.elratec.renretro.fragment.language;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.elratec.renretro.R;

public class LanguageFragmentDirections {
  private LanguageFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionLanguageFragmentToProfileTabFragment() {
    return new ActionOnlyNavDirections(R.id.action_languageFragment_to_profileTabFragment);
  }
}
