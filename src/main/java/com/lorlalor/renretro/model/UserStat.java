/*
 * Holds nine integer user counters that Gson fills from JSON keys of the same names and that
 * Android passes between components as a Parcelable. writeToParcel writes the nine ints in a fixed
 * order, and the Parcel constructor reads them back in that same order. The two lists must change
 * together: adding, removing or reordering a field in only one of them shifts every later value
 * into the wrong counter.
 */
package com.lorlalor.renretro.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserStat implements Parcelable {

    @Expose()
    @SerializedName("received")
    private int received;

    @Expose
    @SerializedName("reportingCount")
    private int reportingCount;

    @Expose
    @SerializedName("matchCount")
    private int matchCount;

    @Expose
    @SerializedName("notImpressed")
    private int notImpressed;

    @Expose
    @SerializedName("initiated")
    private int initiated;

    @Expose
    @SerializedName("receivedButNotPickedUp")
    private int receivedButNotPickedUp;

    @Expose
    @SerializedName("rejectedCount")
    private int rejectedCount;

    @Expose
    @SerializedName("mutualDisliked")
    private int mutualDisliked;

    @Expose
    @SerializedName("reportedCount")
    private int reportedCount;

    /**
     * Gives Gson a no-argument constructor to create the object before setting fields, so any
     * counter missing from the JSON stays 0.
     */
    public UserStat() {

    }


    /**
     * Reads in exactly the order writeToParcel writes: received first, reportedCount last.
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

    /**
     * Android finds this static field by the name CREATOR to rebuild instances from a Parcel;
     * newArray only allocates an array of nulls of the given size.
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


    public int getReceived() {
        return received;
    }

    public int getReportingCount() {
        return reportingCount;
    }

    public int getMatchCount() {
        return matchCount;
    }

    public int getNotImpressed() {
        return notImpressed;
    }

    public int getInitiated() {
        return initiated;
    }

    public int getReceivedButNotPickedUp() {
        return receivedButNotPickedUp;
    }

    public int getRejectedCount() {
        return rejectedCount;
    }

    public int getMutualDisliked() {
        return mutualDisliked;
    }

    public int getReportedCount() {
        return reportedCount;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order must match the Parcel constructor, since a Parcel stores values by position and
     * not by name.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.received);
        dest.writeInt(this.reportingCount);
        dest.writeInt(this.matchCount);
        dest.writeInt(this.notImpressed);
        dest.writeInt(this.initiated);
        dest.writeInt(this.receivedButNotPickedUp);
        dest.writeInt(this.rejectedCount);
        dest.writeInt(this.mutualDisliked);
        dest.writeInt(this.reportedCount);
    }
}
