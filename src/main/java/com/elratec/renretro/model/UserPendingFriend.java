/*
 * Describes a pending friend request between an initiator and a receiver, together with the other
 * user's display data, as read through Gson and passed between Android components as a Parcelable.
 * writeToParcel and the parcel constructor share one field order. The two nullable Boolean flags
 * travel as a three-valued byte, so null survives the round trip.
 */
package com.elratec.renretro.model;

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

    @SerializedName("initiatorVoiceId")
    private String initiatorVoiceId;
    @SerializedName("receiverVoiceId")
    private String receiverVoiceId;

    @SerializedName("nickname")
    private String nickname;
    @SerializedName("biography")
    private String biography;

    @SerializedName("avatar")
    private Avatar avatar;
    /**
     * Boxed so that an absent value stays null; writeToParcel keeps that null distinct from false.
     */
    @SerializedName("isPremium")
    private Boolean isPremium;

    @SerializedName("isOnline")
    private Boolean isOnline;
    @SerializedName("level")
    private Level level;

    /**
     * Sets only nickname. Every other field, including both Boolean flags, stays null until Gson
     * or a parcel fills it.
     */
    public UserPendingFriend(String nickname) {
        this.nickname = nickname;
    }

    /**
     * Reads in the order writeToParcel writes: ten strings, the avatar, the premium and online
     * bytes, then the level.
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
        // Decodes 0 as null, 1 as true and any other value as false. For example, a false written
        // as 2 comes back as false.
        isPremium = tmpIsPremium == 0 ? null : tmpIsPremium == 1;
        byte tmpIsOnline = in.readByte();
        isOnline = tmpIsOnline == 0 ? null : tmpIsOnline == 1;
        level = in.readParcelable(Level.class.getClassLoader());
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

    public String get_id() {
        return _id;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getCreatedAt() {
        return createdAt;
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

    /**
     * May return null, so a caller that unboxes it to boolean must check first.
     */
    public Boolean getPremium() {
        return isPremium;
    }

    public Boolean getOnline() {
        return isOnline;
    }

    public String getInitiator() {
        return initiator;
    }

    public Level getLevel() {
        return level;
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

    public String getBiography() {
        return biography;
    }

    @Override
    public int describeContents() {
        return 0;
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
        // Encodes null as 0, true as 1 and false as 2, which the parcel constructor maps back.
        // false cannot use 0, because 0 already stands for null.
        dest.writeByte((byte) (isPremium == null ? 0 : isPremium ? 1 : 2));
        dest.writeByte((byte) (isOnline == null ? 0 : isOnline ? 1 : 2));
        // Written last, after both flag bytes. Moving it would shift what the parcel constructor
        // reads for the flags.
        dest.writeParcelable(level, flags);
    }
}
