package com.lorlalor.renretro;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

/**
 * Static factory for global navigation actions. The private constructor keeps it from being
 * instantiated.
 */
public class CallStatesDirections {
  private CallStatesDirections() {
  }

  @NonNull
  public static NavDirections actionGlobalConnectingCallFragment() {
    return new ActionOnlyNavDirections(R.id.action_global_connectingCallFragment);
  }

  @NonNull
  public static NavDirections actionGlobalInCallFragment() {
    return new ActionOnlyNavDirections(R.id.action_global_inCallFragment);
  }
}
