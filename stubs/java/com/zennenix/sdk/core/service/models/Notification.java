// Stand-in for the Zennenix SDK core (Notification model), not the real library.
package com.zennenix.sdk.core.service.models;

import android.os.Parcel;
import android.os.Parcelable;

public class Notification implements Parcelable {
    public final String title;
    public final String message;

    public Notification(String title, String message) {
        this.title = title;
        this.message = message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(title);
        parcel.writeString(message);
    }

    public static final Creator<Notification> CREATOR = new Creator<Notification>() {
        @Override
        public Notification createFromParcel(Parcel parcel) {
            return new Notification(parcel.readString(), parcel.readString());
        }

        @Override
        public Notification[] newArray(int size) {
            return new Notification[size];
        }
    };
}
