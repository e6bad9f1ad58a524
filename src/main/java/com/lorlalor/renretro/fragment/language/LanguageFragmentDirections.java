/*
 * Offers one navigation from the language screen to the profile tab: an action id with an empty
 * argument set and nothing to configure before navigating.
 */
package com.lorlalor.renretro.fragment.language;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.lorlalor.renretro.R;

public class LanguageFragmentDirections {
  private LanguageFragmentDirections() {
  }

  public static NavDirections actionLanguageFragmentToProfileTabFragment() {
    return new ActionOnlyNavDirections(R.id.action_languageFragment_to_profileTabFragment);
  }
}
