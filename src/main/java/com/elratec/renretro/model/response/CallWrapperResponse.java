/*
 * Response carrying a Call and an isLikeAbuse flag, both filled by Gson from "call" and
 * "isLikeAbuse"; the class has no setters.
 */
package com.elratec.renretro.model.response;

import com.elratec.renretro.model.Call;
import com.google.gson.annotations.SerializedName;

public class CallWrapperResponse {
    @SerializedName("call")
    private Call call;

    /**
     * Stays false when the key is absent, since the default constructor leaves the primitive
     * unset.
     */
    @SerializedName("isLikeAbuse")
    private boolean isLikeAbuse;

    @Override
    public String toString() {
        return "CallWrapperResponse{"
                + "isLikeAbuse=" + isLikeAbuse + ", call=" + call
                + '}';
    }

    public Call getCall() {
        return call;
    }

    public boolean isLikeAbuse() {
        return isLikeAbuse;
    }
}
