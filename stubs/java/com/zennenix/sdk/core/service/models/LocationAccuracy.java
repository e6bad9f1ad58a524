// Stand-in for the Zennenix SDK core (location accuracy model), not the real library.
package com.zennenix.sdk.core.service.models;

import android.os.Parcel;
import android.os.Parcelable;

public class LocationAccuracy implements Parcelable {
    public final int priority;

    public LocationAccuracy(int priority) {
        this.priority = priority;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(priority);
    }

    public static final Creator<LocationAccuracy> CREATOR = new Creator<LocationAccuracy>() {
        @Override
        public LocationAccuracy createFromParcel(Parcel parcel) {
            return new LocationAccuracy(parcel.readInt());
        }

        @Override
        public LocationAccuracy[] newArray(int size) {
            return new LocationAccuracy[size];
        }
    };
}
