/*
 * Holds nine per-user counters that Gson reads from JSON and that move between Android components
 * as a Parcelable. Gson fills the fields by their serialized names. The Parcel constructor and
 * writeToParcel copy the same nine ints in one fixed order, which is not the declaration order, so
 * both lists must change together or values land in the wrong fields.
 */
package com.elratec.renretro.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserStat implements Parcelable {

    /**
     * Android calls this to rebuild instances from a Parcel; createFromParcel passes the parcel to
     * the protected constructor, which reads the ints back.
     */
    public static final Creator<UserStat> CREATOR = new Creator<UserStat>() {
        @Override
        public UserStat createFromParcel(Parcel in) {
            return new UserStat(in);
        }

        @Override
        public UserStat[] newArray(int size) {
            return new UserStat[size];
        }
    };

    @Expose
    @SerializedName("initiated")
    private int initiated;
    @Expose
    @SerializedName("received")
    private int received;
    @Expose
    @SerializedName("receivedButNotPickedUp")
    private int receivedButNotPickedUp;
    @Expose
    @SerializedName("reportingCount")
    private int reportingCount;
    @Expose
    @SerializedName("notImpressed")
    private int notImpressed;

    @Expose
    @SerializedName("matchCount")
    private int matchCount;
    @Expose
    @SerializedName("mutualDisliked")
    private int mutualDisliked;
    @Expose
    @SerializedName("rejectedCount")
    private int rejectedCount;
    @Expose
    @SerializedName("reportedCount")
    private int reportedCount;

    public UserStat() {

    }

    /**
     * Reads in the exact order writeToParcel writes: received, reportingCount, matchCount,
     * notImpressed, initiated, receivedButNotPickedUp, rejectedCount, mutualDisliked,
     * reportedCount. Swapping two reads here without the matching writes silently exchanges their
     * values.
     */
    protected UserStat(Parcel in) {
        received = in.readInt();
        reportingCount = in.readInt();
        matchCount = in.readInt();
        notImpressed = in.readInt();
        initiated = in.readInt();
        receivedButNotPickedUp = in.readInt();
        rejectedCount = in.readInt();
        mutualDisliked = in.readInt();
        reportedCount = in.readInt();
    }

    public int getInitiated() {
        return initiated;
    }

    public int getMatchCount() {
        return matchCount;
    }

    public int getMutualDisliked() {
        return mutualDisliked;
    }

    public int getNotImpressed() {
        return notImpressed;
    }

    public int getReceived() {
        return received;
    }

    public int getReceivedButNotPickedUp() {
        return receivedButNotPickedUp;
    }

    public int getRejectedCount() {
        return rejectedCount;
    }

    public int getReportedCount() {
        return reportedCount;
    }

    public int getReportingCount() {
        return reportingCount;
    }


    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(received);
        dest.writeInt(reportingCount);
        dest.writeInt(matchCount);
        dest.writeInt(notImpressed);
        dest.writeInt(initiated);
        dest.writeInt(receivedButNotPickedUp);
        dest.writeInt(rejectedCount);
        dest.writeInt(mutualDisliked);
        dest.writeInt(reportedCount);
    }
}
