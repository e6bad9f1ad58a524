/*
 * Receives BottomTabView taps; the result of onTabSelected decides whether the new selection is
 * accepted.
 */
package com.lorlalor.renretro.ui;

public interface BottomTabViewListener {
    boolean onTabSelected(int index);

    boolean onTabReselected(int index);
}
