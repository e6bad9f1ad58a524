/*
 * One incoming friend request: a call id plus a nested user profile. The profile holds nickname,
 * level, avatar, online flag, biography and premium flag. Level and avatar are small nested types,
 * so a caller reaches the level name through getUser().getLevel().getLevel() and the picture
 * through getUser().getAvatar().getUrl(). Each of these calls returns null wherever the JSON
 * leaves that part out.
 */
package com.lorlalor.renretro.model.response;

import com.google.gson.annotations.SerializedName;

public class UserInComingFriends {
    /**
     * The JSON key "callId" is mapped to a field spelled callID.
     */
    @SerializedName("callId")
    private String callID;
    @SerializedName("user")
    private User user;

    public String getCallID() {
        return callID;
    }

    public User getUser() {
        return user;
    }

    public class User {
        @SerializedName("nickname")
        String nickname;
        @SerializedName("level")
        private Level level;
        @SerializedName("avatar")
        private Avatar avatar;
        /**
         * Primitive flags such as isOnline and isPremium default to false when their keys are
         * missing.
         */
        @SerializedName("isOnline")
        private boolean isOnline;
        @SerializedName("biography")
        private String biography;
        @SerializedName("isPremium")
        boolean isPremium;

        public String getNickname() {
            return nickname;
        }

        public boolean isPremium() {
            return isPremium;
        }

        public Avatar getAvatar() {
            return avatar;
        }

        public Level getLevel() {
            return level;
        }

        public boolean isOnline() {
            return isOnline;
        }

        public String getBiography() {
            return biography;
        }

        public class Level {
            /**
             * The JSON key is "name", but the field and its getter are called level.
             */
            @SerializedName("name")
            String level;

            public String getLevel() {
                return level;
            }
        }

        public class Avatar {
            @SerializedName("url")
            String url;

            public String getUrl() {
                return url;
            }
        }
    }
}
