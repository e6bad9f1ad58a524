/*
 * Turns a Call.UserResponse into its integer code, sent under "response"; a null argument throws
 * at construction.
 */
package com.elratec.renretro.model.response;

import com.elratec.renretro.model.Call;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CallResponse {
    @Expose
    @SerializedName("response")
    private int response;

    public CallResponse(Call.UserResponse response) {
        this.response = response.toInt();
    }

    @Override
    public String toString() {
        // Code followed by a space, e.g. 2 prints as "2 ".
        return response + " ";
    }
}
