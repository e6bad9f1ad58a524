/*
 * Reads a success flag and a message; the Boolean stays null when "success" is missing.
 */
package com.elratec.renretro.model.response;

import com.google.gson.annotations.SerializedName;

public class RewardedVideoResponse {

    @SerializedName("success")
    public Boolean isSuccess;

    @SerializedName("message")
    public String message;

}
