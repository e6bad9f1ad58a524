/*
 * Minimal friend view filled by Gson with id, nickname and voiceId, all kept as strings. Note that
 * voiceId is an int field in Friend.
 */
package com.lorlalor.renretro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LightUserFriend {

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("nickname")
    private String nickname;

    @Expose
    @SerializedName("voiceId")
    private String voiceId;

    public String getVoiceId() {
        return voiceId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getId() {
        return id;
    }
}
