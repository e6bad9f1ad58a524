/*
 * Represents a friend request. Gson fills it from its annotated keys, and it can be moved between
 * components as a Parcelable. writeToParcel and the Parcel constructor handle fields in the same
 * order. The two nullable Booleans use a three-value byte code so that a missing value survives
 * the round trip as null. The level is always written as absent, so a parcel-rebuilt instance has
 * a null level whatever it held before.
 */
package com.lorlalor.renretro.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UserPendingFriend implements Parcelable {

    @SerializedName("_id")
    private String _id;

    @SerializedName("updatedAt")
    private String updatedAt;

    @SerializedName("createdAt")
    private String createdAt;

    @SerializedName("initiator")
    private String initiator;

    @SerializedName("receiver")
    private String receiver;

    @SerializedName("call")
    private String call;

    @SerializedName("nickname")
    private String nickname;

    @SerializedName("biography")
    private String biography;

    @SerializedName("initiatorVoiceId")
    private String initiatorVoiceId;

    @SerializedName("receiverVoiceId")
    private String receiverVoiceId;

    @SerializedName("avatar")
    private Avatar avatar;

    /**
     * The Boolean wrapper type, not the primitive, keeps "not sent by the server" (null) apart
     * from false; the parcel code keeps that difference.
     */
    @SerializedName("isPremium")
    private Boolean isPremium;

    @SerializedName("isOnline")
    private Boolean isOnline;

    @SerializedName("level")
    private Level level;

    /**
     * Sets only the nickname; every other field is null until Gson or the parcel fills it.
     */
    public UserPendingFriend(String nickname) {
        this.nickname = nickname;
    }

    /**
     * Must consume values in exactly writeToParcel's order, since the Parcel carries no field
     * names.
     */
    protected UserPendingFriend(Parcel in) {
        _id = in.readString();
        updatedAt = in.readString();
        createdAt = in.readString();
        initiator = in.readString();
        receiver = in.readString();
        call = in.readString();
        nickname = in.readString();
        biography = in.readString();
        initiatorVoiceId = in.readString();
        receiverVoiceId = in.readString();
        avatar = in.readParcelable(Avatar.class.getClassLoader());
        byte tmpIsPremium = in.readByte();
        // Decodes the three-value flag: 0 gives null, 1 gives true, and any other byte gives
        // false, so the writer's 2 reads back as false.
        isPremium = tmpIsPremium == 0 ? null : tmpIsPremium == 1;
        byte tmpIsOnline = in.readByte();
        isOnline = tmpIsOnline == 0 ? null : tmpIsOnline == 1;
        // Always yields null here, because writeToParcel writes a null parcelable in this
        // position.
        level = in.readParcelable(Level.class.getClassLoader());
    }

    public String get_id() {
        return _id;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getInitiator() {
        return initiator;
    }

    public String getReceiver() {
        return receiver;
    }

    public String getCall() {
        return call;
    }

    public String getNickname() {
        return nickname;
    }

    public String getInitiatorVoiceId() {
        return initiatorVoiceId;
    }

    public String getReceiverVoiceId() {
        return receiverVoiceId;
    }

    public Avatar getAvatar() {
        return avatar;
    }

    public Boolean getPremium() {
        return isPremium;
    }

    public Boolean getOnline() {
        return isOnline;
    }

    public Level getLevel() {
        return level;
    }

    public String getBiography() {
        return biography;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(_id);
        dest.writeString(updatedAt);
        dest.writeString(createdAt);
        dest.writeString(initiator);
        dest.writeString(receiver);
        dest.writeString(call);
        dest.writeString(nickname);
        dest.writeString(biography);
        dest.writeString(initiatorVoiceId);
        dest.writeString(receiverVoiceId);
        dest.writeParcelable(avatar, flags);
        // Encodes null as 0, true as 1 and false as 2. Writing false as 0 would come back as null,
        // which is why a separate value is used.
        dest.writeByte((byte) (isPremium == null ? 0 : isPremium ? 1 : 2));
        dest.writeByte((byte) (isOnline == null ? 0 : isOnline ? 1 : 2));
        // Level is not Parcelable, so it is written as absent; the reader gets null.
        dest.writeParcelable(null, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UserPendingFriend> CREATOR = new Creator<UserPendingFriend>() {
        @Override
        public UserPendingFriend createFromParcel(Parcel in) {
            return new UserPendingFriend(in);
        }

        @Override
        public UserPendingFriend[] newArray(int size) {
            return new UserPendingFriend[size];
        }
    };
}
