/*
 * BottomTabView ignores onTabReselected's result; onTabSelected returning true moves the
 * highlight.
 */
package com.elratec.renretro.ui;

@Deprecated
public interface BottomTabViewListener {
    boolean onTabSelected(int tabIndex);
    boolean onTabReselected(int tabIndex);
}
