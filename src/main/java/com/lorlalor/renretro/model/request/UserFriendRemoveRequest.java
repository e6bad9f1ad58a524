/*
 * Request body for removing a friend. withReport is a primitive boolean, so it is always written
 * as true or false.
 */
package com.lorlalor.renretro.model.request;

import com.google.gson.annotations.SerializedName;

public class UserFriendRemoveRequest {

    @SerializedName("withReport")
    private boolean withReport;

    public UserFriendRemoveRequest(boolean withReport) {
        this.withReport = withReport;
    }

    public boolean isWithReport() {
        return withReport;
    }
}
