/*
 * Describes one voice call between an initiator and a receiver, with its status code, type,
 * per-user responses and telephony ids, in the shape Gson reads and writes. FoundFrom and
 * UserResponse translate between enum values and the strings kept in the fields. The Builder
 * assembles calls from scratch, from another Call or from two call-data holders, and get copies
 * its working call into a fresh instance. The call type is stored as a string and turned back into
 * FoundFrom on each read.
 */
package com.elratec.renretro.model;

import com.elratec.renretro.model.pablo.CallObject;
import com.elratec.renretro.utils.Log;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class Call {
    /**
     * Default duration for new calls, used by the duration field's initializer.
     */
    private static final int CALL_DURATION = 45;
    private static final int CHECKPOINT_1 = 30;
    private static final int CHECKPOINT_2 = 15;

    /**
     * Status codes held in callStatus. Compare them by value, since declaration order differs from
     * numeric order: completed (20) is declared before in progress (10).
     */
    public static final int CALL_STATUS_INITIAL = 0;
    public static final int CALL_STATUS_RINGING = 5;
    public static final int CALL_STATUS_COMPLETED = 20;
    public static final int CALL_STATUS_IN_PROGRESS = 10;
    public static final int CALL_STATUS_NO_ANSWER = 30;
    public static final int CALL_STATUS_DECLINED = 40;
    public static final int CALL_STATUS_CANCELLED = 50;
    public static final int CALL_STATUS_HANGUP = 60;

    /**
     * Defaults to the moment this object is constructed, unless Gson or the builder replaces it.
     */
    @Expose @SerializedName("time")
    private Date time = new Date();

    @Expose @SerializedName("duration")
    public int duration = CALL_DURATION;

    @Expose @SerializedName("_id")
    private String objectID;

    /**
     * New calls start as ringing, not CALL_STATUS_INITIAL.
     */
    @Expose @SerializedName("status")
    private int callStatus = CALL_STATUS_RINGING;

    @Expose @SerializedName("type")
    private String callType;

    @Expose @SerializedName("receiver")
    private String receiverID;

    @Expose @SerializedName("initiator")
    private String initiatorID;

    @Expose @SerializedName("initiatorResponse")
    private UserResponse initiatorResponse = UserResponse.UserResponseInitial;

    @Expose @SerializedName("receiverResponse")
    private UserResponse receiverResponse = UserResponse.UserResponseInitial;

    @Expose @SerializedName("twilioCallSID")
    private String callSID;

    @Expose @SerializedName("twilioIncomingCallSID")
    private String incomingCallSID;

    @Expose @SerializedName("cancelledByUser")
    private User cancelledUser;

    @Expose @SerializedName("callID")
    private int callID;

    private User receiverUser;

    private String autoJoinToken = "";
    private String ticketId = "";

    public boolean isReceiverOnline() {
        // A call with no receiver user attached is treated as online.
        return (receiverUser == null) ?  true :  receiverUser.isOnline();
    }

    /**
     * Delegates to the no-arg constructor and stores the type as its text, such as "match" for
     * FoundFromMatch.
     */
    public Call(String initiator, String receiver, FoundFrom type) {
        this();
        initiatorID = initiator;
        receiverID = receiver;
        callType = type.toString();
    }

    public Call() {
    }

    @Override
    public String toString() {
        return "initiator: " + getInitiator() +
                " receiver: " + receiverID +
                " type: " + getCallType() +
                " duration: " + String.valueOf(getDuration()) +
                " status: " + String.valueOf(callStatus)  +
                " _id: " + getObjectID();
    }

    /**
     * Where the call partner came from; each constant carries the text stored in the type field.
     */
    public enum FoundFrom {
        FoundFromRandom("random"), FoundFromMatch("match"), FoundFromReject("reject"), FoundFromFriendShip("friendship"),
        FoundFromLastChance("lastcall"), FoundFromVideoCall("videoFriend");

        private final String text;
        private final int type;

        FoundFrom(String text) {
            this.text = text;
            type = typeValue();
        }

        private int typeValue() {
            // The comparison with "Random" ignores case, so only FoundFromRandom gets 0 and every
            // other constant gets 1.
            return !text.equalsIgnoreCase("Random") ? 1 : 0;
        }

        // Unknown non-null types fall back to reject, a missing type to random.
        public static FoundFrom getByType(String string) {
            FoundFrom result = FoundFrom.FoundFromReject;

            if(string != null) {
                Log.printPablo("TYPE: " + string);
                // Matching ignores case, so "MATCH" gives FoundFromMatch. "reject" has no explicit
                // check and reaches the default result, which is FoundFromReject anyway.
                if (string.equalsIgnoreCase(FoundFrom.FoundFromRandom.toString())) return FoundFrom.FoundFromRandom;
                if (string.equalsIgnoreCase(FoundFrom.FoundFromMatch.toString())) return FoundFrom.FoundFromMatch;

                if (string.equalsIgnoreCase(FoundFrom.FoundFromFriendShip.toString()))
                    return FoundFrom.FoundFromFriendShip;

                if (string.equalsIgnoreCase(FoundFrom.FoundFromLastChance.toString()))
                    return FoundFrom.FoundFromLastChance;
                if (string.equalsIgnoreCase(FoundFrom.FoundFromVideoCall.toString()))
                    return FoundFrom.FoundFromVideoCall;
                return result;
            }

            return FoundFrom.FoundFromRandom;
        }

        public static FoundFrom getByType(int type) {
            // Only 0 maps to random. Any other number, including the 1 that typeValue gives every
            // non-random type, maps to match.
            return type == 0 ? FoundFrom.FoundFromRandom : FoundFrom.FoundFromMatch;
        }

        @Override
        public String toString() {
            return text;
        }
    }

    public FoundFrom getCallType() {
        // Parses the stored string on every call. A Call made with the no-arg constructor has a
        // null callType and so reports FoundFromRandom.
        FoundFrom type = FoundFrom.getByType(callType);
        return type;
    }


    /**
     * Each constant holds a short text that toInt maps to a number. Gson's default enum handling
     * writes the constant name, not this text.
     */
    public enum UserResponse {
        UserResponseInitial("initial"), UserResponseDislike("Dislike"), UserResponseLike("Like"), UserResponseReport("Report"), 
        UserResponseReportThreat("Threat"), UserResponseReportAssault("Assault"), 
        UserResponseReportSwear("Swear"), UserResponseReportAd("Ad"), UserResponseReportOther("Other");

        private final String text;

        UserResponse(String text) {
            this.text = text;
        }

        public int toInt() {
            // Report subtypes use 31 to 35 beside the plain Report code 3. -1 is reached only if a
            // constant's text is missing from this switch.
            switch (toString()){
                case "initial": return 0;
                case "Dislike": return 1;
                case "Like": return 2;
                case "Report": return 3;
                case "Threat": return 31;
                case "Assault": return 32;
                case "Swear": return 33;
                case "Ad": return 34;
                case "Other": return 35;
                default: return -1;
            }
        }

        @Override
        public String toString() {
            return text;
        }
    }

    public String getAutoJoinToken() {
        return autoJoinToken;
    }

    public int getCallID() {
        return callID;
    }

    public String getCallSID() {
        return callSID;
    }

    public int getCallStatus() {
        return callStatus;
    }

    public User getCancelledUser() {
        return cancelledUser;
    }

    public int getDuration() {
        return duration;
    }

    public String getIncomingCallSID() {
        return incomingCallSID;
    }

    public String getInitiator() {
        return initiatorID;
    }

    public UserResponse getInitiatorResponse() {
        return initiatorResponse;
    }

    public String getObjectID() {
        return objectID;
    }

    public String getReceiver() {
        return receiverID;
    }

    public UserResponse getReceiverResponse() {
        return receiverResponse;
    }

    public User getReceiverUser() {
        return receiverUser;
    }

    public String getTicketId() {
        return ticketId;
    }

    public Date getTime() {
        return time;
    }

    public int receiverQBID() {
        // Returns the receiver's voip id, or 0 when no receiver user is attached.
        return receiverUser != null ? receiverUser.getVoipID() : 0;
    }

    public int receiverQBID(int id) {
        // Ignores the receiver user's own id: it returns the given id when a receiver user is
        // attached, and 0 otherwise.
        return receiverUser == null ? 0 : id;
    }

    /**
     * This setter assigns the token and the ticket id together.
     */
    public void setAutoJoinToken(String autoJoinToken, String ticketId) {
        this.autoJoinToken = autoJoinToken;
        this.ticketId = ticketId;
    }

    public void setInitiatorID(String initiatorID) {
        this.initiatorID = initiatorID;
    }

    /**
     * Returns this so calls can chain.
     */
    public Call setReceiverUser(User receiver) {
        this.receiverUser = receiver;
        return this;
    }

    /**
     * Collects values on a working Call; the setters mutate it, and get hands back a copy.
     */
    public static final class Builder {
        private Call call;

        /**
         * Wraps the given Call without copying, so each setter below also changes the caller's
         * object.
         */
        public Builder(Call c) {
            this.call = c;
        }

        /**
         * Starts from defaults and takes the id, the receiver (from the receiver voice id) and the
         * duration from the call object. Other fields keep their defaults.
         */
        public Builder(CallObject object) {

            call = new Call();
            call.objectID = object.get_id();
            call.receiverID = object.getReceiverVoiceId();
            call.duration = object.getDuration();
        }

        public Builder(BIDVoipCallData object) {

            call = new Call();
            call.objectID = object.callParseID;
            call.receiverID = object.callUserId;
            call.duration = object.callDuration;
        }

        /**
         * Starts from a default Call: ringing, 45 seconds, initial responses and the time of
         * creation.
         */
        public static Builder build() {
            return new Builder(new Call());
        }

        public Builder receiverResponse(UserResponse val) {
            call.receiverResponse = val;
            return this;
        }

        public Builder initiatorResponse(UserResponse val) {
            call.initiatorResponse = val;
            return this;
        }

        public Builder callID(int val) {
            call.callID = val;
            return this;
        }

        public Builder callStatus(int val) {
            call.callStatus = val;
            return this;
        }

        public Builder duration(int val) {
            call.duration = val;
            return this;
        }

        public Builder callType(FoundFrom val) {
            // Stores the constant's text, which getCallType later parses back.
            call.callType = val.toString();
            return this;
        }

        public Builder initiatorUser(String val) {
            call.initiatorID = val;
            return this;
        }

        public Builder cancelledUser(User val) {
            call.cancelledUser = val;
            return this;
        }

        public Builder receivedUser(String val) {
            call.receiverID = val;
            return this;
        }

        public Builder callSID(String val) {
            call.callSID = val;
            return this;
        }

        public Builder objectID(String val) {
            call.objectID = val;
            return this;
        }

        public Builder incomingCallSID(String val) {
            call.incomingCallSID = val;
            return this;
        }

        public Builder time(Date val) {
            call.time = val;
            return this;
        }

        public Builder receiverUser(User val) {
            call.receiverUser = val;
            return this;
        }

        public Call get() {

            // Copies every field into a new Call, so later builder calls do not change the result.
            // User and Date objects are shared by reference, not cloned.
            Call c = new Call();

            c.objectID = this.call.objectID;
            c.receiverResponse = this.call.receiverResponse;
            c.initiatorResponse = this.call.initiatorResponse;

            c.callStatus = this.call.callStatus;
            c.duration = this.call.duration;

            c.callType = this.call.callType;
            c.receiverID = this.call.receiverID;

            c.initiatorID = this.call.initiatorID;

            c.time = this.call.time;
            c.cancelledUser = this.call.cancelledUser;

            c.incomingCallSID = this.call.incomingCallSID;
            c.callSID = this.call.callSID;

            c.callID = this.call.callID;
            c.receiverUser = this.call.receiverUser;
            c.autoJoinToken = this.call.autoJoinToken;
            c.ticketId = this.call.ticketId;

            return c;
        }
    }
}
