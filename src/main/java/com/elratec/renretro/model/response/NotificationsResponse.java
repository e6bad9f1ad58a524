/*
 * Wraps the "notifications" array as a list of Notification objects; the getter returns null when
 * the key is absent.
 */
package com.elratec.renretro.model.response;

import com.elratec.renretro.model.Notification;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NotificationsResponse {
    @SerializedName("notifications")
    List<Notification> notificationList;

    public List<Notification> getNotificationList() {
        return notificationList;
    }
}
