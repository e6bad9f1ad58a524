/*
 * Exposes the two call-state actions under this screen's own directions type by delegating each to
 * CallStatesDirections, so callers here get the same NavDirections without referencing that class.
 */
package com.lorlalor.renretro.fragment.level;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.lorlalor.renretro.CallStatesDirections;

public class LevelFragmentDirections {
    private LevelFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionGlobalConnectingCallFragment() {
        return CallStatesDirections.actionGlobalConnectingCallFragment();
    }

    @NonNull
    public static NavDirections actionGlobalInCallFragment() {
        return CallStatesDirections.actionGlobalInCallFragment();
    }
}
