// Stand-in for Google Mobile Ads (play-services-ads, InitializationStatus), not the real library.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
