// Stand-in for the Zennenix SDK core (Zennenix), not the real library: keeps its settings; there is no location service to report to.
package com.zennenix.sdk.core;

import android.app.Application;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Zennenix {
    private static Application application;
    private static boolean adsEnabled;
    private static String integrationId;
    private static String optionalKey;
    private static String pushToken;
    private static boolean locationPermissionGranted;
    private static final List<Map<String, String>> remoteMessages = new ArrayList<>();

    private Zennenix() {
    }

    public static void application(Application app) {
        application = app;
    }

    public static void configure(Boolean ads) {
        adsEnabled = ads != null && ads;
    }

    public static void init(String id, String key, String token) {
        integrationId = id;
        optionalKey = key;
        pushToken = token;
    }

    public static void onRemoteMessageDataReceived(Map<String, String> data) {
        remoteMessages.add(new HashMap<>(data));
    }

    public static void setLocationPermissionGranted(boolean granted) {
        locationPermissionGranted = granted;
    }
}
