/*
 * Profile of one user as Gson reads it. It serves as the matched user in FetchTicketResponse and
 * as both sides of Ticket.Result.Profile, and Avatar and Level come from the biduilibrary user
 * models. It can also be built in full through the eight-argument constructor.
 */
package com.elratec.renretro.model.pablo;

import com.renretro.biduilibrary.models.user.Avatar;
import com.renretro.biduilibrary.models.user.Level;
import com.google.gson.annotations.SerializedName;

public class UserProfile  {

    @SerializedName("id")
    private String id;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("biography")
    private String biography;
    /**
     * Boxed, so an absent key makes getPremium return null, while the primitive isOnline and
     * totalLikeCount fall back to false and 0.
     */
    @SerializedName("isPremium")
    private Boolean isPremium;
    @SerializedName("avatar")
    private Avatar avatar;
    @SerializedName("level")
    private Level level;
    @SerializedName("isOnline")
    private boolean  isOnline;
    @SerializedName("totalLikeCount")
    private int totalLikeCount;

    public UserProfile() {
    }

    /**
     * Copies every argument as given, with no checks.
     */
    public UserProfile(String id, String nickname, String biography, Boolean isPremium, Avatar avatar, Level level, boolean isOnline, int totalLikeCount) {
        this.id = id;
        this.nickname = nickname;
        this.biography = biography;
        this.isPremium = isPremium;
        this.avatar = avatar;
        this.level = level;
        this.isOnline = isOnline;
        this.totalLikeCount = totalLikeCount;
    }

    @Override
    public String toString() {
        return "UserProfile{" +
                "id='" + id + '\'' +
                ", nickname='" + nickname + '\'' +
                ", biography='" + biography + '\'' +
                ", isPremium=" + isPremium +
                ", avatar=" + avatar +
                ", level=" + level +
                ", isOnline=" + isOnline +
                ", totalLikeCount=" + totalLikeCount +
                '}';
    }

    public Avatar getAvatar() {
        return avatar;
    }

    public String getBiography() {
        return biography;
    }

    public String getId() {
        return id;
    }

    public Level getLevel() {
        return level;
    }

    public String getNickname() {
        return nickname;
    }

    /**
     * Callers that unbox this to boolean must handle null first. Gson sets fields directly, so the
     * getter names getPremium and isOnline do not affect which keys are read.
     */
    public Boolean getPremium() {
        return isPremium;
    }

   public boolean isOnline() {
        return isOnline;
    }

    public int getTotalLikeCount() {
        return totalLikeCount;
    }


}
