// Stand-in for Firebase Realtime Database (ServerValue), not the real library: the placeholder becomes the write time.
package com.google.firebase.database;

import java.util.Collections;
import java.util.Map;

public class ServerValue {
    public static final Map<String, String> TIMESTAMP = Collections.singletonMap(".sv", "timestamp");
}
