/*
 * Gson-mapped reply to a ticket fetch, whose top-level "ticket", "details" and "call" objects are
 * read into TicketX, Details and CallObject. The "matchedWith" object inside "details" is parsed
 * with the UserProfile type from Ticket, so both replies share one profile model. Any object
 * missing from the JSON leaves its getter returning null, so callers must check each one before
 * use.
 */
package com.lorlalor.renretro.model.pablo;

import com.google.gson.annotations.SerializedName;

public class FetchTicketResponse {

    @SerializedName("ticket")
    private TicketX ticketX;

    @SerializedName("details")
    private Details details;

    @SerializedName("call")
    private CallObject callObject;

    public TicketX getTicketX() {
        return ticketX;
    }

    public Details getDetails() {
        return details;
    }

    public CallObject getCall() {
        return callObject;
    }

    @Override
    public String toString() {
        return "FetchTicketResponse{" +
                "ticketX=" + ticketX +
                ", details=" + details +
                ", callObject=" + callObject +
                '}';
    }

    /**
     * Ticket id, owning user id and join token, all kept as raw strings.
     */
    public class TicketX{

        @SerializedName("id")
        private String id;

        @SerializedName("userId")
        private String userId;

        @SerializedName("autoJoinToken")
        private String autoJoinToken;

        public String getId() {
            return id;
        }

        public String getUserId() {
            return userId;
        }

        public String getAutoJoinToken() {
            return autoJoinToken;
        }

        @Override
        public String toString() {
            return "TicketX{" +
                    "id='" + id + '\'' +
                    ", userId='" + userId + '\'' +
                    ", autoJoinToken='" + autoJoinToken + '\'' +
                    '}';
        }
    }

    /**
     * toString prints only the stage and leaves the matched profile out.
     */
    public class Details{

        @SerializedName("stage")
        private String stage;
        /**
         * The JSON key is "matchedWith", but the value is stored and returned as userProfile.
         */
        @SerializedName("matchedWith")
        private Ticket.Result.Profile.UserProfile userProfile;

        public String getStage() {
            return stage;
        }

        public Ticket.Result.Profile.UserProfile getUserProfile() {
            return userProfile;
        }

        @Override
        public String toString() {
            return "Details{" +
                    "stage='" + stage + '\'' +
                    '}';
        }
    }

}
