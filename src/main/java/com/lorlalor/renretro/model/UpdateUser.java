/*
 * Copies the fields a status update carries from a User into a Gson-serialized payload. voipID,
 * voipPassword and channelID are written under the JSON keys voiceId, voicePassword and channel.
 */
package com.lorlalor.renretro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateUser {

    @Expose
    @SerializedName("language")
    String language;
    @Expose
    @SerializedName("isOnline")
    boolean isOnline;
    @Expose
    @SerializedName("isOnlineInBackground")
    boolean isOnlineInBackground;
    @Expose
    @SerializedName("channel")
    String channelID;
    @Expose
    @SerializedName("appVersion")
    String appVersion;
    @Expose
    @SerializedName("platform")
    String platform;

    @Expose
    @SerializedName("isWaitingForCall")
    boolean isWaitingForCall;

    @Expose
    @SerializedName("voiceId")
    int voipID;

    /**
     * The constructor overwrites this default, because field initializers run before its body. A
     * null from the User therefore ends up as null here.
     */
    @Expose
    @SerializedName("voicePassword")
    String voipPassword = "";

    @Expose
    @SerializedName("voiceUsername")
    String voiceUsername = "";


    @Expose
    @SerializedName("notificationId")
    String notificationId;

    public UpdateUser(User user) {
        this.language = user.getLanguage();
        this.isOnline = user.isOnline();
        this.isOnlineInBackground = user.isOnlineInBackground();
        // When the user has no channel, channelID stays null instead of being read through a null
        // reference.
        if (user.getChannel() != null) {
            this.channelID = user.getChannel().getChannelID();
        }
        this.appVersion = user.getAppVersion();
        this.platform = user.getPlatform();
        this.voipID = user.getVoipID();
        this.voipPassword = user.getVoipPassword();
        this.voiceUsername = user.getVoiceUsername();
        this.notificationId = user.getNotificationId();
        this.isWaitingForCall = user.isWaitingForCall();

    }
}
