/*
 * Plain holder for a call's server id, peer user id, type and duration. Call.Builder copies the
 * id, user id and duration into a Call, while the type is fixed once constructed.
 */
package com.elratec.renretro.model;

public class BIDVoipCallData {
    public String callParseID;
    public String callUserId;
    public int callDuration;
    public final String callType;

    public BIDVoipCallData(String callParseID, String callUserId, String type, int duration) {
        this.callParseID = callParseID;
        this.callUserId = callUserId;
        this.callDuration = duration;
        this.callType = type;
    }

    @Override
    public String toString() {
        return "call: " + callParseID +
                " userId: " + callUserId +
                " duration: " + String.valueOf(callDuration);
    }
}
