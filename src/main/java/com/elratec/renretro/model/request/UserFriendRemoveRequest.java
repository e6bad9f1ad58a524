/*
 * Body with a single boolean sent as "withReport"; being primitive, it is always serialized, as
 * false unless set.
 */
package com.elratec.renretro.model.request;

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
