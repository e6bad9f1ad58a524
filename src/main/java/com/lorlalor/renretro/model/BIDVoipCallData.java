/*
 * Plain holder for a call's id, peer user id, type and duration. Call.Builder copies all of these
 * into a new Call except the type. The constructor overwrites every field default, and toString
 * leaves out callType.
 */
package com.lorlalor.renretro.model;

public class BIDVoipCallData {
    public String callParseID = "";
    public int callDuration = 1;
    public String callUserId = "";
    public final String callType;

    public BIDVoipCallData(String callParseID, String callUserId, String callType, int duration) {
        this.callParseID = callParseID;
        this.callUserId = callUserId;
        this.callDuration = duration;
        this.callType = callType;
    }

    @Override
    public String toString() {
        return "call: " + callParseID + " userId: " + callUserId + " duration: " + String.valueOf(callDuration);
    }
}
