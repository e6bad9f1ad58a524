/*
 * Writes a config's nullable ads flag to a parcel and reads it back. Null is stored as one int and
 * a present value as two, and createFromParcel reads them in the same order.
 */
package com.zennenix.sdk

import android.os.Parcel
import android.os.Parcelable

data class ZennenixConfig(
    var adsEnabled: Boolean? = true
) : Parcelable {

    // A leading 1 marks a present value; a lone 0 stands for null
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(
            when(val enabled = this.adsEnabled) {
                null -> {
                    0
                }
                else -> {
                    // This write runs while the outer call's argument is being evaluated, so the
                    // marker lands first: true becomes 1 then 1, false becomes 1 then 0.
                    parcel.writeInt(1)
                    if (enabled) 1 else 0
                }
            }
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZennenixConfig> {
        override fun createFromParcel(parcel: Parcel): ZennenixConfig {
            return ZennenixConfig(
                when(parcel.readInt()) {
                    0 ->  {
                        null
                    }
                    else -> {
                        // Any nonzero marker means a second int follows, and any nonzero second
                        // int reads back as true.
                        parcel.readInt() != 0
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<ZennenixConfig?> {
            return arrayOfNulls(size)
        }
    }
}
