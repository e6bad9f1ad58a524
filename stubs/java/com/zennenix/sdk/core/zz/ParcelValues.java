// Stand-in for the Zennenix SDK core (parcel helpers), not the real library: a presence flag, then the value.
package com.zennenix.sdk.core.zz;

import android.os.Parcel;

public final class ParcelValues {
    private ParcelValues() {
    }

    public static void write(Parcel parcel, int flag, boolean value) {
        parcel.writeInt(flag);
        parcel.writeInt(value ? 1 : 0);
    }

    public static void write(Parcel parcel, int flag, double value) {
        parcel.writeInt(flag);
        parcel.writeDouble(value);
    }
}
