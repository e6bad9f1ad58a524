// Stand-in for the Zennenix SDK core (geofence model), not the real library.
package com.zennenix.sdk.core.service.models;

import android.os.Parcel;
import android.os.Parcelable;

public class ZennenixGeofence implements Parcelable {
    public final String id;
    public final double latitude;
    public final double longitude;
    public final double radius;

    public ZennenixGeofence(String id, double latitude, double longitude, double radius) {
        this.id = id;
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(id);
        parcel.writeDouble(latitude);
        parcel.writeDouble(longitude);
        parcel.writeDouble(radius);
    }

    public static final Creator<ZennenixGeofence> CREATOR = new Creator<ZennenixGeofence>() {
        @Override
        public ZennenixGeofence createFromParcel(Parcel parcel) {
            return new ZennenixGeofence(parcel.readString(), parcel.readDouble(), parcel.readDouble(), parcel.readDouble());
        }

        @Override
        public ZennenixGeofence[] newArray(int size) {
            return new ZennenixGeofence[size];
        }
    };
}
