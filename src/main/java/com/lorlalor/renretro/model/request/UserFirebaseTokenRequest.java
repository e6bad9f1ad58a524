/*
 * Request body that sends a notification token under the key "notificationId". @Expose keeps it
 * when Gson skips fields without the annotation.
 */
package com.lorlalor.renretro.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserFirebaseTokenRequest {

    @Expose
    @SerializedName("notificationId")
    String notificationId;

    public UserFirebaseTokenRequest(String notificationId) {
        this.notificationId = notificationId;
    }

}
