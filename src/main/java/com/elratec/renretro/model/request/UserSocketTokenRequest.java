/*
 * Body sending a client identifier under the JSON key "clientId", although the Java field is named
 * client.
 */
package com.elratec.renretro.model.request;

import com.google.gson.annotations.SerializedName;

public class UserSocketTokenRequest {
    @SerializedName("clientId")
    String client;

    public UserSocketTokenRequest(String client) {
        this.client = client;
    }

    public String getClient() {
        return client;
    }
}
