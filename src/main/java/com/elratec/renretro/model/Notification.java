/*
 * Holds one entry of the notification list, either as Gson maps it from the server's JSON keys or
 * as the app builds it on the device. Every string except userId and createdAt starts empty, and
 * the action list starts as an empty ArrayList. When Gson uses the no-argument constructor, a key
 * missing from the JSON therefore leaves the field empty rather than null. The deep-link
 * constructor reuses one link as the body, the id and the target of the single action.
 */
package com.elratec.renretro.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A notification of the notification tab: from the server, or a missed call stored on the device
 * (objectID starting with "missedCall"). type holds an icon URL when it starts with "http".
 */
public class Notification {
    /**
     * Server id under the JSON key _id. The deep-link constructor stores the link here, so two
     * notifications built for the same link end up with the same id.
     */
    @SerializedName("_id")
    String objectID = "";

    @SerializedName("title")
    String title = "";

    @SerializedName("body")
    String body = "";

    @SerializedName("type")
    String type = "";

    @SerializedName("userId")
    String userId;

    @SerializedName("createdAt")
    String createdAt;

    @SerializedName("isRead")
    boolean isRead;

    /**
     * The getter returns this list itself, so anything a caller adds to it changes the
     * notification.
     */
    @SerializedName("notificationActionList")
    List<NotificationAction> notificationActionList = new ArrayList<>();

    public Notification() {
    }

    /**
     * A notification whose only action opens the given deep link.
     */
    public Notification(boolean isRead, String title, String deepLink) {
        this.isRead = isRead;
        this.title = title;
        // body, objectID and the action's target all hold the same deepLink string, with
        // "deepLink" as the action type.
        this.body = deepLink;
        this.objectID = deepLink;
        this.notificationActionList.add(new NotificationAction(deepLink, "deepLink"));
    }

    public String getObjectID() {
        return objectID;
    }

    public void setObjectID(String objectID) {
        this.objectID = objectID;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public boolean isRead() {
        return isRead;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    public List<NotificationAction> getNotificationActionList() {
        return notificationActionList;
    }
}
