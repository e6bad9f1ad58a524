/*
 * Static helper that resolves a colour resource id into a colour int through ContextCompat; the
 * class cannot be instantiated.
 */
package com.elratec.renretro.iosdialog.utils;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class DialogUtils {
    private DialogUtils() {
    }

    /** The colour of a colour resource. */
    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
