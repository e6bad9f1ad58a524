package com.fentavio.ads.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A helper for getting shared preferences.
 */
public final class SharedPreferencesHelper {
    /**
     * This file name is used by the one-argument getSharedPreferences. Changing it points callers
     * at a different, empty preference file.
     */
    public static final String DEFAULT_PREFERENCE_NAME = "FentaVioAdSDK";

    private SharedPreferencesHelper() {
        // do nothing
    }

    /**
     * Returns the default preferences.
     *
     * @param context A context object.
     * @return {@link SharedPreferences}
     */
    public static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences(DEFAULT_PREFERENCE_NAME,
                Context.MODE_PRIVATE);
    }

    /**
     * Returns the preferences with the given name.
     *
     * @param context A context object.
     * @param preferenceName Name of preference.
     * @return {@link SharedPreferences}
     */
    public static SharedPreferences getSharedPreferences(Context context, String preferenceName) {
        // MODE_PRIVATE restricts the file to this app. The same name always returns the same
        // preference store.
        return context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
    }
}
