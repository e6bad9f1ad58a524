// Stand-in for Firebase Cloud Messaging (FirebaseMessaging), not the real library: topic subscriptions are kept
// in memory.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class FirebaseMessaging {
    private static final FirebaseMessaging instance = new FirebaseMessaging();
    private final Set<String> topics = Collections.synchronizedSet(new LinkedHashSet<>());

    private String token;

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return instance;
    }

    /** One registration token per install, made on first use. */
    public Task<String> getToken() {
        synchronized (this) {
            if (token == null) token = java.util.UUID.randomUUID().toString();
        }
        return Tasks.forResult(token);
    }

    public Task<Void> subscribeToTopic(String topic) {
        if (topic == null || !topic.matches("[a-zA-Z0-9-_.~%]{1,900}")) {
            return Tasks.forException(new IllegalArgumentException("Invalid topic name: " + topic));
        }
        topics.add(topic);
        return Tasks.forResult(null);
    }
}
