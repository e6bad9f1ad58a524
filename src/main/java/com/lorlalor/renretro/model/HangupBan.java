/*
 * Gson-filled record of a ban tied to a user, with its start time and duration.
 */
package com.lorlalor.renretro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class HangupBan {

    @Expose
    @SerializedName("createdAt")
    private Date createdAt;

    @Expose
    @SerializedName("duration")
    private int duration;

    @Expose
    @SerializedName("user")
    private User user;

    /**
     * A duration of -1 marks a ban with no end. getDuration returns every other value unchanged.
     */
    public boolean infiniteBan() {
        return duration == -1;
    }

    public int getDuration() {
        return duration;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public User getUser() {
        return user;
    }
}
