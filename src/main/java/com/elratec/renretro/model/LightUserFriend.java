/*
 * A minimal friend record read by Gson with id, nickname and voiceId as strings, exposing getters
 * only.
 */
package com.elratec.renretro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LightUserFriend {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("nickname")
    @Expose
    private String nickname;

    @SerializedName("voiceId")
    @Expose
    private String voiceId;

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getVoiceId() {
        return voiceId;
    }

}
