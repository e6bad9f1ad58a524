/*
 * Describes one level by name and five optional Integer limits, and moves between Android
 * components as a Parcelable. Each Integer goes into the Parcel behind a flag byte, 0 for null and
 * 1 for a value followed by the int, so nulls survive the round trip. The Parcel constructor and
 * writeToParcel must handle the fields in the same order: name, startingPoint, endingPoint,
 * callTime, doubleLimit, friendLimit. getLevel reads the name as a number.
 */
package com.elratec.renretro.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Every limit is a boxed Integer, so null stands for an absent value rather than 0.
 */
@Deprecated
public class Level implements Parcelable {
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
     * Reads one flag byte per Integer before any int; for example, the name, then byte 1 and int
     * 100, then byte 0, give startingPoint 100 and endingPoint null.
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

    /**
     * Android uses this to rebuild Levels through the Parcel constructor.
     */
    public static final Creator<Level> CREATOR = new Creator<Level>() {
        @Override
        public Level createFromParcel(Parcel in) {
            return new Level(in);
        }

        @Override
        public Level[] newArray(int size) {
            return new Level[size];
        }
    };

    /**
     * Writes in the order the Parcel constructor reads: name, then each Integer behind its flag
     * byte.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        // A null value writes only its 0 byte and no int, so the reader must check each flag
        // before reading an int.
        for (Integer value : new Integer[]{startingPoint, endingPoint, callTime, doubleLimit, friendLimit}) {
            if (value == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(value);
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Sets only the name; all five limits stay null until their setters run.
     */
    public Level(String name) {
        this.name = name;

    }

    /**
     * Parses name as a base-10 integer, so name "7" gives 7; a null or non-numeric name throws
     * NumberFormatException.
     */
    public int getLevel() {
        return Integer.valueOf(name);
    }

    public Integer getCallTime() {
        return callTime;
    }

    public Integer getDoubleLimit() {
        return doubleLimit;
    }

    public Integer getEndingPoint() {
        return endingPoint;
    }

    public Integer getFriendLimit() {
        return friendLimit;
    }

    public String getName() {
        return name;
    }

    public Integer getStartingPoint() {
        return startingPoint;
    }

    public void setCallTime(Integer callTime) {
        this.callTime = callTime;
    }

    public void setDoubleLimit(Integer doubleLimit) {
        this.doubleLimit = doubleLimit;
    }

    public void setEndingPoint(Integer endingPoint) {
        this.endingPoint = endingPoint;
    }

    public void setFriendLimit(Integer friendLimit) {
        this.friendLimit = friendLimit;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStartingPoint(Integer startingPoint) {
        this.startingPoint = startingPoint;
    }
}
