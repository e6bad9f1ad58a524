/*
 * Request body that sends the given string under the key "clientId", though the field and its
 * getter are named client.
 */
package com.lorlalor.renretro.model.request;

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
