/*
 * Pairs two users with the call record that the JSON stores under afterTheCall, all parsed by Gson
 * and exposed through getters only.
 */
package com.elratec.renretro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Match {

    @SerializedName("firstUser")
    @Expose
    private User firstUser;

    @SerializedName("secondUser")
    @Expose
    private User secondUser;

    @SerializedName("afterTheCall")
    @Expose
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
