/*
 * A success flag and a message. The flag is a Boolean, so it stays null when "success" is absent.
 */
package com.lorlalor.renretro.model.response;

import com.google.gson.annotations.SerializedName;

public class RewardedVideoResponse {
    @SerializedName("success")
    Boolean isSuccess;
    @SerializedName("message")
    String message;
}
