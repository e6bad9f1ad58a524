package com.elratec.renretro.navigationtabbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The tab bar of the waiting-call screen: a horizontal row of its child tabs.
 */
public class NavigationTabBar extends LinearLayout {
    public NavigationTabBar(Context context) {
        this(context, null);
    }

    public NavigationTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }
}
