/*
 * Holds process-wide test switches in one eagerly created instance. The log, friend-call and time
 * getters return false unless isDebuggable() is true, and as written it never is. The purchase
 * test flag is returned ungated.
 */
package com.elratec.renretro.utils;

public class TestConfigurations {

    private static final TestConfigurations ourInstance = new TestConfigurations();

    public static TestConfigurations getInstance() {
        return ourInstance;
    }

    public static boolean isLogEnabled;

    private boolean isFriendCallTestMode = false;

    private boolean isTimeTestMode = false;

    public boolean isOnPurchaseTestMode() {
        return isOnPurchaseTestMode;
    }

    private static boolean isOnPurchaseTestMode = false;

    private TestConfigurations() {

    }

    public boolean isLogEnabled() {
        if (!isDebuggable()) return false;
        return isLogEnabled;
    }

    public boolean isFriendCallTestMode() {
        if (!isDebuggable()) return false;
        return isFriendCallTestMode;
    }

    public boolean isTimeTestMode() {
        if (!isDebuggable()) return false;
        return isTimeTestMode;
    }

    /**
     * A constant false here forces each gated getter above to false, whatever its flag holds.
     */
    public boolean isDebuggable() {
        return false;
    }
}
