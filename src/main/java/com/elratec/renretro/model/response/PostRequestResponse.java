/*
 * Reads the JSON "success" flag into the public boolean field userScore.
 */
package com.elratec.renretro.model.response;

import com.google.gson.annotations.SerializedName;

public class PostRequestResponse {

    @SerializedName("success")
    public boolean userScore;

}
