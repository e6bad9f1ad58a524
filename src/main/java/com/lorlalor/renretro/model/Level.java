/*
 * Deprecated holder for a level: its name plus optional starting and ending points, call time,
 * double limit and friend limit, any of which may be absent. Values come either from Gson through
 * the serialized names or from a Parcel laid out as the name string followed by one presence byte
 * per Integer field.
 */
package com.lorlalor.renretro.model;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

@Deprecated
public class Level {

    @SerializedName("name")
    private String name;

    @SerializedName("startingPoint")
    private Integer startingPoint;

    @SerializedName("endingPoint")
    private Integer endingPoint;

    @SerializedName("callTime")
    private Integer callTime;

    @SerializedName("doubleLimit")
    private Integer doubleLimit;

    @SerializedName("friendLimit")
    private Integer friendLimit;

    /**
     * The five Integer fields are read in a fixed order. For each one, a byte of 0 means null and
     * no int follows, while any other byte is followed by the int. For example, bytes 1 then 40 at
     * the callTime position give callTime 40. Reading in a different order shifts every later
     * field.
     */
    protected Level(Parcel in) {
        name = in.readString();
        if (in.readByte() == 0) {
            startingPoint = null;
        } else {
            startingPoint = in.readInt();
        }
        if (in.readByte() == 0) {
            endingPoint = null;
        } else {
            endingPoint = in.readInt();
        }
        if (in.readByte() == 0) {
            callTime = null;
        } else {
            callTime = in.readInt();
        }
        if (in.readByte() == 0) {
            doubleLimit = null;
        } else {
            doubleLimit = in.readInt();
        }
        if (in.readByte() == 0) {
            friendLimit = null;
        } else {
            friendLimit = in.readInt();
        }
    }

    public Level(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Parses the name as a decimal number, so name "7" gives 7. A name that is not a number throws
     * NumberFormatException.
     */
    public int getLevel() {
        return Integer.valueOf(name);
    }

    public Integer getStartingPoint() {
        return startingPoint;
    }

    public Integer getEndingPoint() {
        return endingPoint;
    }

    public Integer getCallTime() {
        return callTime;
    }

    public Integer getDoubleLimit() {
        return doubleLimit;
    }

    public Integer getFriendLimit() {
        return friendLimit;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStartingPoint(Integer startingPoint) {
        this.startingPoint = startingPoint;
    }

    public void setEndingPoint(Integer endingPoint) {
        this.endingPoint = endingPoint;
    }

    public void setCallTime(Integer callTime) {
        this.callTime = callTime;
    }

    public void setDoubleLimit(Integer doubleLimit) {
        this.doubleLimit = doubleLimit;
    }

    public void setFriendLimit(Integer friendLimit) {
        this.friendLimit = friendLimit;
    }
}
