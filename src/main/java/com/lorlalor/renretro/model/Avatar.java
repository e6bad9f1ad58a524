/*
 * Avatar data that Gson fills from JSON by field name and that Android components pass between
 * each other as a Parcelable. The parcel constructor must read fields in exactly the order
 * writeToParcel writes them: _id, updatedAt, createdAt, url, a presence byte with the optional
 * minScore, then an isActive byte. isPremium and goldAmount are not part of the parcel, so a copy
 * rebuilt from a Parcel has them as false and 0.
 */
package com.lorlalor.renretro.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Avatar implements Parcelable {
    public static final Creator<Avatar> CREATOR = new Creator<Avatar>() {
        @Override
        public Avatar createFromParcel(Parcel in) {
            return new Avatar(in);
        }

        @Override
        public Avatar[] newArray(int size) {
            return new Avatar[size];
        }
    };

    @SerializedName("_id")
    private String _id;

    public String get_id() {
        return _id;
    }

    @SerializedName("updatedAt")
    private String updatedAt;

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getUrl() {
        return url;
    }

    public Integer getMinScore() {
        return minScore;
    }

    @SerializedName("createdAt")
    private String createdAt;

    @SerializedName("url")
    private String url;

    @SerializedName("minScore")
    private Integer minScore;

    @SerializedName("isActive")
    private boolean isActive;

    public boolean isPremium() {
        return isPremium;
    }

    @SerializedName("isPremium")
    private boolean isPremium;



    public boolean isActive() {
        return isActive;
    }

    @SerializedName("goldAmount")
    private int goldAmount;

    protected Avatar(Parcel in) {
        _id = in.readString();
        updatedAt = in.readString();
        createdAt = in.readString();
        url = in.readString();
        // A 0 byte marks that no minScore was written, so no int follows. Any other value means
        // the next int is the score.
        if (in.readByte() == 0) {
            minScore = null;
        } else {
            minScore = in.readInt();
        }
        isActive = in.readByte() != 0;
    }

    /**
     * Sets only url; every other field keeps its Java default, so minScore is null.
     */
    public Avatar(String url) {
        this.url = url;
    }

    /**
     * Overwrites id, url, minScore and isActive in place. The timestamps, isPremium and goldAmount
     * are left untouched.
     */
    public void mockup(String id, String url, Integer minScore, boolean isActive){
        this._id = id;
        this.url = url;
        this.minScore = minScore;
        this.isActive = isActive;
    }

    public int getGoldAmount() {
        return goldAmount;
    }

    public void setGoldAmount(int amount) {
        this.goldAmount = amount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(_id);
        dest.writeString(updatedAt);
        dest.writeString(createdAt);
        dest.writeString(url);
        // minScore may be null, so a flag byte is written first and the int follows only when a
        // score exists. The reading constructor checks that byte.
        if (minScore == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(minScore);
        }
        dest.writeByte((byte) (isActive ? 1 : 0));
    }

    public void set_id(String _id) {
        this._id = _id;
    }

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
}
