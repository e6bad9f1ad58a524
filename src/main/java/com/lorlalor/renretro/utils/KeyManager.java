/*
 * Exposes keys and secrets through native methods of the "keys" library in one eagerly created
 * instance. The class initializer loads that library, so it is in place before any native method
 * here can run.
 */
package com.lorlalor.renretro.utils;

public class KeyManager {

    static
    {
        System.loadLibrary("keys");
    }
    private static final KeyManager ourInstance = new KeyManager();

    public static KeyManager getInstance() {
        return ourInstance;
    }

    private KeyManager() {
    }


    public native String getQbAuthKey();
    public native String getQbAuttSecret() ;
    public native String getQbAccountKey() ;
    public native String getSocketKey();
    public native String getSentryKey() ;

    public native String getPrinerelRewarededVideoKey() ;
    public native String getPrinerelInterstitialKey() ;
    public native String getPrinerelBannerKey() ;


}
