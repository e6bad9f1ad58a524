/*
 * Reads the "success" flag as a Boolean, so an absent key yields null rather than false.
 */
package com.elratec.renretro.model.response;

import com.google.gson.annotations.SerializedName;

public class SuccessResponse {
    @SerializedName("success")
    Boolean success;

    public Boolean getSuccess() {
        return success;
    }
}
