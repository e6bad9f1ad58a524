// Stand-in for Google Mobile Ads (play-services-ads, OnInitializationCompleteListener), not the real library.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
