/*
 * Payload of an event, made of a ticket summary, a stage string and a CallObject, each null when
 * its key is absent. The nested Ticket class differs from the top-level Ticket model in this
 * package despite the shared simple name. Inside this file, Ticket always means the nested one.
 */
package com.lorlalor.renretro.model.pablo;

import com.google.gson.annotations.SerializedName;

public class PabloEventData {

    @SerializedName("ticket")
    Ticket ticket;

    @SerializedName("stage")
    String stage;

    @SerializedName("call")
    CallObject call;

    public Ticket getTicket() {
        return ticket;
    }

    public String getStage() {
        return stage;
    }

    public CallObject getCall() {
        return call;
    }

    public class Ticket{
        @SerializedName("id")
        String id;

        /**
         * The annotation, not the field name, sets the JSON key, so "opponent" is read into
         * oppenent and returned by getOppenent.
         */
        @SerializedName("opponent")
        String oppenent;

        @SerializedName("userId")
        String userId;

        @SerializedName("autoJoinToken")
        String autoJoinToken;

        public String getId() {
            return id;
        }

        public String getOppenent() {
            return oppenent;
        }

        public String getUserId() {
            return userId;
        }

        public String getAutoJoinToken() {
            return autoJoinToken;
        }

        @Override
        public String toString() {
            return "Ticket{" +
                    "id='" + id + '\'' +
                    ", oppenent='" + oppenent + '\'' +
                    ", userId='" + userId + '\'' +
                    ", autoJoinToken='" + autoJoinToken + '\'' +
                    '}';
        }
    }

    @Override
    public String toString() {
        return "PabloEventData{" +
                "ticket=" + ticket +
                ", stage='" + stage + '\'' +
                ", call=" + call +
                '}';
    }
}
