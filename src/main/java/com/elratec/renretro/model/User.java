/*
 * Holds one account's profile as exchanged with a server through Gson, where each @SerializedName
 * gives the JSON key of a field, and lets Android pass it between components as a Parcelable. A
 * User can come from Gson, from an org.json JSONObject, from a parcel, from the two-argument
 * constructor, or from the nested Builder, which fills a wrapped instance and then copies it out.
 * writeToParcel and the parcel constructor share one fixed field order plus flag bytes, so a
 * change to one needs the same change to the other. Ordering, hashing and bidUniqueID all rest on
 * objectId, so it must be set before those calls.
 */
package com.elratec.renretro.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.elratec.renretro.model.user.Level;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class User implements Comparable, Parcelable {

    /**
     * Filled from the "limits" key. setLimits keeps the current value when handed null, and
     * Builder.get shares this reference rather than copying the object.
     */
    @Expose
    @SerializedName("limits")
    private Limit limits;

    @Expose
    @SerializedName("notificationId")
    private String notificationId;

    /**
     * Starts as an empty list, so the parcel constructor can read friends straight into it and
     * getUserFriends does not return null. No code here reassigns it.
     */
    @Expose
    @SerializedName("friends")
    private List<LightUserFriend> userFriends = new ArrayList<>();

    @Expose
    @SerializedName("isPremium")
    public boolean isPremium;

    @Expose
    @SerializedName("_id")
    public String objectId;
    @Expose
    @SerializedName("channelDescription")
    public String channelDescription;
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
    @SerializedName("platform")
    public String platform;
    @Expose
    @SerializedName("appVersion")
    public String appVersion;
    @Expose
    @SerializedName("voicePassword")
    public String voipPassword;
    /**
     * Carries no Gson annotation. It travels through the parcel and Builder.get, and setToken sets
     * it.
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
    public boolean isWaitingForCall = false;
    @Expose
    @SerializedName("voiceId")
    public int voipID;

    @SerializedName("lastVideoAwardFriendRequest")
    public long lastVideoAwardFriendRequest;
    @SerializedName("lastVideoAwardDoubleCall")
    public long lastVideoAwardDoubleCall;
    @Expose
    @SerializedName("score")
    public double score;
    @Expose
    @SerializedName("voiceUsername")
    public String voiceUsername;
    @Expose
    @SerializedName("level")
    public Level level;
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


    /**
     * Leaves every field at its default, objectId included. Builder.build and Builder.get both
     * start from this constructor.
     */
    public User() {

    }

    /**
     * Builds an account from a sign-in name. email keeps the name exactly as given, languages
     * default to "tr", and objectId stays null, so compareTo and hashCode throw until it is set.
     */
    public User(String username, String password) {
        this.username = username;
        this.email = username;
        this.isBanned = false;
        this.language = "tr";
        this.languageDevice = "tr";
        this.isOnlineInBackground = false;
        this.isWaitingForCall = false;
        this.username = username.trim().replace("@", "").replace(".com", "");
    }

    @Override
    public String toString() {
        // Prints only identity and voice fields. voipPassword shows as "***" when set and as null
        // when absent, and token is never printed.
        return "User{"
                + "objectId='"
                + objectId
                + '\''
                + ", username='"
                + username
                + '\''
                + ", email='"
                + email
                + '\''
                + ", voiceUsername='"
                + voiceUsername
                + '\''
                + ", voipID="
                + voipID
                + ", voipPassword='"
                + (voipPassword == null ? null : "***")
                + '\''
                + '}';
    }

    /**
     * Orders users by the string order of objectId. A non-User argument raises ClassCastException,
     * and a null argument fails at getClass. A null objectId on either side fails inside
     * String.compareTo.
     */
    @Override
    public int compareTo(Object o) {
        Class<?> otherClass = o.getClass();

        if ( User.class.isAssignableFrom(otherClass)) {
            return objectId.compareTo(((User) o).objectId);
        }
        else {
            throw new ClassCastException();
        }
    }

    /**
     * Hashes objectId alone, so it throws while objectId is null.
     */
    @Override
    public int hashCode() {
        return objectId.hashCode();
    }

    /**
     * Builds a digit string as long as objectId by taking each character's code modulo 10. For
     * example, "a1" gives 97 % 10 = 7 and 49 % 10 = 9, so the result is "79". An empty id gives an
     * empty result, and a null id throws.
     */
    public String bidUniqueID() {
        String data = this.objectId;
        String digits = "";
        for (int i = 0 ; i < data.length(); i++) {
            char c = data.charAt(i);
            int ascii = c;
            int digit = ascii % 10;
            digits = digits + String.valueOf(digit);
        }
        return digits;
    }

    /**
     * Rebuilds a User from parcel data in the order writeToParcel uses: twelve strings, then the
     * flags and numbers, then voiceUsername, then one flag byte before each optional nested
     * object. A nested object is read only when its flag is 1; otherwise the field keeps its
     * default.
     */
    protected User(Parcel in) {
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
        isBanned = in.readByte() != 0;
        isOnlineInBackground = in.readByte() != 0;
        isOnline = in.readByte() != 0;

        isWaitingForCall = in.readByte() != 0;
        voipID = in.readInt();
        lastVideoAwardFriendRequest = in.readLong();
        lastVideoAwardDoubleCall = in.readLong();
        score = in.readDouble();
        voiceUsername = in.readString();
        if (in.readByte() == 1) {
            channel = in.readParcelable(Channel.class.getClassLoader());
        }
        if (in.readByte() == 1) {
            userStat = in.readParcelable(UserStat.class.getClassLoader());
        }
        if (in.readByte() == 1) {
            ban = in.readParcelable(Ban.class.getClassLoader());
        }
        if (in.readByte() == 1) {
            avatar = in.readParcelable(Avatar.class.getClassLoader());
        }
        if (in.readByte() == 1) {
            level = in.readParcelable(Level.class.getClassLoader());
        }
        // Friends are appended to the list created by the field initializer, which already exists
        // when this constructor body runs.
        if (in.readByte() == 1) {
            in.readList(userFriends, LightUserFriend.class.getClassLoader());
        }
    }

    /**
     * Fills only the keys listed below, so email, score, premium status, limits and every nested
     * object keep their defaults. A missing key yields org.json's opt fallback, which for strings,
     * booleans and numbers is a value and not null.
     */
    public User(JSONObject object) {
        this.username = object.optString("username");
        this.language = object.optString("language");
        this.languageDevice = object.optString("deviceLanguage");
        this.nickname = object.optString("nickname");
        this.biography = object.optString("biography");
        this.isOnline = object.optBoolean("isOnline");
        this.isOnlineInBackground = object.optBoolean("isOnlineInBackground");
        this.isBanned = object.optBoolean("isBanned");
        this.isWaitingForCall = object.optBoolean("isWaitingForCall");
        this.voipID = object.optInt("voiceId");
        this.lastVideoAwardDoubleCall = object.optLong("lastVideoAwardDoubleCall");
        this.lastVideoAwardFriendRequest = object.optLong("lastVideoAwardFriendRequest");
        this.voipPassword = object.optString("voicePassword");
        this.platform = object.optString("platform");
        this.appVersion = object.optString("appVersion");
        this.objectId = object.optString("_id");
        this.voiceUsername = object.optString("voiceUsername");
    }

    /**
     * Android looks up this static CREATOR field to turn parcel data back into User objects and
     * arrays of them.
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

    /**
     * Maps true to 1 and false to 0 for the flag values written in writeToParcel.
     */
    public int boolToInt(boolean value) {
        return value ? 1 : 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Strings and primitives go first, then a flag byte for each nested object, 1 followed by
     * the object when it is non-null, 0 when it is null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each write here pairs with the read at the same position in the parcel constructor.
        // Inserting a field in only one of the two shifts every later value.
        dest.writeString(objectId);
        dest.writeString(username);
        dest.writeString(nickname);
        dest.writeString(biography);
        dest.writeString(email);
        dest.writeString(language);
        dest.writeString(languageDevice);
        dest.writeString(channelDescription);
        dest.writeString(platform);
        dest.writeString(appVersion);
        dest.writeString(voipPassword);
        dest.writeString(token);
        dest.writeInt(boolToInt(isBanned));
        dest.writeInt(boolToInt(isOnlineInBackground));
        dest.writeInt(boolToInt(isOnline));
        dest.writeInt(boolToInt(isWaitingForCall));
        dest.writeInt(voipID);
        dest.writeLong(lastVideoAwardFriendRequest);
        dest.writeLong(lastVideoAwardDoubleCall);
        dest.writeDouble(score);
        dest.writeString(voiceUsername);
        if (channel != null) {
            dest.writeByte((byte) (1));
            dest.writeParcelable(this.channel, flags);
        } else {
            dest.writeByte((byte) (0));
        }
        if (userStat != null) {
            dest.writeByte((byte) (1));
            dest.writeParcelable(this.userStat, flags);
        } else {
            dest.writeByte((byte) (0));
        }
        if (ban != null) {
            dest.writeByte((byte) (1));
            dest.writeParcelable(this.ban, flags);
        } else {
            dest.writeByte((byte) (0));
        }
        if (avatar != null) {
            dest.writeByte((byte) (1));
            dest.writeParcelable(this.avatar, flags);
        } else {
            dest.writeByte((byte) (0));
        }
        // Level is not Parcelable, so it is marked absent.
        dest.writeByte((byte) (0));

        // Because of the initializer, userFriends is normally non-null here, so this branch writes
        // 1 and then the list, even when the list is empty.
        if (userFriends != null) {
            dest.writeByte((byte) (1));
            dest.writeList(this.userFriends);
        } else {
            dest.writeByte((byte) (0));
        }
    }

    /*Builder pattern*/
    public static final class Builder {
        /**
         * The instance being filled. Each setter writes straight into it and returns the builder
         * so calls can be chained.
         */
        public User user;

        /**
         * Wraps an existing User, so the setters change that caller's object in place until get
         * makes a separate copy.
         */
        public Builder(User u) {
            this.user = u;
        }

        /**
         * Starts from a User made by the no-argument constructor, with every field at its default.
         */
        public static Builder build() {
            return new Builder(new User());
        }

        public Builder objectID(String id) {
            this.user.objectId = id;
            return this;
        }

        public Builder username(String username) {
            this.user.username = username;
            return this;
        }

        public Builder nickname(String nickname) {
            this.user.nickname = nickname;
            return this;
        }

        public Builder biography(String biography) {
            this.user.biography = biography;
            return this;
        }

        public Builder voiceUsername(String username) {
            this.user.voiceUsername = username;
            return this;
        }

        public Builder isBanned(boolean isBanned) {
            this.user.isBanned = isBanned;
            return this;
        }

        public Builder email(String email) {
            this.user.email = email;
            return this;
        }

        public Builder isOnlineInBackground(boolean isOnlineInBackground) {
            this.user.isOnlineInBackground = isOnlineInBackground;
            return this;
        }

        public Builder language(String language) {
            this.user.language = language;
            return this;
        }

        public Builder deviceLanguage(String deviceLanguage) {
            this.user.languageDevice = deviceLanguage;
            return this;
        }

        public Builder notificationId(String notificationId) {
            // Unlike the other setters, this one tolerates a null wrapped user and then does
            // nothing.
            if (this.user == null) {
                return this;
            }

            this.user.notificationId = notificationId;
            return this;
        }

        public Builder channel(Channel channel) {
            this.user.channel = channel;
            return this;
        }

        public Builder isOnline(boolean isOnline) {
            this.user.isOnline = isOnline;
            return this;
        }

        public Builder userStat(UserStat userStat) {
            this.user.userStat = userStat;
            return this;
        }

        public Builder channelDescription(String channelDescription) {
            this.user.channelDescription = channelDescription;
            return this;
        }

        public Builder score(double score) {
            this.user.score = score;
            return this;
        }

        public Builder platform(String platform) {
            this.user.platform = platform;
            return this;
        }

        public Builder appVersion(String appVersion) {
            this.user.appVersion = appVersion;
            return this;
        }

        public Builder voipID(int voipID) {
            this.user.voipID = voipID;
            return this;
        }

        public Builder lastDoubleTime(long lastDoubleTime) {
            this.user.lastVideoAwardDoubleCall = lastDoubleTime;
            return this;
        }

        public Builder lastFriendAdd(long lastFriendAdd) {
            this.user.lastVideoAwardFriendRequest = lastFriendAdd;
            return this;
        }

        public Builder voipPassword(String voipPassword) {
            this.user.voipPassword = voipPassword;
            return this;
        }

        public Builder ban(Ban ban) {
            return this;
        }

        public Builder limits(Limit limits) {
            this.user.limits = limits;
            return this;
        }

        public Builder updateAvatar(Avatar avatar) {
            // Copies only the id of the given avatar into the user's existing avatar. Both that
            // avatar and the argument must be non-null, or this line throws.
            this.user.avatar.set_id(avatar.get_id());
            return this;
        }

        public Builder premium(boolean premium) {
            this.user.isPremium = premium;
            return this;
        }

        public Builder isWaitingForCall(boolean isWaitingForCall) {
            this.user.isWaitingForCall = isWaitingForCall;
            return this;
        }

        /**
         * Returns a new User filled field by field, so later builder calls leave its strings and
         * primitives alone. channel, userStat, ban, limits, avatar and level are shared
         * references. userFriends is not copied, so the new user starts with an empty list.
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


    }

    public Limit getLimits() {
        return limits;
    }

    /**
     * A null argument is ignored, and the previous limits stay in place.
     */
    public void setLimits(Limit limits) {
        if (limits == null) {
            return;
        }

        this.limits = limits;
    }

    /**
     * Only the two available counters carry explicit JSON keys. The two limit fields have no
     * annotation at all.
     */
    public static class Limit {
        @SerializedName("availableFriendRequest")
        public int availableFriendRequest;
        @SerializedName("availableDoubleCall")
        public int availableDoubleCall;
        public int limitFriendRequest;
        public int limitDoubleCall;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getNotificationId() {
        return notificationId;
    }

    public void setNotificationId(String notificationId) {
        this.notificationId = notificationId;
    }

    public String getObjectId() {
        return objectId;
    }

    public String getUsername() {
        return username;
    }

    public String getBiography() {
        return biography;
    }

    public boolean isPremium() {
        return isPremium;
    }

    public void setPremium(boolean premium) {
        isPremium = premium;
    }

    public String getChannelDescription() {
        return channelDescription;
    }

    public Level getLevel() {
        return level;
    }

    public double getScore() {
        return score;
    }

    public String getPlatform() {
        return platform;
    }

    public Ban getBan() {
        return ban;
    }

    public UserStat getUserStat() {
        return userStat;
    }

    public Channel getChannel() {
        return channel;
    }

    public boolean isOnline() {
        return isOnline;
    }


    public String getNickname() {
        return nickname;
    }

    public int getVoipID() {
        return voipID;
    }

    public boolean isWaitingForCall() {
        return isWaitingForCall;
    }

    public String getVoipPassword() {
        return voipPassword;
    }

    public String getLanguage() {
        return language;
    }

    public String getLanguageDevice() {
        return languageDevice;
    }

    public String getEmail() {
        return email;
    }

    public boolean isBanned() {
        return isBanned;
    }

    public boolean isOnlineInBackground() {
        return isOnlineInBackground;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public long getLastVideoAwardFriendRequest() {
        return lastVideoAwardFriendRequest;
    }

    public long getLastVideoAwardDoubleCall() {
        return lastVideoAwardDoubleCall;
    }

    public String getVoiceUsername() {
        return voiceUsername;
    }

    public void setVoiceUsername(String voiceUsername) {
        this.voiceUsername = voiceUsername;
    }

    /**
     * Returns the live list, not a copy, so a caller's changes show up in this user and in a later
     * writeToParcel.
     */
    public List<LightUserFriend> getUserFriends() {
        return userFriends;
    }

    public Avatar getAvatar() {
        return avatar;
    }

}
