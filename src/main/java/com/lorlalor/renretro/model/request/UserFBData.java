/*
 * Request body that carries a token under "access_token" together with a language string, both set
 * once in the constructor.
 */
package com.lorlalor.renretro.model.request;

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
