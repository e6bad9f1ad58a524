/*
 * Gson maps a response with "call", "details" and "ticket" objects onto this class and its two
 * inner classes, and any of the three stays null when its key is absent. Details carries the stage
 * and the matched user's profile. TicketX carries the ticket's id, user id and join token.
 */
package com.elratec.renretro.model.pablo;

import com.google.gson.annotations.SerializedName;

public class FetchTicketResponse {

    @SerializedName("call")
    private CallObject callObject;

    @SerializedName("details")
    private Details details;

    @SerializedName("ticket")
    private TicketX ticketX;

    @Override
    public String toString() {
        return "FetchTicketResponse{" +
                "ticketX=" + ticketX +
                ", details=" + details +
                ", callObject=" + callObject +
                '}';
    }

    /**
     * toString shows only the stage and leaves out the profile read from "matchedWith".
     */
    public class Details {

        @SerializedName("stage")
        private String stage;

        @SerializedName("matchedWith")
        private UserProfile userProfile;

        @Override
        public String toString() {
            return "Details{" +
                    "stage='" + stage + '\'' +
                    '}';
        }

        public String getStage() {
            return stage;
        }

        public UserProfile getUserProfile() {
            return userProfile;
        }
    }

    /**
     * Has the same keys as the tickets in PabloEventData and Ticket.Result, except "opponent".
     */
    public class TicketX {
        @SerializedName("autoJoinToken")
        private String autoJoinToken;

        @SerializedName("id")
        private String id;

        @SerializedName("userId")
        private String userId;

        @Override
        public String toString() {
            return "TicketX{" +
                    "id='" + id + '\'' +
                    ", userId='" + userId + '\'' +
                    ", autoJoinToken='" + autoJoinToken + '\'' +
                    '}';
        }

        public String getAutoJoinToken() {
            return autoJoinToken;
        }

        public String getId() {
            return id;
        }

        public String getUserId() {
            return userId;
        }
    }


    /**
     * Named getCall, although the field is callObject; the field is read from the "call" key.
     */
    public CallObject getCall() {
        return callObject;
    }

    public Details getDetails() {
        return details;
    }

    public TicketX getTicketX() {
        return ticketX;
    }
}
