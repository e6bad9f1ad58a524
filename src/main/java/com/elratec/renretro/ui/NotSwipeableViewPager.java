/*
 * While paging is off, both touch methods return false, so the pager neither takes nor handles a
 * swipe and pages change only through setCurrentItem.
 */
package com.elratec.renretro.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose pages change only from code unless paging is enabled.
 */
public class NotSwipeableViewPager extends ViewPager {
    /**
     * Starts false, so swiping is off until setPagingEnabled(true).
     */
    private boolean pagingEnabled;

    public NotSwipeableViewPager(Context context) {
        super(context);
    }

    public NotSwipeableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingEnabled(boolean enabled) {
        pagingEnabled = enabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Not intercepting leaves the touches to the page's children.
        return pagingEnabled && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false handles no touch, so a drag never moves the pages.
        return pagingEnabled && super.onTouchEvent(ev);
    }
}
