/*
 * Payload of a socket event: a call id, a user id and an optional nested user profile. The two ids
 * each accept two JSON spellings, so one class can parse events that name them differently.
 * UserData holds nickname, Level, "_id", a numeric voice id, Avatar and a premium flag, and
 * getUserData returns null when "userData" is absent.
 */
package com.lorlalor.renretro.model.socket;

import com.lorlalor.renretro.model.Avatar;
import com.lorlalor.renretro.model.user.Level;
import com.google.gson.annotations.SerializedName;

public class EventData {

    /**
     * Gson reads either "callId" or "call". If both appear, the one that comes last in the JSON
     * wins. Serializing always writes "callId".
     */
    @SerializedName(value = "callId", alternate = "call")
    private String callId;
    /**
     * Reads "userId" or "user" in the same way and writes "userId".
     */
    @SerializedName(value = "userId", alternate = "user")
    private String userID;

    public String getCallId() {
        return callId;
    }

    public String getUserID() {
        return userID;
    }

    public UserData getUserData() {
        return userData;
    }

    /**
     * Declared after the getter that returns it; field order has no effect on how Gson maps it.
     */
    @SerializedName("userData")
    private UserData userData;

    @Override
    public String toString() {
        return "EventData{" +
                "callId='" + callId + '\'' +
                ", userID='" + userID + '\'' +
                ", userData=" + userData +
                '}';
    }

    public class UserData {
        @SerializedName("nickname")
        String nickname;

        @SerializedName("level")
        Level level;

        @SerializedName("_id")
        String userId;

        /**
         * An int, so a missing "voiceId" reads as 0 and cannot be told apart from an explicit 0.
         */
        @SerializedName("voiceId")
        int voiceId;

        @SerializedName("avatar")
        private Avatar avatar;

        /**
         * A Boolean, so getPremium returns null when the key is absent; unboxing that into a
         * boolean throws NullPointerException.
         */
        @SerializedName("isPremium")
        Boolean isPremium;

        public String getNickname() {
            return nickname;
        }

        public Level getLevel() {
            return level;
        }

        public String getUserId() {
            return userId;
        }

        public int getVoiceId() {
            return voiceId;
        }

        public Avatar getAvatar() {
            return avatar;
        }

        public Boolean getPremium() {
            return isPremium;
        }

        @Override
        public String toString() {
            // The nested level and avatar are printed through their own toString methods.
            return "UserData{" +
                    "nickname='" + nickname + '\'' +
                    ", level=" + level +
                    ", userId='" + userId + '\'' +
                    ", voiceId=" + voiceId +
                    ", avatar=" + avatar +
                    ", isPremium=" + isPremium +
                    '}';
        }
    }
}
