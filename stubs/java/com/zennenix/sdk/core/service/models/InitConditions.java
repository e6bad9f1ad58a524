// Stand-in for the Zennenix SDK core (init conditions model), not the real library.
package com.zennenix.sdk.core.service.models;

import android.os.Parcel;
import android.os.Parcelable;

public class InitConditions implements Parcelable {
    public final boolean locationRequired;

    public InitConditions(boolean locationRequired) {
        this.locationRequired = locationRequired;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(locationRequired ? 1 : 0);
    }

    public static final Creator<InitConditions> CREATOR = new Creator<InitConditions>() {
        @Override
        public InitConditions createFromParcel(Parcel parcel) {
            return new InitConditions(parcel.readInt() != 0);
        }

        @Override
        public InitConditions[] newArray(int size) {
            return new InitConditions[size];
        }
    };
}
