/*
 * Gson maps a response whose single "result" object fills Result. Result carries a status, ids, a
 * reason, a stage, both users' profiles, timing values and the call, with TicketMini and Profile
 * nested inside it. All fields here are object types, so each stays null when its key is missing,
 * and callers must check before unboxing timeout or callAcceptDelay.
 */
package com.elratec.renretro.model.pablo;

import com.google.gson.annotations.SerializedName;

public class Ticket {


    @SerializedName("result")
    private Result mResult;

    @Override
    public String toString() {
        return "Ticket{" +
                "result=" + mResult +
                '}';
    }

    public Result getResult() {
        return mResult;
    }

    /**
     * toString lists every field except callObject.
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
         * Despite the plural name, this holds one Profile object with an initiator and a receiver,
         * not a list.
         */
        @SerializedName("profiles")
        Profile profiles;

        /**
         * getTimeout returns this unchanged, with no unit conversion, unlike callAcceptDelay.
         */
        @SerializedName("timeout")
        Integer timeout;
        @SerializedName("callAcceptDelay")
        Integer callAcceptDelay;

        // The server sends the delay in milliseconds; callers get seconds
        public Integer getCallAcceptDelay() {
            // This uses integer division, which truncates. For example, 2500 becomes 2 and
            // anything under 1000 becomes 0. A missing "callAcceptDelay" key leaves the field
            // null, and this then returns null.
            return callAcceptDelay == null ? null : callAcceptDelay / 1000;
        }

        /**
         * Read from "call"; it has the same CallObject shape used by the event and fetch
         * responses.
         */
        @SerializedName("call")
        CallObject callObject;

        public CallObject getCallObject() {
            return callObject;
        }

        public Profile getProfiles() {
            return profiles;
        }

        public String getReason() {
            return reason;
        }

        public String getStage() {
            return stage;
        }

        public String getStatus() {
            return status;
        }

        public String getTicketId() {
            return ticketId;
        }

        public TicketMini getTicketMini() {
            return ticketMini;
        }

        /**
         * Returns the boxed value, so assigning it to an int when the key was absent throws
         * NullPointerException.
         */
        public Integer getTimeout() {
            return timeout;
        }

        /**
         * Read from "profiles"; both sides are UserProfile objects, and either can be null.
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
        }

        /**
         * Read from the "ticket" key; it has the same four keys as PabloEventData.Ticket, but here
         * the field is spelled opponent.
         */
        public class TicketMini {
            @Override
            public String toString() {
                return "TicketMini{" +
                        "id='" + id + '\'' +
                        ", opponent='" + opponent + '\'' +
                        ", userId='" + userId + '\'' +
                        ", autoJoinToken='" + autoJoinToken + '\'' +
                        '}';
            }

            @SerializedName("id")
            String id;
            @SerializedName("opponent")
            String opponent;
            @SerializedName("userId")
            String userId;
            @SerializedName("autoJoinToken")
            String autoJoinToken;

            public String getAutoJoinToken() {
                return autoJoinToken;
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
        }
    }
}
