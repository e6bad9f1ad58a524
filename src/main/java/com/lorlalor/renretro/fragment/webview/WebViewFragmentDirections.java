/*
 * Navigation helper with one factory that returns an argument-free action to the settings
 * destination, identified by its generated resource id. The private constructor blocks instances.
 */
package com.lorlalor.renretro.fragment.webview;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.lorlalor.renretro.R;

public class WebViewFragmentDirections {
  private WebViewFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionWebViewFragmentToSettingsFragment() {
    return new ActionOnlyNavDirections(R.id.action_webViewFragment_to_settingsFragment);
  }
}
