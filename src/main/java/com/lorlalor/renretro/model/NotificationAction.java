/*
 * Holds a notification's id, action name and data string as read by Gson.
 */
package com.lorlalor.renretro.model;

import com.google.gson.annotations.SerializedName;

public class NotificationAction {

    @SerializedName("_id")
    String id;

    @SerializedName("data")
    String data;

    @SerializedName("action")
    String action;


    public String getId() {
        return id;
    }

    public String getData() {
        return data;
    }

    public String getAction() {
        return action;
    }

    public NotificationAction() {
    }

    /**
     * Every action built through this constructor gets the same id value "id", so the id cannot
     * tell two of them apart.
     */
    public NotificationAction(String data, String action) {
        this.id = "id";
        this.data = data;
        this.action = action;
    }
}
