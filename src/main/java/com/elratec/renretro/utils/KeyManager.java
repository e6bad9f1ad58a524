/*
 * Eagerly built singleton exposing strings supplied by the native keys library, grouped by the
 * service each one configures. The static block loads that library when the class initialises, so
 * it is linked before any native getter runs. A missing library fails class loading with
 * UnsatisfiedLinkError.
 */
package com.elratec.renretro.utils;

public class KeyManager {

    static {
        System.loadLibrary("keys");
    }
    private final static KeyManager ourInstance = new KeyManager();

    public static KeyManager getInstance() {
        return ourInstance;
    }

    private KeyManager() {
    }


    /**
     *
     *  AZURE CONSTANTS
     *
     */
    public native String getAzureAccountKey();
    public native String getAzureAccountName();
    /**
     *  HUAWEI CONSTANTS
     */
    public native String getHuaweiToken();
    /**
     *
     *  PRINEREL CONSTANTS
     *
     */
    public native String getPrinerelBannerKey();
    public native String getPrinerelInterstitialKey();
    public native String getPrinerelRewarededVideoKey();

    /**
     * SENTRY CONSTANTS
     *
     */
    public native String getSentryKey();
    /**
     * QB CONSTANTS
     */
    public native String getQbAccountKey();
    public native String getQbAuthKey();
    public native String getQbAuttSecret();

    /**
     * Socket CONSTANTS
     *
     */
    public native String getSocketKey();
}
