/*
 * Holds two tokens read from "socketToken" and "firebaseToken": one for the socket connection and
 * one for Firebase. Getters return them unchanged, and toString prints both in quotes.
 */
package com.lorlalor.renretro.model.response;

import com.google.gson.annotations.SerializedName;

public class SocketResponse {

    @SerializedName("socketToken")
    private String socketToken;
    @SerializedName("firebaseToken")
    private String firebaseToken;

    public String getSocketToken() {
        return socketToken;
    }

    public String getFirebaseToken() {
        return firebaseToken;
    }

    @Override
    public String toString() {
        return "SocketResponse{" +
                "socketToken='" + socketToken + '\'' +
                ", firebaseToken='" + firebaseToken + '\'' +
                '}';
    }
}
