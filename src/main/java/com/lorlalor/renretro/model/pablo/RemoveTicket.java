/*
 * Gson-mapped reply to a ticket removal. success is a boxed Boolean, so it is null when the key is
 * missing.
 */
package com.lorlalor.renretro.model.pablo;

import com.google.gson.annotations.SerializedName;

public class RemoveTicket {

   @SerializedName("success")
   Boolean success;

    public Boolean getSuccess() {
        return success;
    }
}
