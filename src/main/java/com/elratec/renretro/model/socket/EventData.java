package com.elratec.renretro.model.socket;

import com.elratec.renretro.model.Avatar;
import com.elratec.renretro.model.user.Level;
import com.google.gson.annotations.SerializedName;

/**
 * This is a class that we can use to retrieve the event data parameters given
 * by the server on the return side of the socket connection
 */
public class EventData {
    /**
     * Gson accepts either "callId" or "call" for this field. If a message carries both keys, the
     * value read last wins.
     */
    @SerializedName(value = "callId", alternate = {"call"})
    private String callId;
    @SerializedName("userData")
    private UserData userDataObject;
    /**
     * Either "userId" or "user" fills this field, by the same rule as callId.
     */
    @SerializedName(value = "userId", alternate = {"user"})
    private String userID;

    //--This is the getter, for when we get only the call ID

    /**
     * This method will allow us to retrieve the call id
     * @return String
     * This returns the call id String
     */
    public String getCallId() {
        return callId;
    }

    //--This is the getter for the inner class of UserData

    /**
     * This is the getter that will allow us to retrieve the user data object
     * @return UserData
     * This returns the user data object
     */
    public UserData getUserData() {
        return userDataObject;
    }

    //--This is the getter for the User ID only

    /**
     * This method will return the User ID
     * @return String
     * This returns the user ID associated with the user
     */
    public String getUserID() {
        return userID;
    }

    /**
     * This will allow us to display the information of this event data
     * @return String
     * This is the string representation of the events data name and parameters
     */
    @Override
    public String toString() {
        return "EventData{" +
                "callId='" + callId + '\'' +
                ", userID='" + userID + '\'' +
                ", userData=" + userDataObject +
                '}';
    }

    //--This is the inner class of User Data

    /**
     * This inner class will allow us to retrieve user data from the events
     */
    public class UserData {
        @SerializedName("nickname")
        String nickname;
        @SerializedName("level")
        Level level;
        /**
         * This is read from the "_id" key and is separate from EventData's own userID field.
         */
        @SerializedName("_id")
        String userId;
        /**
         * This is a primitive, so a message without "voiceId" leaves it at 0, which looks the same
         * as a voice id of 0 that was actually sent.
         */
        @SerializedName("voiceId")
        int voiceId;

        @SerializedName("avatar")
        private Avatar avatar;

        /**
         * This is boxed, so it stays null when "isPremium" is absent rather than defaulting to
         * false.
         */
        @SerializedName("isPremium")
        Boolean isPremium;

        /**
         * This is the getter that will allow us to display the avatar object associated with the user
         * @return Avatar
         * This is the avatar object associate with a user id
         */
        public Avatar getAvatar() {
            return avatar;
        }

        /**
         * This is the getter that will allow us to display the level object associated with this user
         * @return Level
         * This returns the level object that provides our users level
         */
        public Level getLevel() {
            return level;
        }

        /**
         * This is the getter to allow us to display the nickname that the user associated with their account
         * @return String
         * This is the nick name associated with the account
         */
        public String getNickname() {
            return nickname;
        }

        /**
         * Getter for premium status of the user
         * @return Boolean
         * TRUE if premium, FALSE if not premium
         */
        public Boolean getPremium() {
            // This can return null. Unboxing it into a boolean without checking first throws
            // NullPointerException.
            return isPremium;
        }

        /**
         * This is the getter to display the user id associated with this account
         * @return String
         * This is the user id associated with this account
         */
        public String getUserId() {
            return userId;
        }

        /**
         * This getter will allow us to display the voice id associated with this user
         * @return int
         * The voice id associated with this user
         */
        public int getVoiceId() {
            return voiceId;
        }

        /**
         * This will allow us to display this user's information
         * @return String
         * This is the string representation of the user objects information and data values
         */
        @Override
        public String toString() {
            // Level and avatar print through their own toString, or as "null" when absent.
            return "UserData{" +
                    "nickname='" + nickname + '\'' +
                    ", level=" + level +
                    ", userId='" + userId + '\'' +
                    ", voiceId=" + voiceId +
                    ", avatar=" + avatar +
                    ", isPremium=" + isPremium+
                    '}';
        }
    }

}
