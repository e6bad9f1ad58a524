/*
 * Models an account that arrives as JSON, either through the Gson field annotations or through the
 * org.json constructor, can be assembled in code through the nested Builder, and is passed between
 * Android components as a Parcelable. The Parcel constructor reads fields in the same sequence
 * that writeToParcel writes them. Each nested object and the friends list is preceded by a
 * one-byte presence flag. Ordering and hashing both use objectId alone, so objectId must be set
 * before a User is compared or placed in a hashed collection. The nested Limit class carries
 * per-feature quota counters.
 */
package com.lorlalor.renretro.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorlalor.renretro.model.user.Level;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class User implements Comparable, Parcelable
{
    /**
     * The server identifier; compareTo, hashCode and bidUniqueID all dereference it.
     */
    @Expose
    @SerializedName("_id")
    public String objectId;
    @Expose
    @SerializedName("username")
    public String username;
    @Expose
    @SerializedName("nickname")
    public String nickname;
    @SerializedName("biography")
    public String biography;
    @Expose
    @SerializedName("email")
    public String email;
    @Expose
    @SerializedName("language")
    public String language;
    @Expose
    @SerializedName("deviceLanguage")
    public String languageDevice;
    @Expose
    @SerializedName("channelDescription")
    public String channelDescription;
    @Expose
    @SerializedName("platform")
    public String platform;
    @Expose
    @SerializedName("appVersion")
    public String appVersion;
    @Expose
    @SerializedName("voicePassword")
    public String voipPassword;
    @Expose
    @SerializedName("isPremium")
    public boolean isPremium;
    /**
     * No Gson annotations are on this field, so it is filled through setToken or the parcel rather
     * than from the server JSON.
     */
    public String token;

    @Expose
    @SerializedName("isBanned")
    public boolean isBanned;
    @Expose
    @SerializedName("isOnlineInBackground")
    public boolean isOnlineInBackground;
    @Expose
    @SerializedName("isOnline")
    public boolean isOnline;

    @Expose
    @SerializedName("isWaitingForCall")
    public boolean isWaitingForCall;

    @Expose
    @SerializedName("voiceId")
    public int voipID;

    @Expose
    @SerializedName("score")
    public double score;

    @Expose
    @SerializedName("channel")
    public Channel channel;
    @Expose
    @SerializedName("userStat")
    public UserStat userStat;
    @Expose
    @SerializedName("ban")
    public Ban ban;

    @Expose
    @SerializedName("avatar")
    public Avatar avatar;

    @Expose
    @SerializedName("level")
    public Level level;

    /**
     * Starts as an empty list rather than null, so the parcel reader can append into it with
     * readList and getUserFriends does not return null for instances built in code.
     */
    @Expose
    @SerializedName("friends")
    private List<LightUserFriend> userFriends = new ArrayList<>();

    @Expose
    @SerializedName("voiceUsername")
    public String voiceUsername;

    /**
     * Replaced only through setLimits, which ignores null, or through Builder.limits, which does
     * not.
     */
    @Expose
    @SerializedName("limits")
    private Limit limits;

    public String getVoiceUsername() {
        return voiceUsername;
    }

    public void setVoiceUsername(String voiceUsername) {
        this.voiceUsername = voiceUsername;
    }

    public String getNotificationId() {
        return notificationId;
    }

    public void setNotificationId(String notificationId) {
        this.notificationId = notificationId;
    }

    /**
     * Declared after its accessors but serialized like the other exposed fields under the
     * "notificationId" key.
     */
    @Expose
    @SerializedName("notificationId")
    private String notificationId;

    @SerializedName("lastVideoAwardFriendRequest")
    public long lastVideoAwardFriendRequest;

    @SerializedName("lastVideoAwardDoubleCall")
    public long lastVideoAwardDoubleCall;

    /**
     * Used by Builder.build and Builder.get as the blank starting instance; every reference field
     * stays null except userFriends.
     */
    public User() {isWaitingForCall = false;}

    /**
     * Reads must follow writeToParcel's order exactly, because a Parcel has no field names and one
     * misplaced read shifts every later value.
     */
    protected User(Parcel in) {
        isWaitingForCall = false;
        objectId = in.readString();
        username = in.readString();
        nickname = in.readString();
        biography = in.readString();
        email = in.readString();
        language = in.readString();
        languageDevice = in.readString();
        channelDescription = in.readString();
        platform = in.readString();
        appVersion = in.readString();
        voipPassword = in.readString();
        token = in.readString();
        // Each boolean is taken as nonzero-means-true, so any stored value other than 0 reads as
        // true.
        isBanned = in.readByte() != 0;
        isOnlineInBackground = in.readByte() != 0;
        isOnline = in.readByte() != 0;
        isWaitingForCall = in.readByte() != 0;
        voipID = in.readInt();
        lastVideoAwardFriendRequest = in.readLong();
        lastVideoAwardDoubleCall = in.readLong();
        score = in.readDouble();
        voiceUsername = in.readString();
        // Each optional object is preceded by a flag; only a flag of exactly 1 makes the next
        // value get read as that object, otherwise the field is left null and nothing more is
        // consumed for it.
        if (in.readByte() == 1)
            channel = in.readParcelable(Channel.class.getClassLoader());
        if (in.readByte() == 1)
            userStat = in.readParcelable(UserStat.class.getClassLoader());
        if (in.readByte() == 1)
            ban = in.readParcelable(Ban.class.getClassLoader());
        if (in.readByte() == 1)
            avatar = in.readParcelable(Avatar.class.getClassLoader());
        if (in.readByte() == 1)
            level = in.readParcelable(Level.class.getClassLoader());
        // readList appends into the list created by the field initializer; when the flag is not 1
        // the friends list stays empty rather than null.
        if (in.readByte() == 1) {
            in.readList(userFriends, LightUserFriend.class.getClassLoader());
        }
    }


    /**
     * The password argument is not stored; the raw username is kept as email, and both language
     * fields default to "tr".
     */
    public User(String username, String password) {
        isWaitingForCall = false;
        this.username = username;
        this.email = username;
        this.isBanned = false;
        this.language = "tr";
        this.languageDevice = "tr";
        this.isOnlineInBackground = false;
        this.isWaitingForCall = false;
        this.username = username.trim().replace("@","").replace(".com","");
    }

    /**
     * Fills only scalar fields; channel, userStat, ban, avatar, level and limits stay null, and
     * email, score and isPremium keep their defaults.
     */
    public User(JSONObject userJSON) {
        isWaitingForCall = false;
        // org.json's opt* getters do not throw on a missing key: strings default to "", booleans
        // to false and numbers to 0, so absent keys never leave these fields null.
        username = userJSON.optString("username");
        language = userJSON.optString("language");
        languageDevice = userJSON.optString("deviceLanguage");
        nickname = userJSON.optString("nickname");
        biography = userJSON.optString("biography");
        isOnline = userJSON.optBoolean("isOnline");
        isOnlineInBackground = userJSON.optBoolean("isOnlineInBackground");
        isBanned = userJSON.optBoolean("isBanned");
        isWaitingForCall = userJSON.optBoolean("isWaitingForCall");
        voipID = userJSON.optInt("voiceId");
        lastVideoAwardDoubleCall = userJSON.optLong("lastVideoAwardDoubleCall");
        lastVideoAwardFriendRequest = userJSON.optLong("lastVideoAwardFriendRequest");
        voipPassword = userJSON.optString("voicePassword");
        platform = userJSON.optString("platform");
        appVersion = userJSON.optString("appVersion");
        objectId = userJSON.optString("_id");
        voiceUsername = userJSON.optString("voiceUsername");
    }

    public Limit getLimits() {
        return limits;
    }

    /**
     * A null argument is ignored, so previously set limits survive a response that omits them.
     */
    public void setLimits(Limit limits) {
        if(limits == null)
            return;
        this.limits = limits;
    }

    public boolean isPremium() {
        return isPremium;
    }

    public void setPremium(boolean premium) {
        isPremium = premium;
    }

    @Override
    public String toString() {
        // The VoIP password is printed as "***" when present and as null when absent, so log
        // output never contains it.
        return "User{" +
                "objectId='" + objectId + '\'' +
                ", username='" + username + '\'' +
                ", email='" + email + '\'' +
                ", voiceUsername='" + voiceUsername + '\'' +
                ", voipID=" + voipID +
                ", voipPassword='" + (voipPassword == null ? null : "***") + '\'' +
                '}';
    }

    /**
     * Orders users by the string order of objectId; a null argument or an object that is not a
     * User is rejected with an exception instead of returning a value.
     */
    @Override
    public int compareTo(Object o) {
        if(o == null)
            throw new NullPointerException();
        if(User.class.isAssignableFrom(o.getClass()))
        {
            User other = (User) o;
            return this.objectId.compareTo(other.objectId);
        }
        else
            throw new ClassCastException();
    }

    /**
     * Derived from objectId alone, matching the key that compareTo uses.
     */
    @Override
    public int hashCode() {
        return this.objectId.hashCode();
    }

    public String getObjectId() {
        return objectId;
    }

    public String getUsername() {
        return username;
    }

    public boolean isBanned() {
        return isBanned;
    }

    public String getEmail() {
        return email;
    }

    public boolean isOnlineInBackground() {
        return isOnlineInBackground;
    }

    public String getLanguage() {
        return language;
    }

    public String getLanguageDevice() {
        return languageDevice;
    }

    public Channel getChannel() {
        return channel;
    }

    public boolean isOnline() {
        return isOnline;
    }

    public boolean isWaitingForCall() {
        return isWaitingForCall;
    }

    public UserStat getUserStat() {
        return userStat;
    }

    public String getChannelDescription() {
        return channelDescription;
    }

    public double getScore() {
        return score;
    }

    public String getPlatform() {
        return platform;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getVoipPassword() {
        return voipPassword;
    }

    public String getNickname() {return nickname;}
    public String getBiography() {return biography;}

    /**
     * Builds a digit-only string as long as objectId by replacing each character with its char
     * code modulo 10. For example, "a1" gives 'a' (97) → 7 and '1' (49) → 9, producing "79".
     */
    public String bidUniqueID() {
        String longID = objectId;
        String id = "";
        for (int i = 0; i < longID.length(); i++) {
            id = id+String.valueOf(longID.charAt(i) % 10);
        }
        return id;
    }

    public long getLastVideoAwardDoubleCall() {
        return lastVideoAwardDoubleCall;
    }

    public long getLastVideoAwardFriendRequest() {
        return lastVideoAwardFriendRequest;
    }

    public int getVoipID() {
        return voipID;
    }

    public void setToken(String token){
        this.token = token;
    }

    public String getToken(){
        return token;
    }

    public Ban getBan(){
        return ban;
    }

    /**
     * Creational Pattern
     */
    public static final class Builder {

        /**
         * The working instance that every setter mutates in place; get() copies it out into a
         * separate User.
         */
        public User user;

        public Builder(User user) {
            this.user = user;
        }

        /**
         * Starts from a blank User, so any field left unset keeps the no-arg constructor's
         * defaults.
         */
        public static Builder build() {
            return new Builder(new User());
        }

        public Builder objectID(String objectId) {
            user.objectId = objectId;
            return this;
        }

        public Builder username(String username) {
            user.username = username;
            return this;
        }

        public Builder nickname(String nickname) {
            user.nickname = nickname;
            return this;
        }
        public Builder biography(String biography) {
            user.biography = biography;
            return this;
        }

        public Builder voiceUsername(String voiceUsername) {
            user.voiceUsername = voiceUsername;
            return this;
        }
        public Builder ban(Ban ban) {
            return this;
        }

        public Builder isBanned(boolean isBanned) {
            user.isBanned = isBanned;
            return this;
        }

        public Builder email(String email) {
            user.email = email;
            return this;
        }

        public Builder isOnlineInBackground(boolean isOnlineInBackground) {
            user.isOnlineInBackground = isOnlineInBackground;
            return this;
        }

        public Builder language(String language) {
            user.language = language;
            return this;
        }

        public Builder deviceLanguage(String deviceLanguage) {
            user.languageDevice = deviceLanguage;
            return this;
        }

        /**
         * Guards against a Builder constructed with a null User; the other setters have no such
         * check.
         */
        public Builder notificationId(String notificationId) {
            if(user == null)
                return this;
            user.notificationId = notificationId;
            return this;
        }

        public Builder channel(Channel channel) {
            user.channel = channel;
            return this;
        }

        public Builder isOnline(boolean isOnline) {
            user.isOnline = isOnline;
            return this;
        }

        public Builder userStat(UserStat userStat) {
            user.userStat = userStat;
            return this;
        }

        public Builder channelDescription(String channelDescription) {
            user.channelDescription = channelDescription;
            return this;
        }

        public Builder score(double score) {
            user.score = score;
            return this;
        }

        public Builder platform(String platform) {
            user.platform = platform;
            return this;
        }

        public Builder appVersion(String appVersion) {
            user.appVersion = appVersion;
            return this;
        }

        public Builder voipID(int voipID) {
            user.voipID = voipID;
            return this;
        }

        public Builder lastDoubleTime(long lastDoubleTime) {
            user.lastVideoAwardDoubleCall = lastDoubleTime;
            return this;
        }

        public Builder lastFriendAdd(long lastFriendAdd) {
            user.lastVideoAwardFriendRequest = lastFriendAdd;
            return this;
        }

        public Builder voipPassword(String voipPassword) {
            user.voipPassword = voipPassword;
            return this;
        }

        /**
         * Copies only the identifier into the existing avatar object, so user.avatar must already
         * be non-null.
         */
        public Builder updateAvatar(Avatar avatar) {
            user.avatar.set_id(avatar.get_id());
            return this;
        }

        public Builder premium(boolean isItPremium) {
            user.isPremium = isItPremium;
            return this;
        }

        public Builder isWaitingForCall(boolean isWaitingForCall) {
            user.isWaitingForCall = isWaitingForCall;
            return this;
        }


        /**
         * Copies each field into a fresh User, so later Builder calls do not change an instance
         * already returned. Nested objects such as channel, ban, avatar, level and limits are
         * shared by reference, and the friends list is not copied, so the result has an empty
         * list. A new field must be added here to survive get().
         */
        public User get() {
            User newUser = new User();
            newUser.objectId = this.user.objectId;
            newUser.username = this.user.username;
            newUser.nickname = this.user.nickname;
            newUser.biography = this.user.biography;
            newUser.isBanned = this.user.isBanned;
            newUser.email = this.user.email;
            newUser.isOnlineInBackground = this.user.isOnlineInBackground;
            newUser.language = this.user.language;
            newUser.languageDevice = this.user.languageDevice;
            newUser.channel = this.user.channel;
            newUser.isOnline = this.user.isOnline;
            newUser.isWaitingForCall = this.user.isWaitingForCall;
            newUser.userStat = this.user.userStat;
            newUser.channelDescription = this.user.channelDescription;
            newUser.score = this.user.score;
            newUser.platform = this.user.platform;
            newUser.appVersion = this.user.appVersion;
            newUser.voipID = this.user.voipID;
            newUser.lastVideoAwardFriendRequest = this.user.lastVideoAwardFriendRequest;
            newUser.lastVideoAwardDoubleCall = this.user.lastVideoAwardDoubleCall;
            newUser.voipPassword = this.user.voipPassword;
            newUser.token = this.user.token;
            newUser.ban = this.user.ban;
            newUser.isPremium = this.user.isPremium;
            newUser.limits = this.user.limits;
            newUser.notificationId = this.user.notificationId;
            newUser.voiceUsername = this.user.voiceUsername;
            newUser.avatar = this.user.avatar;
            newUser.level = this.user.level;
            return newUser;
        }

        public Builder limits(Limit limit) {
            this.user.limits = limit;
            return this;
        }
    }

    public Avatar getAvatar() {
        return avatar;
    }

    public Level getLevel() {
        return level;
    }

    /**
     * Required by the Parcelable contract; the framework uses it to rebuild users and arrays of
     * users from a Parcel.
     */
    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel in) {
            return new User(in);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes in the fixed order that User(Parcel) reads. Any field added here must be read at the
     * same position there.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(objectId);
        parcel.writeString(username);
        parcel.writeString(nickname);
        parcel.writeString(biography);
        parcel.writeString(email);
        parcel.writeString(language);
        parcel.writeString(languageDevice);
        parcel.writeString(channelDescription);
        parcel.writeString(platform);
        parcel.writeString(appVersion);
        parcel.writeString(voipPassword);
        parcel.writeString(token);
        parcel.writeInt(boolToInt(isBanned));
        parcel.writeInt(boolToInt(isOnlineInBackground));
        parcel.writeInt(boolToInt(isOnline));
        parcel.writeInt(boolToInt(isWaitingForCall));
        parcel.writeInt(voipID);
        parcel.writeLong(lastVideoAwardFriendRequest);
        parcel.writeLong(lastVideoAwardDoubleCall);
        parcel.writeDouble(score);
        parcel.writeString(voiceUsername);

        // Each optional object is written as a 1 flag plus the object, or as a single 0 when null,
        // which is what lets the reader skip absent objects.
        if (this.channel != null) {
            parcel.writeByte((byte) 1);
            parcel.writeParcelable(this.channel, i);
        } else {
            parcel.writeByte((byte) 0);
        }
        if (this.userStat != null) {
            parcel.writeByte((byte) 1);
            parcel.writeParcelable(this.userStat, i);
        } else {
            parcel.writeByte((byte) 0);
        }
        if (this.ban != null) {
            parcel.writeByte((byte) 1);
            parcel.writeParcelable(this.ban, i);
        } else {
            parcel.writeByte((byte) 0);
        }
        if (this.avatar != null) {
            parcel.writeByte((byte) 1);
            parcel.writeParcelable(this.avatar, i);
        } else {
            parcel.writeByte((byte) 0);
        }
        // level is not parcelled; mark it as absent
        parcel.writeByte((byte) 0);
        // Always takes the non-null branch for instances that keep the initialized list, so the
        // list is written even when it is empty.
        if (this.userFriends != null) {
            parcel.writeByte((byte) 1);
            parcel.writeList(this.userFriends);
        } else {
            parcel.writeByte((byte) 0);
        }
    }

    public List<LightUserFriend> getUserFriends() {
        return userFriends;
    }

    /**
     * Maps true to 1 and false to 0 for the boolean fields written above.
     */
    public int boolToInt(boolean b) {return b?1:0;}

    /**
     * Quota counters attached to a user: available* come from the "available..." JSON keys, and
     * limit* have no annotations, so Gson maps them by field name.
     */
    public static class Limit {

        @SerializedName("availableDoubleCall")
        public int availableDoubleCall;
        @SerializedName("availableFriendRequest")
        public int availableFriendRequest;

        public int limitDoubleCall;
        public int limitFriendRequest;
    }

}
