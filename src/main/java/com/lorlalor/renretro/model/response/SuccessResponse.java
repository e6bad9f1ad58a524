/*
 * Wraps a single Boolean "success" flag.
 */
package com.lorlalor.renretro.model.response;

import com.google.gson.annotations.SerializedName;

public class SuccessResponse {

    @SerializedName("success")
    Boolean success;

    /**
     * Returns null, not false, when the key is absent, so assigning it to a boolean would throw on
     * unboxing.
     */
    public Boolean getSuccess() {
        return success;
    }
}
