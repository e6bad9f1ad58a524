/*
 * Carries a poke's nickname, level, id, voice id, avatar and premium flag as one event object.
 * Premium is a boxed Boolean that may hold null, so unboxing getPremium() without a check can
 * throw. Only the nickname has a setter.
 */
package com.elratec.renretro.bus.event;

public class PokeEvent {
    private String nickName;
    private String level;
    private String id;
    private int voiceId;
    private String avatar;
    private Boolean isPremium;

    public PokeEvent(String nickName, String level, String id, int voiceId, String avatar, Boolean isPremium) {
        this.nickName = nickName;
        this.level = level;
        this.id = id;
        this.voiceId = voiceId;
        this.avatar = avatar;
        this.isPremium = isPremium;
    }

    public String getNickName() {
        return nickName;
    }

    public String getLevel() {
        return level;
    }

    public String getId() {
        return id;
    }

    public int getVoiceId() {
        return voiceId;
    }

    public String getAvatar() {
        return avatar;
    }

    public Boolean getPremium() {
        return isPremium;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
