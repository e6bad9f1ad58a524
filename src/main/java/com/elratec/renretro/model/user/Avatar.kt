/*
 * Describes an avatar decoded from JSON through Gson field names, and passes it between Android
 * components as a Parcelable. writeToParcel and createFromParcel must keep the same field order,
 * because a Parcel is read back strictly in sequence.
 */
package com.elratec.renretro.model.user

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Avatar(
    @SerializedName("_id") val _id: String,
    @SerializedName("updatedAt") val updatedAt: String,
    @SerializedName("createdAt") val createdAt: String,
    @SerializedName("url") val url: String,
    @SerializedName("minScore") val minScore: Int,
    @SerializedName("isActive") val isActive: Boolean,
    @SerializedName("isPremium") val isPremium: Boolean
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(_id)
        parcel.writeString(updatedAt)
        parcel.writeString(createdAt)
        parcel.writeString(url)
        parcel.writeInt(minScore)
        // The two flags are stored as ints, 1 for true and 0 for false, and are read back as
        // non-zero checks.
        parcel.writeInt(if (isActive) 1 else 0)
        parcel.writeInt(if (isPremium) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Avatar> {
        override fun createFromParcel(parcel: Parcel): Avatar {
            return Avatar(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Avatar?> {
            return arrayOfNulls(size)
        }
    }
}
