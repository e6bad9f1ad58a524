/*
 * Builds a snapshot of a User's state for Gson to serialize under the given JSON keys: language,
 * online flags, channel, app version, platform, voice credentials, notification id and waiting
 * state. The only constructor copies each of these from the User it receives.
 */
package com.elratec.renretro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateUser {

    @SerializedName("language")
    @Expose
    String language;

    @SerializedName("isOnline")
    @Expose
    boolean isOnline;

    @SerializedName("isOnlineInBackground")
    @Expose
    boolean isOnlineInBackground;

    /**
     * Carries just the channel's ID, not the whole Channel, under the JSON key channel.
     */
    @SerializedName("channel")
    @Expose
    String channelID;

    @SerializedName("appVersion")
    @Expose
    String appVersion;

    @SerializedName("platform")
    @Expose
    String platform;

    @SerializedName("voiceId")
    @Expose
    int voipID;

    /**
     * The empty-string initializers run first, but the constructor then replaces them with
     * whatever the User returns.
     */
    @SerializedName("voicePassword")
    @Expose
    String voipPassword = "";

    @SerializedName("voiceUsername")
    @Expose
    String voiceUsername = "";

    @SerializedName("notificationId")
    @Expose
    String notificationId;

    @SerializedName("isWaitingForCall")
    @Expose
    boolean isWaitingForCall;

    public UpdateUser(User user) {
        this.language = user.getLanguage();
        this.isOnline = user.isOnline();
        this.isOnlineInBackground = user.isOnlineInBackground();
        // Without a channel, channelID stays null instead of failing on getChannelID.
        if (user.getChannel() != null)
            this.channelID = user.getChannel().getChannelID();

        this.appVersion = user.getAppVersion();
        this.platform = user.getPlatform();
        this.voipID = user.getVoipID();
        this.voipPassword = user.getVoipPassword();
        this.voiceUsername = user.getVoiceUsername();
        this.notificationId = user.getNotificationId();
        this.isWaitingForCall  = user.isWaitingForCall();
    }
}
