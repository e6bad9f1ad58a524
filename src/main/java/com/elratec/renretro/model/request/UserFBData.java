/*
 * Body pairing an access token with a language, sent under the keys "access_token" and "language".
 */
package com.elratec.renretro.model.request;

import com.google.gson.annotations.SerializedName;

public class UserFBData {
    @SerializedName("access_token")
    String access_token;

    @SerializedName("language")
    String language;

    public UserFBData(String access_token, String language) {
        this.access_token = access_token;
        this.language = language;
    }
}
