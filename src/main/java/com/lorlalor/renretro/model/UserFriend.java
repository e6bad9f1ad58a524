/*
 * Describes one entry in a friend list. An instance is filled by Gson from its annotated keys,
 * built directly by one of three constructors, or moved between components as a Parcelable. Only
 * voiceId, nickname, id, the two timestamps, biography, isOnline and avatar go through the parcel,
 * in the same order on both sides, so a UserFriend rebuilt from a parcel has a null level and
 * isPremium false.
 */
package com.lorlalor.renretro.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorlalor.renretro.model.user.Level;
import com.google.gson.annotations.SerializedName;

public class UserFriend implements Parcelable {

    @SerializedName("voiceId")
    private String voiceId;

    @SerializedName("nickname")
    private String nickname;

    @SerializedName("id")
    private String id;

    /**
     * Starts with a fixed placeholder text, so instances built by the public constructors return
     * non-null text from getBiography; the parcel constructor overwrites it with whatever was
     * written.
     */
    @SerializedName("biography")
    private String biography = "bio gelmedi!";

    @SerializedName("createdAt")
    private String createdAt;

    @SerializedName("updatedAt")
    private String updatedAt;

    @SerializedName("isOnline")
    private boolean isOnline;

    @SerializedName("level")
    private Level level;

    @SerializedName("avatar")
    private Avatar avatar;

    @SerializedName("isPremium")
    private boolean isPremium;

    /**
     * Reads in writeToParcel's order; level and isPremium are not in the parcel, so they stay at
     * null and false.
     */
    protected UserFriend(Parcel in) {
        voiceId = in.readString();
        nickname = in.readString();
        id = in.readString();
        createdAt = in.readString();
        updatedAt = in.readString();
        biography = in.readString();
        // Any nonzero byte reads as true, matching the 1/0 written by writeToParcel.
        isOnline = in.readByte() != 0;
        avatar = in.readParcelable(Avatar.class.getClassLoader());
    }

    /**
     * Only the voice and server identifiers are set; the nickname, level and avatar stay null, and
     * the biography keeps its placeholder.
     */
    public UserFriend(String voiceId, String id){
        this.voiceId = voiceId;
        this.id = id;
    }

    /**
     * The new friend is marked online, and the level string becomes a Level built with five zero
     * arguments alongside it.
     */
    public UserFriend(String id, String username, String level, String avatarID, boolean isPremium) {

        this.id = id;
        this.nickname = username;
        this.isOnline = true;
        this.level = new Level(level,0,0,0,0,0);
        this.avatar = new Avatar(avatarID);
        this.isPremium = isPremium;
    }

    /**
     * Same as the constructor above but leaves id null, so getId returns null for such entries.
     */
    public UserFriend(String username, String level, String avatarID, boolean isPremium) {

        this.nickname = username;
        this.isOnline = true;
        this.level = new Level(level,0,0,0,0,0);
        this.avatar = new Avatar(avatarID);
        this.isPremium = isPremium;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

        parcel.writeString(voiceId);
        parcel.writeString(nickname);
        parcel.writeString(id);
        parcel.writeString(createdAt);
        parcel.writeString(updatedAt);
        parcel.writeString(biography);
        parcel.writeByte((byte) (isOnline ? 1 : 0));
        // The avatar goes last. writeParcelable also accepts null, and the reader then gets null
        // back.
        parcel.writeParcelable(avatar, i);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UserFriend> CREATOR = new Creator<UserFriend>() {
        @Override
        public UserFriend createFromParcel(Parcel in) {
            return new UserFriend(in);
        }

        @Override
        public UserFriend[] newArray(int size) {
            return new UserFriend[size];
        }
    };

    public String getVoiceId() {
        return voiceId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getId() {
        return id;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public boolean isOnline() {
        return isOnline;
    }

    public Level getLevel() {
        return level;
    }

    public Avatar getAvatar() {
        return avatar;
    }

    public boolean isPremium() {
        return isPremium;
    }

    public String getBiography() {
        return biography;
    }

    @Override
    public String toString() {
        return "UserFriend{" +
                "voiceId='" + voiceId + '\'' +
                ", nickname='" + nickname + '\'' +
                ", id='" + id + '\'' +
                ", createdAt='" + createdAt + '\'' +
                ", updatedAt='" + updatedAt + '\'' +
                ", isOnline=" + isOnline +
                ", level=" + level +
                ", avatar=" + avatar +
                '}';
    }
}
