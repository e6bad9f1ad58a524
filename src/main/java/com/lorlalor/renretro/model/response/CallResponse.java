/*
 * Request body that sends a user's answer to a call as one integer under the JSON key "response".
 */
package com.lorlalor.renretro.model.response;

import com.lorlalor.renretro.model.Call;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CallResponse {

    @Expose
    @SerializedName("response")
    private int response;

    public CallResponse(Call.UserResponse response) {
        // Stores only the integer that Call.UserResponse.toInt gives, not the enum value.
        this.response = response.toInt();
    }

    @Override
    public String toString() {
        // Prints the number followed by a space, so a stored 2 gives "2 ".
        return response + " ";
    }
}
