/*
 * Gson-mapped user entry with a voice id, online flags and a call type string, which CallItem
 * turns into a User and a FoundFrom. Missing keys leave userVoipID at 0, both flags false and the
 * strings null.
 */
package com.elratec.renretro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CallQueueItem {
    @Expose @SerializedName("_id")
    public String userID;

    @Expose @SerializedName("voiceId")
    public int userVoipID;

    @Expose @SerializedName("isOnline")
    public boolean isOnline;

    @Expose @SerializedName("isOnlineInBackground")
    public boolean isOnlineInBackground;

    @Expose @SerializedName("type")
    public String type;

    @Override
    public String toString() {
        return "CallQueueItem{" +
                "userID='" + userID + '\'' +
                ", userVoipID=" + userVoipID +
                ", isOnline=" + isOnline +
                ", isOnlineInBackground=" + isOnlineInBackground +
                ", type='" + type + '\'' +
                '}';
    }
}
