/*
 * Describes a friend entry as delivered in JSON and passed between Android components as a
 * Parcelable. Gson fills the fields by the keys in @SerializedName. The parcel constructor and
 * writeToParcel carry values in one shared order, and the convenience constructors build an online
 * entry from a nickname, a level string and avatar arguments.
 */
package com.elratec.renretro.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.elratec.renretro.model.user.Level;
import com.google.gson.annotations.SerializedName;

public class UserFriend implements Parcelable {

    @SerializedName("voiceId")
    private String voiceId;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("id")
    private String id;
    @SerializedName("createdAt")
    private String createdAt;
    @SerializedName("updatedAt")
    private String updatedAt;
    @SerializedName("isOnline")
    private boolean isOnline;
    @SerializedName("videoCallEnabled")
    private boolean videoCallEnabled;
    @SerializedName("isPremium")
    private boolean isPremium;
    @SerializedName("avatar")
    private Avatar avatar;
    /**
     * Starts as a fixed placeholder text, which the convenience constructors keep. The parcel
     * constructor replaces it with whatever was written, null included.
     */
    @SerializedName("biography")
    private String biography = "bio gelmedi!";
    @SerializedName("level")
    private Level level;

    /**
     * Reads in the order writeToParcel writes: five strings, then biography, then two flag bytes
     * where any non-zero value means true, then the avatar. readParcelable returns null for the
     * avatar if null was written.
     */
    protected UserFriend(Parcel in) {
        voiceId = in.readString();
        nickname = in.readString();
        id = in.readString();
        createdAt = in.readString();
        updatedAt = in.readString();
        biography = in.readString();
        isOnline = in.readByte() != 0;
        videoCallEnabled = in.readByte() != 0;
        avatar = in.readParcelable(Avatar.class.getClassLoader());
    }

    public UserFriend(String voiceId, String id) {
        this.voiceId = voiceId;
        this.id = id;
    }

    /**
     * Marks the friend online and wraps the level string in a Level whose other five arguments are
     * zero. id, voiceId and both timestamps stay null.
     */
    public UserFriend(String nickname, String level, String avatarArgs, boolean isPremium) {
        this.nickname = nickname;
        this.isOnline = true;
        this.level = new Level(level, 0, 0, 0, 0, 0);
        this.avatar = new Avatar(avatarArgs);
        this.isPremium = isPremium;
    }

    /**
     * Matches the four-argument constructor but also sets id, so getId returns a value for entries
     * built this way.
     */
    public UserFriend(String friendID, String nickname, String level, String avatarArgs, boolean isPremium) {
        this.id = friendID;
        this.nickname = nickname;
        this.isOnline = true;
        this.level = new Level(level, 0, 0, 0, 0, 0);
        this.avatar = new Avatar(avatarArgs);
        this.isPremium = isPremium;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each write must keep its position relative to the parcel constructor's reads. Adding a
        // field means adding it to both at the same point.
        dest.writeString(voiceId);
        dest.writeString(nickname);
        dest.writeString(id);
        dest.writeString(createdAt);
        dest.writeString(updatedAt);
        dest.writeString(biography);
        dest.writeByte((byte) (isOnline ? 1 : 0));
        dest.writeByte((byte) (videoCallEnabled ? 1 : 0));
        dest.writeParcelable(avatar, flags);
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

    /**
     * Leaves out biography, videoCallEnabled and isPremium. level and avatar print through their
     * own toString.
     */
    @Override
    public String toString() {
        return "UserFriend{"
                + "voiceId='"
                + voiceId
                + '\''
                + ", nickname='"
                + nickname
                + '\''
                + ", id='"
                + id
                + '\''
                + ", createdAt='"
                + createdAt
                + '\''
                + ", updatedAt='"
                + updatedAt
                + '\''
                + ", isOnline="
                + isOnline
                + ", level="
                + level
                + ", avatar="
                + avatar
                + '}';
    }

    public Level getLevel() {
        return level;
    }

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

    public boolean isVideoCallEnabled() {
        return videoCallEnabled;
    }

    public boolean isPremium() {
        return isPremium;
    }

    public Avatar getAvatar() {
        return avatar;
    }

    public String getBiography() {
        return biography;
    }
}
