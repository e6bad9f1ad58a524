/*
 * Wraps the JSON array "notifications" as a list of Notification objects.
 */
package com.lorlalor.renretro.model.response;

import com.lorlalor.renretro.model.Notification;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NotificationsResponse {

    @SerializedName("notifications")
    List<Notification> notificationList;

    /**
     * Returns the deserialized list itself, or null when the key is missing.
     */
    public List<Notification> getNotificationList() {
        return notificationList;
    }
}
