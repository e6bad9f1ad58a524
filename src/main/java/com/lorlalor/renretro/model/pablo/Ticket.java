/*
 * Gson-mapped ticket result whose top-level "result" object holds a status, a ticket id, a compact
 * ticket, a reason, a stage, the two participants' profiles and two timing values. The nested
 * classes mirror the JSON nesting, Result to TicketMini and Result to Profile to UserProfile.
 * FetchTicketResponse.Details also uses UserProfile for its matched user. Boxed Integer and
 * Boolean fields stay null when their keys are missing, while the primitive isOnline defaults to
 * false. Each toString chains into the next level, so printing a Ticket logs the whole tree.
 */
package com.lorlalor.renretro.model.pablo;

import com.lorlalor.renretro.model.user.Avatar;
import com.lorlalor.renretro.model.user.Level;
import com.google.gson.annotations.SerializedName;

public class Ticket {

    @SerializedName("result")
    private Result result;

    @Override
    public String toString() {
        return "Ticket{" +
                "result=" + result +
                '}';
    }

    public Result getResult() {
        return result;
    }

    /**
     * Getters return the raw JSON values, except getCallAcceptDelay, which scales its value.
     */
    public class Result {

        @SerializedName("status")
        String status;

        @SerializedName("ticketId")
        String ticketId;

        @SerializedName("ticket")
        TicketMini ticketMini;

        @SerializedName("reason")
        String reason;

        @SerializedName("stage")
        String stage;

        @SerializedName("profiles")
        Profile profiles;

        /**
         * Returned as received, with no unit conversion, unlike callAcceptDelay.
         */
        @SerializedName("timeout")
        Integer timeout;

        /**
         * Stores the raw JSON number; toString prints this raw value, not the scaled one the
         * getter returns.
         */
        @SerializedName("callAcceptDelay")
        Integer callAcceptDelay;

        public String getStatus() {
            return status;
        }

        public String getTicketId() {
            return ticketId;
        }

        public TicketMini getTicketMini() {
            return ticketMini;
        }

        public String getReason() {
            return reason;
        }

        public String getStage() {
            return stage;
        }

        public Integer getTimeout() {
            return timeout;
        }

        /**
         * Returns the "profiles" object, which holds the initiator and receiver profiles; it is
         * null when the key is missing.
         */
        public Ticket.Result.Profile getProfiles() {
            return profiles;
        }

        /**
         * Divides the raw value by 1000 with integer division, which truncates: 2500 gives 2 and
         * 999 gives 0. Returns null when "callAcceptDelay" was absent.
         */
        public Integer getCallAcceptDelay() {
            return callAcceptDelay == null ? null : callAcceptDelay / 1000;
        }

        @Override
        public String toString() {
            return "Result{" +
                    "status='" + status + '\'' +
                    ", ticketId='" + ticketId + '\'' +
                    ", ticketMini=" + ticketMini +
                    ", reason='" + reason + '\'' +
                    ", stage='" + stage + '\'' +
                    ", profiles=" + profiles +
                    ", timeout=" + timeout +
                    ", callAcceptDelay=" + callAcceptDelay +
                    '}';
        }

        /**
         * Compact ticket with the same four keys as PabloEventData.Ticket, including "opponent",
         * which FetchTicketResponse.TicketX does not map.
         */
        public class TicketMini {

            @SerializedName("id")
            String id;

            @SerializedName("opponent")
            String opponent;

            @SerializedName("userId")
            String userId;

            @SerializedName("autoJoinToken")
            String autoJoinToken;

            @Override
            public String toString() {
                return "TicketMini{" +
                        "id='" + id + '\'' +
                        ", opponent='" + opponent + '\'' +
                        ", userId='" + userId + '\'' +
                        ", autoJoinToken='" + autoJoinToken + '\'' +
                        '}';
            }

            public String getId() {
                return id;
            }

            public String getOpponent() {
                return opponent;
            }

            public String getUserId() {
                return userId;
            }

            public String getAutoJoinToken() {
                return autoJoinToken;
            }


        }


        /**
         * The two sides of a ticket, each a UserProfile that is null if its key is absent.
         */
        public class Profile {

            @SerializedName("initiator")
            UserProfile initiator;

            @SerializedName("receiver")
            UserProfile receiver;

            @Override
            public String toString() {
                return "Profile{" +
                        "initiator=" + initiator +
                        ", receiver=" + receiver +
                        '}';
            }

            public UserProfile getInitiator() {
                return initiator;
            }

            public UserProfile getReceiver() {
                return receiver;
            }

            /**
             * Avatar and Level are parsed with their own model types from the user package.
             */
            public class UserProfile{

                @SerializedName("id")
                private String id;

                @SerializedName("nickname")
                private String nickname;

                /**
                 * Boxed, so getPremium returns null when the key is missing, and unboxing that
                 * null into a boolean throws NullPointerException.
                 */
                @SerializedName("isPremium")
                private Boolean isPremium;

                @SerializedName("avatar")
                private Avatar avatar;

                @SerializedName("level")
                private Level level;

                /**
                 * Primitive, so a missing "isOnline" key reads as false.
                 */
                @SerializedName("isOnline")
                private boolean isOnline;

                public String getId() {
                    return id;
                }

                public String getNickname() {
                    return nickname;
                }

                public Boolean getPremium() {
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

                @Override
                public String toString() {
                    return "UserProfile{" +
                            "id='" + id + '\'' +
                            ", nickname='" + nickname + '\'' +
                            ", isPremium=" + isPremium +
                            ", avatar=" + avatar +
                            ", level=" + level +
                            ", isOnline=" + isOnline +
                            '}';
                }
            }
        }
    }


}
