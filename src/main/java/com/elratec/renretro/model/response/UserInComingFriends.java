/*
 * One entry read from "pendingIncomings": ids of a call and a chat, a type string, and a user
 * profile. The profile is a nested User, which in turn nests Avatar and Level; all three are
 * non-static inner classes filled by Gson and read through getters only.
 */
package com.elratec.renretro.model.response;

import com.google.gson.annotations.SerializedName;

public class UserInComingFriends {
    public class User {

        /**
         * Wraps the avatar object so that only its "url" is kept.
         */
        public class Avatar {
            @SerializedName("url")
            String url;

            public String getUrl() {
                return url;
            }
        }

        /**
         * The field named level holds the "name" value of the JSON level object.
         */
        public class Level {
            @SerializedName("name")
            String level;

            public String getLevel() {
                return level;
            }
        }

        @SerializedName("avatar")
        private Avatar avatar;

        @SerializedName("biography")
        private String biography;

        /**
         * Primitive, so it reads false when absent, as does isPremium.
         */
        @SerializedName("isOnline")
        private boolean isOnline;

        @SerializedName("level")
        private Level level;

        @SerializedName("nickname")
        String nickname;

        @SerializedName("isPremium")
        boolean isPremium;

        public Avatar getAvatar() {
            return avatar;
        }

        public String getBiography() {
            return biography;
        }

        public Level getLevel() {
            return level;
        }

        public String getNickname() {
            return nickname;
        }

        public boolean isOnline() {
            return isOnline;
        }

        public boolean isPremium() {
            return isPremium;
        }
    }

    @SerializedName("callId")
    private String callID;

    @SerializedName("chatId")
    private String chatId;

    /**
     * Free string; no set of allowed values is checked here.
     */
    @SerializedName("type")
    private String type;

    @SerializedName("user")
    private User user;

    public String getCallID() {
        return callID;
    }

    public String getChatId() {
        return chatId;
    }

    public String getType() {
        return type;
    }

    public User getUser() {
        return user;
    }
}
