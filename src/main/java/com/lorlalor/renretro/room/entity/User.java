/*
 * Holds a user's profile, voice credentials, channel, avatar, limits, level and friends as a
 * mutable bean, with public fields, matching accessors and a nested value class for each part. The
 * static toUser copies a subset of a com.elratec.renretro.model.User into a new instance. It
 * builds fresh Avatar, Limit and Level objects from the model's values and attaches a Channel
 * whose values are fixed constants. toString renders every field except paidAvatars and masks the
 * voice password. Channel.getText picks display text by device locale, then by a caller-given
 * language, then by the first translation.
 */
package com.lorlalor.renretro.room.entity;

import com.elratec.renretro.utils.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

public class User {

    /**
     * Integer key kept apart from the string id; toUser never sets it, so converted users keep 0
     * until setUid is called.
     */
    private int uid;

    public String id;

    public String username;

    public String biography;

    public String nickname;

    public String language;

    /**
     * Boxed so it can be null; getScore returns it unchanged, so unboxing a null result into a
     * double throws NullPointerException.
     */
    public Double score;

    public boolean isOnline;

    public boolean isWaitingForCall;

    public boolean isBanned;

    public boolean isPremium;

    public String voiceUsername;

    public int voiceId;

    /**
     * Held in plain form; toString prints only *** in its place.
     */
    public String voicePassword;

    public Channel channel;

    public Avatar avatar;

    public String platform;

    public String appVersion;

    public String notificationId;

    public boolean betaTester;

    public Limit limits;

    public String rank;

    /**
     * toUser always sets a new empty list, so converted users start with no friends.
     */
    public ArrayList<Friend> friends;

    /**
     * Not set by toUser and left out of toString, so it stays null on converted users unless
     * assigned directly.
     */
    public ArrayList<PaidAvatar> paidAvatars;

    public Level level;

    /**
     * The three lastVideoAward values are boxed so they can be null; toUser never sets them.
     */
    public Long lastVideoAwardDoubleCall;

    public Long lastVideoAwardFriendRequest;

    public Long lastVideoAwardGold;

    /**
     * Reads the same field as isBetaTester; both accessor names return betaTester.
     */
    public boolean getBetaTester() {
        return betaTester;
    }

    public void setBetaTester(boolean betaTester) {
        this.betaTester = betaTester;
    }

    public ArrayList<Friend> getFriends() {
        return friends;
    }

