// Stand-in for the Scaledrone client, not the real library: it reads the local backend's realtime stream (see backend.Backend).
package com.scaledrone.lib;

import com.fasterxml.jackson.databind.JsonNode;

public class Message {
    private final JsonNode data;

    Message(JsonNode data) {
        this.data = data;
    }

    public JsonNode getData() {
        return data;
    }
}
