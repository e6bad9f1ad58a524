package com.elratec.renretro;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Remembers, per permission, whether the app has not asked for it yet.
 */
public class LetPermissionPreferences {
    private static final String PREFS = "let_permission_preferences";
    private final SharedPreferences prefs;

    public LetPermissionPreferences(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** True until {@link #firstTimeAsking(String, boolean)} records false for the permission. */
    public boolean isFirstTimeAsking(String permission) {
        return prefs.getBoolean(permission, true);
    }

    public void firstTimeAsking(String permission, boolean isFirstTime) {
        prefs.edit().putBoolean(permission, isFirstTime).apply();
    }
}
