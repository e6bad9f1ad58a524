// Stand-in for Firebase Remote Config (FirebaseRemoteConfig), not the real library: there is no config server,
// so values are the in-app defaults (the XML given to setDefaults) unless a test sets an active value;
// fetchAndActivate activates nothing.
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;
    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        // These settings are stored but never read here, while in Firebase the minimum fetch
        // interval and fetch timeout govern fetches.
        this.settings = settings;
        return Tasks.forResult(null);
    }

    /** Reads a defaults XML: defaultsMap / entry / key, value. */
    public void setDefaults(int xmlRes) {
        Context context = appContext();
        if (context == null) throw new IllegalStateException("no application");
        Map<String, String> read = new HashMap<>();
        try (XmlResourceParser xml = context.getResources().getXml(xmlRes)) {
            String tag = null;
            String key = null;
            String value = null;
            for (int ev = xml.getEventType(); ev != XmlPullParser.END_DOCUMENT; ev = xml.next()) {
                if (ev == XmlPullParser.START_TAG) {
                    tag = xml.getName();
                    if ("entry".equals(tag)) {
                        key = null;
                        value = null;
                    }
                } else if (ev == XmlPullParser.TEXT) {
                    if ("key".equals(tag)) key = xml.getText().trim();
                    else if ("value".equals(tag)) value = xml.getText();
                } else if (ev == XmlPullParser.END_TAG) {
                    if ("entry".equals(xml.getName()) && key != null) read.put(key, value == null ? "" : value);
                    tag = null;
                }
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("defaults XML " + xmlRes + " cannot be read", e);
        }
        synchronized (this) {
            defaults.putAll(read);
        }
    }

    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(false);
    }

    /** Test hook: a value the config server gave and an earlier fetch activated; null takes it back. */
    public synchronized void setActiveValue(String key, String value) {
        if (value == null) active.remove(key);
        else active.put(key, value);
    }

    public synchronized String getString(String key) {
        String v = active.containsKey(key) ? active.get(key) : defaults.get(key);
        return v == null ? "" : v;
    }

    private static Context appContext() {
        try {
            // The context comes from the running application by reflection here, while Firebase
            // takes it from its initialized FirebaseApp.
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
