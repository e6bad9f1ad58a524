/*
 * Connection settings read from JSON: a socket token, a Firebase token, a centrifuge socket URL
 * and token, and a client socket type, all plain strings exposed through getters.
 */
package com.elratec.renretro.model.response;

import com.google.gson.annotations.SerializedName;

public class SocketResponse {
    @SerializedName("socketToken")
    private String socketToken;

    @SerializedName("firebaseToken")
    private String firebaseToken;

    @SerializedName("centrifugeSocketUrl")
    private String centrifugeSocketUrl;

    @SerializedName("centrifugeToken")
    private String centrifugeToken;

    /**
     * Kept as a raw string; no value is checked here.
     */
    @SerializedName("clientSocketType")
    private String clientSocketType;

    @Override
    public String toString() {
        // Only socketToken and firebaseToken appear in the text; the centrifuge fields and
        // clientSocketType are left out.
        return "SocketResponse{"
                + "socketToken='" + socketToken + '\''
                + ", firebaseToken='" + firebaseToken + '\''
                + '}';
    }

    public String getCentrifugeSocketUrl() {
        return centrifugeSocketUrl;
    }

    public String getCentrifugeToken() {
        return centrifugeToken;
    }

    public String getClientSocketType() {
        return clientSocketType;
    }

    public String getFirebaseToken() {
        return firebaseToken;
    }

    public String getSocketToken() {
        return socketToken;
    }
}
