/*
 * Payload of an event: a call, a stage string and a ticket, each null when its key is missing.
 */
package com.elratec.renretro.model.pablo;

import com.google.gson.annotations.SerializedName;

public class PabloEventData {

    @SerializedName("call")
    CallObject call;
    @SerializedName("stage")
    String stage;
    @SerializedName("ticket")
    Ticket ticket;

    @Override
    public String toString() {
        return "PabloEventData{" +
                "ticket=" + ticket +
                ", stage='" + stage + '\'' +
                ", call=" + call +
                '}';
    }

    public CallObject getCall() {
        return call;
    }

    public String getStage() {
        return stage;
    }

    public Ticket getTicket() {
        return ticket;
    }

    /**
     * This inner Ticket is separate from the top-level Ticket class in the same package; its four
     * keys match Ticket.Result.TicketMini.
     */
    public class Ticket {
        @SerializedName("id")
        String id;

        @Override
        public String toString() {
            return "Ticket{" +
                    "id='" + id + '\'' +
                    ", oppenent='" + oppenent + '\'' +
                    ", userId='" + userId + '\'' +
                    ", autoJoinToken='" + autoJoinToken + '\'' +
                    '}';
        }

        /**
         * The field is spelled oppenent, but Gson reads it from the JSON key "opponent". Renaming
         * the field leaves parsing unchanged, while changing the annotation does not.
         */
        @SerializedName("opponent")
        String oppenent;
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

        public String getOppenent() {
            return oppenent;
        }

        public String getUserId() {
            return userId;
        }
    }
}