    public void setFriends(ArrayList<Friend> friends) {
        this.friends = friends;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public Double getScore() {
        return score;
    }

    /**
     * Primitive overload; the value is boxed into score, so this path can never store null, unlike
     * setScore(Double).
     */
    public void setScore(double score) {
        this.score = score;
    }

    public boolean isOnline() {
        return isOnline;
    }

    public void setOnline(boolean online) {
        isOnline = online;
    }

    public boolean isWaitingForCall() {
        return isWaitingForCall;
    }

    public void setWaitingForCall(boolean waitingForCall) {
        isWaitingForCall = waitingForCall;
    }

    public boolean isBanned() {
        return isBanned;
    }

    public void setBanned(boolean banned) {
        isBanned = banned;
    }

    public boolean isPremium() {
        return isPremium;
    }

    public void setPremium(boolean premium) {
        isPremium = premium;
    }

    public int getVoiceId() {
        return voiceId;
    }

    public void setVoiceId(int voiceId) {
        this.voiceId = voiceId;
    }

    public String getVoicePassword() {
        return voicePassword;
    }

    public void setVoicePassword(String voicePassword) {
        this.voicePassword = voicePassword;
    }

    public Channel getChannel() {
        return channel;
    }

    public void setChannel(Channel channel) {
        this.channel = channel;
    }

    public Avatar getAvatar() {
        return avatar;
    }

    public void setAvatar(Avatar avatar) {
        this.avatar = avatar;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNotificationId() {
        return notificationId;
    }

    public void setNotificationId(String notificationId) {
        this.notificationId = notificationId;
    }

    public Limit getLimits() {
        return limits;
    }

    public void setLimits(Limit limit) {
        this.limits = limit;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public Level getLevel() {
        return level;
    }

    public void setLevel(Level level) {
        this.level = level;
    }

    public String getVoiceUsername() {
        return voiceUsername;
    }

    public void setVoiceUsername(String voiceUsername) {
        this.voiceUsername = voiceUsername;
    }

    public boolean isBetaTester() {
        return betaTester;
    }

    public String getBiography() {
        return biography;
    }

    public void setBiography(String biography) {
        this.biography = biography;
    }

    /**
     * Boxed overload that can store null; Java picks it over the primitive overload when the
     * argument's static type is Double, because no unboxing is needed.
     */
    public void setScore(Double score) {
        this.score = score;
    }

    public Long getLastVideoAwardDoubleCall() {
        return lastVideoAwardDoubleCall;
    }

    public void setLastVideoAwardDoubleCall(Long lastVideoAwardDoubleCall) {
        this.lastVideoAwardDoubleCall = lastVideoAwardDoubleCall;
    }

    public Long getLastVideoAwardFriendRequest() {
        return lastVideoAwardFriendRequest;
    }

    public void setLastVideoAwardFriendRequest(Long lastVideoAwardFriendRequest) {
        this.lastVideoAwardFriendRequest = lastVideoAwardFriendRequest;
    }

    public Long getLastVideoAwardGold() {
        return lastVideoAwardGold;
    }

    /**
     * Builds a new entity from the model. userModel and the results of its getAvatar, getLimits
     * and getLevel must be non-null, or this throws NullPointerException. Biography, rank,
     * isBanned, betaTester, paidAvatars, uid and the lastVideoAward values are not copied and keep
     * their defaults.
     */
    public static User toUser(com.elratec.renretro.model.User userModel) {
        User user = new User();
        user.setUsername(userModel.username);
        user.setNickname(userModel.nickname);
        user.setScore(userModel.score);
        user.setOnline(userModel.isOnline);
        user.setWaitingForCall(userModel.isWaitingForCall);
        user.setPremium(userModel.isPremium);
        user.setVoiceUsername(userModel.voiceUsername);
        // The model names its credentials voip; here they map onto the voice fields.
        user.setVoicePassword(userModel.voipPassword);
        user.setVoiceId(userModel.voipID);

        //Channel
        Channel channel = new Channel();
        // The channel is not read from the model: every converted user gets the same constant id,
        // icon, color and active flag with an empty translation list, so getText on it returns a
        // single space until translations are added.
        channel.setChannelTranslates(new ArrayList<>());
        channel.setIcon("https://cdn.example/icons/SingASong.png");
        channel.set_id("5926d6f8b46478001ae17179");
        channel.setColor("F9C377");
        channel.setActive(true);

        user.setChannel(channel);

        //Avatar
        Avatar avatar = new Avatar();
        // Copies the model avatar's four values into a new Avatar instead of sharing the model's
        // object; the id comes from the model's get_id.
        avatar.setActive(userModel.getAvatar().isActive());
        avatar.setUrl(userModel.getAvatar().getUrl());
        avatar.setId(userModel.getAvatar().get_id());
        avatar.setMinScore(userModel.getAvatar().getMinScore());
        user.setAvatar(avatar);

        user.setPlatform(userModel.platform);
        user.setAppVersion(userModel.appVersion);
        user.setNotificationId(userModel.getNotificationId());
        user.setId(userModel.objectId);

        //Friends
        ArrayList<Friend> friendsList = new ArrayList<>();
        // A new list, so adding friends to it never changes the model.
        user.setFriends( friendsList );

        // Only the two counters are copied into a fresh Limit, both read from public fields of the
        // model's limits.
        Limit limit = new Limit();
        limit.setAvailableFriendRequest(userModel.getLimits().availableFriendRequest);
        limit.setAvailableDoubleCall(userModel.getLimits().availableDoubleCall);
        user.setLimits(limit);


        //User Id
        user.setId(userModel.objectId);

        // All five level values are copied into a new Level, so later changes to the model's level
        // do not reach this user.
        Level level = new Level();
        level.setName(userModel.getLevel().getName());
        level.setStartingPoint(userModel.getLevel().getStartingPoint());
        level.setDoubleLimit(userModel.getLevel().getDoubleLimit());
        level.setCallTime(userModel.getLevel().getCallTime());
        level.setFriendLimit(userModel.getLevel().getFriendLimit());
        user.setLevel(level);

        user.setLanguage(userModel.language);

        // Logs through toString, so the voice password shows only as *** in the output.
        Log.v("HelloRoom", user.toString());
        return user;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, so a null prints as 'null'. The password
        // expression yields null when unset, giving voicePassword='null', and *** otherwise.
        // Nested objects print through their own toString, but Friend has none, so each friend
        // prints in the default Object form.
        return "User{" +
                "uid=" + uid +
                ", id='" + id + '\'' +
                ", username='" + username + '\'' +
                ", biography='" + biography + '\'' +
                ", nickname='" + nickname + '\'' +
                ", language='" + language + '\'' +
                ", score=" + score +
                ", isOnline=" + isOnline +
                ", isWaitingForCall=" + isWaitingForCall +
                ", isBanned=" + isBanned +
                ", isPremium=" + isPremium +
                ", voiceUsername='" + voiceUsername + '\'' +
                ", voiceId=" + voiceId +
                ", voicePassword='" + (voicePassword != null ? "***" : null) + '\'' +
                ", channel=" + channel +
                ", avatar=" + avatar +
                ", platform='" + platform + '\'' +
                ", appVersion='" + appVersion + '\'' +
                ", notificationId='" + notificationId + '\'' +
                ", betaTester=" + betaTester +
                ", limits=" + limits +
                ", rank='" + rank + '\'' +
                ", friends=" + friends +
                ", level=" + level +
                ", lastVideoAwardDoubleCall=" + lastVideoAwardDoubleCall +
                ", lastVideoAwardFriendRequest=" + lastVideoAwardFriendRequest +
                ", lastVideoAwardGold=" + lastVideoAwardGold +
                '}';
    }

    /**
     * Two per-user counters copied from the model's limits; both default to 0 when a Limit is
     * built directly.
     */
    public static class Limit{
        public int availableFriendRequest;
        public int availableDoubleCall;

        public int getAvailableFriendRequest() {
            return availableFriendRequest;
        }

        public void setAvailableFriendRequest(int availableFriendRequest) {
            this.availableFriendRequest = availableFriendRequest;
        }

        public int getAvailableDoubleCall() {
            return availableDoubleCall;
        }

        public void setAvailableDoubleCall(int availableDoubleCall) {
            this.availableDoubleCall = availableDoubleCall;
        }

        @Override
        public String toString() {
            return "Limit{" +
                    "availableFriendRequest=" + availableFriendRequest +
                    ", availableDoubleCall=" + availableDoubleCall +
                    '}';
        }
    }

    /**
     * Carries only setters, getters and getText; toUser fills it with constants instead of model
     * data.
     */
    public static class Channel {

        public String _id;

        public String icon;

        public String color;

        public ArrayList<ChannelTranslate> channelTranslates;

        public boolean isActive;

        public void set_id(String _id) {
            this._id = _id;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setChannelTranslates(ArrayList<ChannelTranslate> channelTranslates) {
            this.channelTranslates = channelTranslates;
        }

        public void setActive(boolean active) {
            isActive = active;
        }

        public String get_id() {
            return _id;
        }

        public String getIcon() {
            return icon;
        }

        public String getColor() {
            return color;
        }

        public ArrayList<ChannelTranslate> getChannelTranslates() {
            return channelTranslates;
        }

        public boolean isActive() {
            return isActive;
        }

        @Override
        public String toString() {
            return "Channel{" +
                    "_id='" + _id + '\'' +
                    ", icon='" + icon + '\'' +
                    ", color='" + color + '\'' +
                    ", channelTranslates=" + channelTranslates +
                    ", isActive=" + isActive +
                    '}';
        }

        /**
         * Resolves display text in three passes. Example: with translations [en: Sing, es: Canta],
         * an es device returns Canta. On an fr device, language en returns Sing, and language de
         * falls back to the first entry, Sing. A matched entry with null text yields an empty
         * string, and an empty list yields a single space. channelTranslates and every entry's
         * language must be non-null, or the loops throw NullPointerException.
         */
        public String getText(String language) {

            // Only the language part of the default Locale, such as en, is compared; country and
            // script are ignored.
            String langCode = Locale.getDefault().getLanguage();

            //check the device language
            Iterator<ChannelTranslate> iterator = channelTranslates.iterator();
            while (iterator.hasNext()){
                ChannelTranslate translate = iterator.next();
                // equalsIgnoreCase also matches codes stored in upper case, such as EN.
                if (translate.getLanguage().equalsIgnoreCase(langCode)){
                    return translate.getText() != null ? translate.getText() : "";
                }
            }

            //check the given fallback language
            for (ChannelTranslate translate : channelTranslates){
                // Reached only when no entry matches the device language; a null language argument
                // never matches, because equalsIgnoreCase returns false for null.
                if (translate.getLanguage().equalsIgnoreCase(language)){
                    return translate.getText() != null ? translate.getText() : "";
                }
            }

            // The first entry wins here whatever its language, so list order decides the
            // last-resort text.
            if (channelTranslates.size() > 0){
                return channelTranslates.get(0).getText() != null ? channelTranslates.get(0).getText() : "";
            }

            return " ";
        }
    }

    /**
     * One language code and text pair, searched by Channel.getText.
     */
    public static class ChannelTranslate {

        public String language;

        public String text;

        public String getLanguage() {
            return language;
        }

        public void setLanguage(String language) {
            this.language = language;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        @Override
        public String toString() {
            return "ChannelTranslate{" +
                    "language='" + language + '\'' +
                    ", text='" + text + '\'' +
                    '}';
        }
    }

    /**
     * Wraps only an avatar id; the no-argument constructor leaves id null.
     */
    public static class PaidAvatar {
        public String id;

        public PaidAvatar() {
        }

        public PaidAvatar(String id) {
            this.id = id;
        }

        @Override
        public String toString() {
            return "PaidAvatar{" +
                    "id='" + id + '\'' +
                    '}';
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    /**
     * Filled by toUser from the model's avatar; minScore defaults to 0 and isActive to false when
     * an Avatar is built directly.
     */
    public static class Avatar {

        public String id;

        public String url;

        public int minScore;

        public boolean isActive;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getMinScore() {
            return minScore;
        }

        public void setMinScore(int minScore) {
            this.minScore = minScore;
        }

        public boolean isActive() {
            return isActive;
        }

        public void setActive(boolean active) {
            isActive = active;
        }

        @Override
        public String toString() {
            return "Avatar{" +
                    "id='" + id + '\'' +
                    ", url='" + url + '\'' +
                    ", minScore=" + minScore +
                    ", isActive=" + isActive +
                    '}';
        }
    }

    /**
     * Fields are package-private, and voiceId is a String here, unlike User's int voiceId. There
     * is no toString, so a friends list prints each entry in the default Object form.
     */
    public static class Friend{
        String nickname;
        String id;
        String voiceId;

        public String getVoiceId() {
            return voiceId;
        }

        public void setVoiceId(String voiceId) {
            this.voiceId = voiceId;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    /**
     * Five values copied from the model's level in toUser; the ints default to 0 when a Level is
     * built directly.
     */
    public static class Level {

        public String name;

        public int friendLimit;

        public int doubleLimit;

        public int callTime;

        public int startingPoint;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getFriendLimit() {
            return friendLimit;
        }

        public void setFriendLimit(int friendLimit) {
            this.friendLimit = friendLimit;
        }

        public int getDoubleLimit() {
            return doubleLimit;
        }

        public void setDoubleLimit(int doubleLimit) {
            this.doubleLimit = doubleLimit;
        }

        public int getCallTime() {
            return callTime;
        }

        public void setCallTime(int callTime) {
            this.callTime = callTime;
        }

        public int getStartingPoint() {
            return startingPoint;
        }

        public void setStartingPoint(int startingPoint) {
            this.startingPoint = startingPoint;
        }

        @Override
        public String toString() {
            return "Level{" +
                    "name='" + name + '\'' +
                    ", friendLimit=" + friendLimit +
                    ", doubleLimit=" + doubleLimit +
                    ", callTime=" + callTime +
                    ", startingPoint=" + startingPoint +
                    '}';
        }
    }

}
