/*
 * Gson model of one call queue entry: a user's id, voip id, online flags and a call type as text.
 * CallItem turns this entry into a User and a FoundFrom. The type text is matched
 * case-insensitively, and any value it does not recognise becomes FoundFromReject.
 */
package com.lorlalor.renretro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CallQueueItem {

    @Expose
    @SerializedName("_id")
    public String userID;

    @Expose
    @SerializedName("voiceId")
    public int userVoipID;

    @Expose
    @SerializedName("isOnline")
    public boolean isOnline;

    @Expose
    @SerializedName("isOnlineInBackground")
    public boolean isOnlineInBackground;

    @Expose
    @SerializedName("type")
    public String type;


    @Override
    public String toString() {
        return "CallQueueItem{" +
                "userID='" + userID + '\'' +
                ", userVoipID=" + userVoipID +
                ", isOnline=" + isOnline +
                ", " + "isOnlineInBackground=" + isOnlineInBackground +
                ", type='" + type + '\'' +
                '}';
    }
}
