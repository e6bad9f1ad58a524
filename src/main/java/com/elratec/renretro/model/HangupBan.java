/*
 * Holds a hang-up ban as parsed by Gson: the banned user, its duration and when it was created.
 */
package com.elratec.renretro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class HangupBan {

    @SerializedName("user")
    @Expose
    private User user;

    @SerializedName("duration")
    @Expose
    private int duration;

    @SerializedName("createdAt")
    @Expose
    private Date createdAt;


    public Date getCreatedAt() {
        return createdAt;
    }

    public int getDuration() {
        return duration;
    }

    public User getUser() {
        return user;
    }

    /**
     * Only a duration of exactly -1 counts as a ban with no end; any other value, including 0, is
     * finite here.
     */
    public boolean infiniteBan() {
        return duration == -1;
    }
}
