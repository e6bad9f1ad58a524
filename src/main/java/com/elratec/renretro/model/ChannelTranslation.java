/*
 * A channel's translated text and language as parsed by Gson, equal to another instance by
 * objectId alone and sorted by its channel's online user count.
 */
package com.elratec.renretro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChannelTranslation implements Comparable<ChannelTranslation> {

    public static final String SUPPORT_CHANNEL_ID = "200";
    public static final String GENERAL_CHANNEL_ID = "590b52e4a60fef001aabe8b3";

    @SerializedName("objectId")
    @Expose
    private String objectId;

    @SerializedName("icon")
    @Expose
    private String iconUrl;

    @SerializedName("text")
    @Expose
    private String text;

    @SerializedName("language")
    @Expose
    private String language;

    @SerializedName("channel")
    @Expose
    private Channel channel;

    @Override
    public String toString() {
        return text + " - " + language;
    }

    /**
     * Any object of this class or a subclass with the same objectId is equal, whatever its text or
     * language; objectId must be non-null on this object.
     */
    @Override
    public boolean equals(Object o) {

        // null check
        if (o == null) {
            return false;
        }

        // type check and cast
        if (!ChannelTranslation.class.isAssignableFrom(o.getClass())) {
            return false;
        }

        ChannelTranslation c = (ChannelTranslation) o;

        return objectId.equals(c.objectId);
    }

    @Override
    public int hashCode() {
        // Hashes objectId alone, matching equals so equal instances hash alike; objectId must be
        // non-null here too.
        return objectId.hashCode();
    }

    public Channel getChannel() {
        return channel;
    }

    public String getLanguage() {
        return language;
    }

    public String getObjectId() {
        return objectId;
    }

    public String getText() {
        return text;
    }

    @Override
    public int compareTo(ChannelTranslation o) {
        // Orders ascending by the linked channel's userCount; both this object and o need a
        // non-null channel.
        return Integer.valueOf(channel.getUserCount()).compareTo(o.channel.getUserCount());
    }
}
