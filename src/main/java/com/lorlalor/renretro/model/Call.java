/*
 * Models one voice call between an initiator and a receiver, which Gson maps to and from JSON
 * through the serialized names on its exposed fields. The call's origin is kept as a plain string
 * and is turned back into a FoundFrom only when read through getCallType. Each side's verdict is
 * kept as a UserResponse. Builder mutates a wrapped Call, get() hands out a separate shallow copy,
 * and the extra Builder constructors seed a new Call from BIDVoipCallData or CallObject.
 * receiverUser, autoJoinToken and ticketId carry no @Expose, so Gson leaves them out when it is
 * set to require that annotation.
 */
package com.lorlalor.renretro.model;

import com.lorlalor.renretro.model.pablo.CallObject;
import com.lorlalor.renretro.utils.Log;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class Call {

    /**
     * Status codes are spaced in steps of five or ten rather than counting up by one. callStatus
     * holds one of these values as a plain int.
     */
    public static final int CALL_STATUS_INITIAL = 0;
    public static final int CALL_STATUS_RINGING = 5;
    public static final int CALL_STATUS_IN_PROGRESS = 10;
    public static final int CALL_STATUS_COMPLETED = 20;
    public static final int CALL_STATUS_NO_ANSWER = 30;
    public static final int CALL_STATUS_DECLINED = 40;
    public static final int CALL_STATUS_CANCELLED = 50;
    public static final int CALL_STATUS_HANGUP = 60;

    /**
     * Default value given to duration on every new Call.
     */
    private static final int CALL_DURATION = 45;
    private static final int CHECKPOINT_1 = 30;
    private static final int CHECKPOINT_2 = 15;


    @Expose
    @SerializedName("_id")
    private String objectID;

    @Expose
    @SerializedName("initiatorResponse")
    private UserResponse initiatorResponse = UserResponse.UserResponseInitial;

    @Expose
    @SerializedName("receiverResponse")
    private UserResponse receiverResponse = UserResponse.UserResponseInitial;

    @Expose
    @SerializedName("time")
    private Date time = new Date();

    @Expose
    @SerializedName("duration")
    public int duration = CALL_DURATION;

    /**
     * Starts at 5, the same value as CALL_STATUS_RINGING, not at CALL_STATUS_INITIAL.
     */
    @Expose
    @SerializedName("status")
    private int callStatus = 5;

    @Expose
    @SerializedName("twilioCallSID")
    private String callSID;

    @Expose
    @SerializedName("twilioIncomingCallSID")
    private String incomingCallSID;

    /**
     * Stored as FoundFrom text such as "random"; getCallType parses it back on each read.
     */
    @Expose
    @SerializedName("type")
    private String callType;

    @Expose
    @SerializedName("initiator")
    private String initiatorID;

    @Expose
    @SerializedName("receiver")
    private String receiverID;


    @Expose
    @SerializedName("cancelledByUser")
    private User cancelledUser;

    @Expose
    @SerializedName("callID")
    private int callID;

    public Call(String initiatorID, String receiverID, FoundFrom from) {
        this();
        this.initiatorID = initiatorID;
        this.receiverID = receiverID;
        // Stores the FoundFrom text, not the enum, so the JSON carries strings such as "match".
        this.callType = from.toString();
    }

    public Call() {
    }

    /**
     * Optional full receiver record. The online and voip helpers below fall back to fixed values
     * when it is null.
     */
    private User receiverUser;

    private String autoJoinToken = "";

    @Override
    public String toString() {
        return "initiator: " + getInitiator() + " receiver: " + receiverID + " type: " + getCallType() + " duration: " + String.valueOf(getDuration())
                + " status: " + String.valueOf(callStatus) + " _id: " + getObjectID();
    }

    public Call setReceiverUser(User receiverUser) {
        this.receiverUser = receiverUser;
        return this;
    }

    public boolean isReceiverOnline() {
        // With no receiver record, the receiver is treated as online.
        if (receiverUser == null) {
            return true;
        } else {
            return receiverUser.isOnline();
        }
    }

    /**
     * Returns the receiver's voip id, or 0 when no receiver record is set.
     */
    public int receiverQBID() {
        if (receiverUser != null) {
            return receiverUser.getVoipID();
        } else {
            return 0;
        }
    }

    /**
     * Returns 0 when no receiver record is set and otherwise returns the given defaultValue,
     * without reading the record's own voip id.
     */
    public int receiverQBID (int defaultValue) {
        if (receiverUser == null) {
            return 0;
        } else {
            return defaultValue;
        }
    }

    private String ticketId = "";

    public String getAutoJoinToken() {
        return autoJoinToken;
    }

    public String getTicketId() {
        return ticketId;
    }

    /**
     * Sets the token and the ticket id together; this class has no setter for either one alone.
     */
    public void setAutoJoinToken(String autoJoinToken, String ticketID) {
        this.autoJoinToken = autoJoinToken;
        this.ticketId = ticketID;
    }

    public enum UserResponse {
        UserResponseInitial("initial"),
        UserResponseDislike("Dislike"),
        UserResponseLike("Like"),
        UserResponseReport("Report"),
        UserResponseReportThreat("Threat"),
        UserResponseReportAssault("Assault"),
        UserResponseReportSwear("Swear"),
        UserResponseReportAd("Ad"),
        UserResponseReportOther("Other");


        private final String text;

        UserResponse(String s) {
            text = s;
        }

        public String toString() {
            return text;
        }

        /**
         * Maps each response to a numeric code: 0 to 2 for initial, dislike and like, 3 for a
         * plain report, and 31 to 35 for the report subtypes. The switch covers the text of every
         * constant, so no current constant reaches the -1 branch.
         */
        public int toInt() {
            switch (text) {
                case "initial":
                    return 0;
                case "Dislike":
                    return 1;
                case "Like":
                    return 2;
                case "Report":
                    return 3;
                case "Threat":
                    return 31;
                case "Assault":
                    return 32;
                case "Swear":
                    return 33;
                case "Ad":
                    return 34;
                case "Other":
                    return 35;
                default:
                    return -1;
            }
        }
    }

    public enum FoundFrom {
        FoundFromRandom("random"),
        FoundFromMatch("match"),
        FoundFromReject("reject"),
        FoundFromFriendShip("friendship"),
        FoundFromLastChance("lastcall");

        private final String text;
        private final int type;

        /**
         * Gives 0 for the "random" text, ignoring case, and 1 for every other constant, so only
         * FoundFromRandom has type 0.
         */
        private int typeValue () {
            if (text.equalsIgnoreCase("Random")) {
                return 0;
            }
            return 1;
        }

        FoundFrom(String s) {
            text = s;
            type = typeValue();
        }

        public String toString() {
            return text;
        }

        /**
         * Only 0 maps to FoundFromRandom. Any other id, negatives included, yields FoundFromMatch,
         * so reject, friendship and lastcall cannot be reached this way.
         */
        public static FoundFrom getByType(int id) {
            if (id == 0) {
                return FoundFromRandom;
            } else {
                return FoundFromMatch;
            }
        }

        /**
         * Matches the text case-insensitively and logs the raw value first. Null yields
         * FoundFromRandom. Any unrecognised text falls through to FoundFromReject, so "reject"
         * and, for example, "xyz" both give FoundFromReject.
         */
        public static FoundFrom getByType (String type) {
            if (type != null) {
                Log.printPablo("TYPE: " + type);
                if (type.equalsIgnoreCase(FoundFromRandom.toString())) {
                    return FoundFromRandom;
                } else if (type.equalsIgnoreCase(FoundFromMatch.toString())) {
                    return FoundFromMatch;
                } else if (type.equalsIgnoreCase(FoundFromFriendShip.toString())) {
                    return FoundFromFriendShip;
                } else if (type.equalsIgnoreCase(FoundFromLastChance.toString())) {
                    return FoundFromLastChance;
                } else {
                    return FoundFromReject;
                }
            } else {
                return FoundFrom.FoundFromRandom;
            }
        }
    }

    public UserResponse getReceiverResponse() {
        return receiverResponse;
    }

    public UserResponse getInitiatorResponse() {
        return initiatorResponse;
    }

    public User getReceiverUser() {
        return receiverUser;
    }

    public int getCallStatus() {
        return callStatus;
    }

    public int getDuration() {
        return duration;
    }

    public FoundFrom getCallType() {
        // Reparses the stored string on each call, so a call with no type reports FoundFromRandom.
        return FoundFrom.getByType(callType);
    }

    public String getInitiator() {
        return initiatorID;
    }

    public Date getTime() {
        return time;
    }

    public String getReceiver() {
        return receiverID;
    }

    public User getCancelledUser() {
        return cancelledUser;
    }

    public String getIncomingCallSID() {
        return incomingCallSID;
    }

    public String getCallSID() {
        return callSID;
    }

    public String getObjectID() {
        return objectID;
    }

    public int getCallID() {
        return callID;
    }

    public void setInitiatorID(String objectID) {
        this.initiatorID = objectID;
    }

    public static final class Builder {
        /**
         * The Call being edited. Each setter writes straight into it and returns this builder for
         * chaining.
         */
        private Call call;

        /**
         * Despite its name, this returns a builder over a fresh Call; get() is what produces the
         * result.
         */
        public static Builder build() {
            return new Builder(new Call());
        }

        public Builder receiverResponse(UserResponse response) {
            call.receiverResponse = response;
            return this;
        }

        public Builder initiatorResponse(UserResponse response) {
            call.initiatorResponse = response;
            return this;
        }

        public Builder callID(int callID) {
            call.callID = callID;
            return this;
        }

        public Builder callStatus(int callStatus) {
            call.callStatus = callStatus;
            return this;
        }

        public Builder duration(int duration) {
            call.duration = duration;
            return this;
        }

        public Builder callType(FoundFrom foundFrom) {
            call.callType = foundFrom.toString();
            return this;
        }

        public Builder initiatorUser(String objectId) {
            call.initiatorID = objectId;
            return this;
        }

        public Builder cancelledUser(User cancelUser) {
            call.cancelledUser = cancelUser;
            return this;
        }

        public Builder receivedUser(String objectId) {
            call.receiverID = objectId;
            return this;
        }

        public Builder callSID(String callSid) {
            call.callSID = callSid;
            return this;
        }

        public Builder objectID(String objectId) {
            call.objectID = objectId;
            return this;
        }

        public Builder incomingCallSID(String incomingCallSID) {
            call.incomingCallSID = incomingCallSID;
            return this;
        }

        public Builder time(Date time) {
            call.time = time;
            return this;
        }

        public Builder receiverUser(User receiverUser) {
            call.receiverUser  = receiverUser;
            return this;
        }

        /**
         * Wraps the given Call itself, so setter calls also change that instance.
         */
        public Builder(Call call) {
            this.call = call;
        }

        /**
         * Copies id, receiver and duration from the call data. Status, type and the remaining
         * fields keep the defaults of a new Call.
         */
        public Builder(BIDVoipCallData callData) {
            this.call = new Call();
            this.call.objectID = callData.callParseID;
            this.call.receiverID = callData.callUserId;
            this.call.duration = callData.callDuration;
        }

        /**
         * Seeds the same three fields from a CallObject, using its receiver voice id as the
         * receiver.
         */
        public Builder(CallObject callObject) {
            this.call = new Call();
            this.call.objectID = callObject.get_id();
            this.call.receiverID = callObject.getReceiverVoiceId();
            this.call.duration = callObject.getDuration();
        }

        /**
         * Copies every field into a new Call, so later setter calls do not change calls already
         * returned. Referenced objects such as time and the users are shared, not copied.
         */
        public Call get() {
            Call _call = new Call();
            _call.objectID = call.objectID;
            _call.receiverResponse = call.receiverResponse;
            _call.initiatorResponse = call.initiatorResponse;
            _call.callStatus = call.callStatus;
            _call.duration = call.duration;
            _call.callType = call.callType;
            _call.receiverID = call.receiverID;
            _call.initiatorID = call.initiatorID;
            _call.time = call.time;
            _call.cancelledUser = call.cancelledUser;
            _call.incomingCallSID = call.incomingCallSID;
            _call.callSID = call.callSID;
            _call.callID = call.callID;
            _call.receiverUser = call.receiverUser;
            _call.autoJoinToken = call.autoJoinToken;
            _call.ticketId = call.ticketId;
            return _call;
        }
    }
}
