/*
 * Gson-filled pairing of two users with the call they had. The JSON key afterTheCall is read into
 * the call field.
 */
package com.lorlalor.renretro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Match {

    @Expose
    @SerializedName("firstUser")
    private User firstUser;

    @Expose
    @SerializedName("secondUser")
    private User secondUser;

    @Expose
    @SerializedName("afterTheCall")
    private Call call;

    public Call getCall() {
        return call;
    }

    public User getFirstUser() {
        return firstUser;
    }

    public User getSecondUser() {
        return secondUser;
    }
}
