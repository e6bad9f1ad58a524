/*
 * Describes one channel's text in a language, read by Gson. Identity is defined by objectId alone,
 * and ordering by the linked channel's user count.
 */
package com.lorlalor.renretro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChannelTranslation implements Comparable<ChannelTranslation> {

    public static final String GENERAL_CHANNEL_ID = "590b52e4a60fef001aabe8b3";
    public static final String SUPPORT_CHANNEL_ID = "200";

    @Expose
    @SerializedName("objectId")
    private String objectId;

    @Expose
    @SerializedName("language")
    private String language;

    @Expose
    @SerializedName("text")
    private String text;

    @Expose
    @SerializedName("icon")
    private String iconUrl;

    @Expose
    @SerializedName("channel")
    private Channel channel;

    public ChannelTranslation() {

    }


    @Override
    public String toString() {
        return text + " - " + language;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (!(ChannelTranslation.class.isAssignableFrom(o.getClass()))) {
            return false;
        }
        ChannelTranslation translation = (ChannelTranslation) o;
        return this.objectId.equals(translation.objectId);
    }

    @Override
    public int hashCode() {
        return this.objectId.hashCode();
    }

    @Override
    public int compareTo(ChannelTranslation other) {
        Integer userCount = channel.getUserCount();
        return userCount.compareTo(other.channel.getUserCount());
    }

    public String getObjectId() {
        return objectId;
    }

    public String getLanguage() {
        return language;
    }

    public String getText() {
        return text;
    }

    public Channel getChannel() {
        return channel;
    }
}
