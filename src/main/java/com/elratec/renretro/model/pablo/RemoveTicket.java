package com.elratec.renretro.model.pablo;

import com.google.gson.annotations.SerializedName;

/**
 * Reads a "success" flag; a missing key leaves it null rather than false.
 */
public class RemoveTicket {
    @SerializedName("success")
    Boolean success;

    public Boolean getSuccess() {
        return success;
    }
}
