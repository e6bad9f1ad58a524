/*
 * Sets an opaque status-bar colour, darkened by an alpha of 0 to 255.
 */
package com.elratec.renretro.activity;

import android.app.Activity;
import android.graphics.Color;
import android.view.WindowManager;

/**
 * Colours the status bar; an alpha above 0 darkens the colour (0 keeps it, 255 makes it black).
 */
public final class StatusBarUtil {
    private static final int DEFAULT_STATUS_BAR_ALPHA = 112;

    private StatusBarUtil() {
    }

    public static void setColor(Activity activity, int color) {
        setColor(activity, color, DEFAULT_STATUS_BAR_ALPHA);
    }

    public static void setColor(Activity activity, int color, int statusBarAlpha) {
        if (activity == null) return;
        // The window must draw system bar backgrounds, and must not be translucent, for
        // setStatusBarColor to take effect.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        activity.getWindow().setStatusBarColor(darken(color, statusBarAlpha));
    }

    private static int darken(int color, int alpha) {
        if (alpha <= 0) return color;
        // Scales each channel by 1 - alpha/255 and rounds, ignoring the colour's own alpha. With
        // alpha 112, a red of 200 becomes 200*0.561+0.5 ≈ 112.
        float a = 1 - Math.min(alpha, 255) / 255f;
        return Color.argb(255, (int) (Color.red(color) * a + 0.5), (int) (Color.green(color) * a + 0.5), (int) (Color.blue(color) * a + 0.5));
    }
}
