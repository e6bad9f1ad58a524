/*
 * Deserialized result that pairs a Call object with a boolean from the "isLikeAbuse" key. Gson
 * fills both fields from JSON, and the getters only read them.
 */
package com.lorlalor.renretro.model.response;

import com.lorlalor.renretro.model.Call;
import com.google.gson.annotations.SerializedName;

public class CallWrapperResponse {

    @SerializedName("isLikeAbuse")
    private boolean isLikeAbuse;

    @SerializedName("call")
    private Call call;

    public boolean isLikeAbuse() {
        return isLikeAbuse;
    }

    public Call getCall() {
        return call;
    }

    @Override
    public String toString() {
        // The nested call is printed through Call's own toString.
        return "CallWrapperResponse{" +
                "isLikeAbuse=" + isLikeAbuse +
                ", call=" + call +
                '}';
    }
}
