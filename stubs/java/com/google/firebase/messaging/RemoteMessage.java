// Stand-in for Firebase Cloud Messaging (RemoteMessage), not the real library.
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    private final String messageId;
    private final String collapseKey;
    private final Map<String, String> data;

    public RemoteMessage(String messageId, String collapseKey, Map<String, String> data) {
        this.messageId = messageId;
        this.collapseKey = collapseKey;
        this.data = data == null ? Collections.emptyMap() : Collections.unmodifiableMap(new HashMap<>(data));
    }

    public String getMessageId() {
        return messageId;
    }

    public String getCollapseKey() {
        return collapseKey;
    }

    public Map<String, String> getData() {
        return data;
    }
}
