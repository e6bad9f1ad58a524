package com.elratec.renretro.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The channel list the server answers to a channel fetch.
 */
public class Channels {
    @SerializedName("channels")
    List<Channel> channels;

    public List<Channel> getChannels() {
        return channels;
    }
}
