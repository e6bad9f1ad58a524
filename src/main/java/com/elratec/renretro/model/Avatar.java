/*
 * Avatar data that Gson fills from JSON through the serialized names and that Android passes
 * between components as a Parcelable. The parcel constructor and writeToParcel must keep the same
 * field order, and the getters expose the values to the rest of the app.
 */
package com.elratec.renretro.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Avatar implements Parcelable {
    @SerializedName("_id")
    private String _id;
    @SerializedName("updatedAt")
    private String updatedAt;
    @SerializedName("createdAt")
    private String createdAt;
    @SerializedName("url")
    private String url;
    @SerializedName("minScore")
    private Integer minScore;
    @SerializedName("isActive")
    private boolean isActive;
    @SerializedName("goldAmount")
    private int goldAmount;
    @SerializedName("isPremium")
    private boolean isPremium;

    protected Avatar(Parcel in) {
        _id = in.readString();
        updatedAt = in.readString();
        createdAt = in.readString();
        url = in.readString();
        // A leading flag byte tells whether minScore was present, so a null Integer survives the
        // round trip: 0 means null, and any other value means an int follows.
        if (in.readByte() == 0) {
            minScore = null;
        } else {
            minScore = in.readInt();
        }
        isActive = in.readByte() != 0;
    }

    /**
     * Sets only the URL. The id, dates and minScore stay null, and the flags and gold amount keep
     * their defaults.
     */
    public Avatar(String url) {
    this.url = url;

    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(_id);
        dest.writeString(updatedAt);
        dest.writeString(createdAt);
        dest.writeString(url);
        if (minScore == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(minScore);
        }
        dest.writeByte((byte) (isActive ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<Avatar> CREATOR = new Parcelable.Creator<Avatar>() {
        @Override
        public Avatar createFromParcel(Parcel in) {
            return new Avatar(in);
        }

        @Override
        public Avatar[] newArray(int size) {
            return new Avatar[size];
        }
    };

    @Override
    public String toString() {
        return "Avatar{" +
                "_id='" + _id + '\'' +
                ", updatedAt='" + updatedAt + '\'' +
                ", createdAt='" + createdAt + '\'' +
                ", url='" + url + '\'' +
                ", minScore=" + minScore +
                ", isActive=" + isActive +
                ", isPremium=" + isPremium +
                '}';
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public int getGoldAmount() {
        return goldAmount;
    }

    public Integer getMinScore() {
        return minScore;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getUrl() {
        return url;
    }

    public String get_id() {
        return _id;
    }

    public boolean isActive() {
        return isActive;
    }

    public boolean isPremium() {
        return isPremium;
    }

    /**
     * Overwrites id, url, minScore and the active flag in place, leaving the dates, gold amount
     * and premium flag untouched.
     */
    public void mockup(String id, String url, Integer score, boolean isActive) {
        this._id = id;
        this.url = url;
        this.minScore = score;
        this.isActive = isActive;
    }

    public void setGoldAmount(int goldAmount) {
        this.goldAmount = goldAmount;
    }

    public void set_id(String _id) {
        this._id = _id;
    }
}
