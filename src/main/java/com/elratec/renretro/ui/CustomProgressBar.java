/*
 * Public setters that forward to the parent's package-private methods, with long and double
 * overloads for the animated setter.
 */
package com.elratec.renretro.ui;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The call-time ring of the in-call screens: a {@link CircularProgressBar} with a settable maximum.
 */
public class CustomProgressBar extends CircularProgressBar {
    public CustomProgressBar(Context context) {
        super(context);
    }

    public CustomProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgressWithAnimation(float target, long duration) {
        animateTo(target, duration);
    }

    public void setProgressWithAnimation(double target, long duration) {
        // The double is narrowed to float before animating.
        animateTo((float) target, duration);
    }

    public void setProgressMax(int max) {
        setMaxValue(max);
    }

    /**
     * Sets the value at once, clamped; an animation that is still running goes on overwriting it.
     */
    public void setProgress(int progress) {
        setProgressValue(progress);
    }

    public void setProgressBarColor(int color) {
        setColor(color);
    }
}
