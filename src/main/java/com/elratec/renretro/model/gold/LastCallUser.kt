/*
 * Carries a user's profile from a call record, mapped from JSON by Gson and passed between Android
 * components as a Parcelable; the parcel constructor and writeToParcel must keep the same field
 * order.
 */
package com.elratec.renretro.model.gold

import android.os.Parcel
import android.os.Parcelable
import com.elratec.renretro.model.user.Avatar
import com.google.gson.annotations.SerializedName

data class LastCallUser (
    @SerializedName("language")
    var language: String,
    @SerializedName("avatar")
    var avatar: Avatar,
    @SerializedName("nickname")
    var nickname: String,
    @SerializedName("isOnline")
    var isOnline: Boolean,
    @SerializedName("_id")
    var _id: String,
    @SerializedName("platform")
    var platform: String,
    @SerializedName("appVersion")
    var appVersion: String,
    @SerializedName("succes")
    var succes: Boolean
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them; the avatar is read in place by
     * its own creator, and each boolean comes back true for any nonzero int.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        Avatar.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(language)
        avatar.writeToParcel(parcel, flags)
        parcel.writeString(nickname)
        // Booleans go in as 1 or 0, so true is written as 1 and read back through != 0.
        parcel.writeInt(if (isOnline) 1 else 0)
        parcel.writeString(_id)
        parcel.writeString(platform)
        parcel.writeString(appVersion)
        parcel.writeInt(if (succes) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static field Android looks up to rebuild
     * instances; newArray returns an all-null array for the caller to fill.
     */
    companion object CREATOR : Parcelable.Creator<LastCallUser> {
        override fun createFromParcel(parcel: Parcel): LastCallUser {
            return LastCallUser(parcel)
        }

        override fun newArray(size: Int): Array<LastCallUser?> {
            return arrayOfNulls(size)
        }
    }
}
