/*
 * Holds a notification's id, data and action strings, filled by Gson from _id, data and action or
 * built directly.
 */
package com.elratec.renretro.model;

import com.google.gson.annotations.SerializedName;

public class NotificationAction {
    @SerializedName("_id")
    String id;

    @SerializedName("data")
    String data;

    @SerializedName("action")
    String action;

    public NotificationAction(){
    }

    /**
     * Sets id to the fixed string "id", so every instance made by this constructor carries the
     * same id value.
     */
    public NotificationAction(String data, String action) {
        this.id = "id";
        this.data = data;
        this.action = action;
    }

    public String getAction() {
        return action;
    }

    public String getData() {
        return data;
    }

    public String getId() {
        return id;
    }
}
