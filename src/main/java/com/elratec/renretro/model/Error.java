package com.elratec.renretro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of a failed API request, e.g. {"code": 3000}. ApiRepository hands the code to the
 * listener's onResponseFailed.
 */
public class Error {
    @Expose
    @SerializedName("code")
    int code;

    public int getCode() {
        return code;
    }
}
