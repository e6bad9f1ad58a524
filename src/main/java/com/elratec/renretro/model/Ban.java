/*
 * A user ban that Gson maps from JSON keys and that Android carries between components as a
 * Parcelable. getCreatedAt turns the stored timestamp string into a Date through one formatter
 * that all bans share, and infiniteBan treats a duration of -1 as unlimited.
 */
package com.elratec.renretro.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Ban implements Parcelable{

    private static SimpleDateFormat sharedAPIFormatter;
    public static final int BAN_REASON_REPORTED = 1;
    public static final int BAN_REASON_REPORTER = 2;


    @Expose
    @SerializedName("objectID")
    private String _id;

    @Expose
    @SerializedName("user")
    private String userID;

    @Expose
    @SerializedName("createdAt")
    private String createdAt;

    @Expose
    @SerializedName("duration")
    private int duration;

    @Expose
    @SerializedName("reason")
    private int reason;

    @Expose
    @SerializedName("isHangupBan")
    private boolean isHangup;


    /**
     * Reads fields in the same order writeToParcel writes them, with isHangup stored as the int 1
     * for true.
     */
    protected Ban(Parcel in) {
        userID = in.readString();
        _id = in.readString();
        isHangup = in.readInt() == 1;
        duration = in.readInt();
        reason = in.readInt();
        createdAt = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userID);
        dest.writeString(_id);
        dest.writeInt(isHangup?1:0);
        dest.writeInt(duration);
        dest.writeInt(reason);
        dest.writeString(createdAt);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Ban> CREATOR = new Creator<Ban>() {
        @Override
        public Ban createFromParcel(Parcel in) {
            return new Ban(in);
        }

        @Override
        public Ban[] newArray(int size) {
            return new Ban[size];
        }
    };

    /**
     * Created lazily once. The pattern has no time-zone part, so timestamps are read in the
     * device's default zone.
     */
    public static synchronized SimpleDateFormat sharedAPIDateFormatter() {
        if (sharedAPIFormatter == null) {
            sharedAPIFormatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.getDefault());
        }
        return sharedAPIFormatter;
    }

   public Date getCreatedAt() {
        // Starts from the current time, so a string that does not match the pattern is logged and
        // the method returns now instead of failing.
        Date date = new Date();
        try {
            date = Ban.sharedAPIDateFormatter().parse(createdAt);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    public int getDuration() {
        return duration;
    }

    public String getObjectID() {
        return _id;
    }

    public int getReason() {
        return reason;
    }

    public String getUserID() {
        return userID;
    }

    /**
     * -1 is the marker for a ban without end; any other value, including 0, is not.
     */
    public boolean infiniteBan () {
        return duration ==-1;
    }

    public boolean isHangup() {
        return isHangup;
    }
}
