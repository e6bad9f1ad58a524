/*
 * Holds a response object of about thirty settings (mostly optional event switches, intervals and
 * beacon scan periods, plus a token, geofence list and result fields) and moves it through an
 * Android Parcel. writeToParcel emits fields in constructor order, and Creator.createFromParcel
 * reads them back in that same order straight into the constructor arguments. Nested objects
 * delegate to their own writeToParcel and CREATOR. Adding, removing or reordering a field must
 * change both sides together, or every later value is read from the wrong bytes.
 */
package com.zennenix.sdk.core.service.models.responses

import android.os.Parcel
import android.os.Parcelable
import com.zennenix.sdk.core.service.models.ZennenixGeofence
import com.zennenix.sdk.core.service.models.InitConditions
import com.zennenix.sdk.core.service.models.LocationAccuracy
import com.zennenix.sdk.core.service.models.Notification
import com.zennenix.sdk.core.zz.ParcelValues

/**
 * The nullable Boolean and Double fields let absent values survive the round trip as null rather
 * than a default, while the lists and nested objects must be present on both sides.
 */
data class InitResponse(
    val accessToken: String,
    val activityTransitionEventEnabled: Boolean?,
    val backgroundBeaconBetweenScanPeriod: Double?,
    val backgroundBeaconScanPeriod: Double?,
    val beaconEventEnabled: Boolean?,
    val beaconEventInterval: Double?,
    val beaconExitInterval: Double?,
    val bluetoothDeviceEventEnabled: Boolean?,
    val bundleListEnabled: Boolean,
    val foregroundBeaconBetweenScanPeriod: Double?,
    val foregroundBeaconScanPeriod: Double?,
    val geofenceEventEnabled: Boolean?,
    val geofenceList: List<ZennenixGeofence>,
    val gsmEventEnabled: Boolean?,
    val gsmEventInterval: Double?,
    val initConditions: InitConditions,
    val locationAccuracy: LocationAccuracy,
    val locationUpdateEventEnabled: Boolean?,
    val locationUpdateEventInterval: Double?,
    val notification: Notification?,
    val offlineModeEnabled: Boolean,
    val result: Boolean,
    val resultCode: Int,
    val resultMessage: String,
    val subdomain: String,
    val UUIDList: List<String>,
    val versionMessage: String?,
    val wifiEventEnabled: Boolean?,
    val wifiEventInterval: Double?
) : Parcelable {
    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Android Parcelable
         * mechanism looks for this class's factory.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<InitResponse> = Creator()
    }

    /**
     * Arguments are evaluated left to right, so their order here is the read order and must mirror
     * writeToParcel field for field.
     */
    class Creator : Parcelable.Creator<InitResponse> {
        // Nullable values are stored as a presence flag followed by the value
        override fun createFromParcel(parcel: Parcel): InitResponse = InitResponse(
            parcel.readString()!!,
            if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
            if (parcel.readInt() != 0) parcel.readDouble() else null,
            if (parcel.readInt() != 0) parcel.readDouble() else null,
            if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
            if (parcel.readInt() != 0) parcel.readDouble() else null,
            if (parcel.readInt() != 0) parcel.readDouble() else null,
            if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
            parcel.readInt() != 0,
            if (parcel.readInt() != 0) parcel.readDouble() else null,
            if (parcel.readInt() != 0) parcel.readDouble() else null,
            if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
            mutableListOf<ZennenixGeofence>().apply {
                // The count is read before any item and drives repeat, so a count of 0 yields an
                // empty list and consumes nothing more.
                val size = parcel.readInt()
                repeat(size) {
                    add(ZennenixGeofence.CREATOR.createFromParcel(parcel))
                }
            },
            if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
            if (parcel.readInt() != 0) parcel.readDouble() else null,
            InitConditions.CREATOR.createFromParcel(parcel),
            LocationAccuracy.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
            if (parcel.readInt() != 0) parcel.readDouble() else null,
            if (parcel.readInt() != 0) Notification.CREATOR.createFromParcel(parcel) else null,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.createStringArrayList()!!,
            parcel.readString(),
            if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
            if (parcel.readInt() != 0) parcel.readDouble() else null
        )

        /**
         * Returns an array of the requested size filled with nulls, as Parcelable.Creator requires
         * for unparceling arrays.
         */
        override fun newArray(size: Int): Array<InitResponse?> = arrayOfNulls(size)
    }

    /**
     * Zero reports that the written contents hold no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Non-null strings go straight through writeString, and the reader asserts them with !!.
        parcel.writeString(accessToken)
        // For each nullable scalar the reader expects a nonzero flag followed by the value, so the
        // ParcelValues.write call with flag 1 must produce exactly that pair, and the else branch
        // writes only the 0 flag. For example, a wifiEventInterval of 2.5 leaves 1 then 2.5 and
        // reads back as 2.5, while null leaves a single 0 and reads back as null without a double
        // being read.
        if (activityTransitionEventEnabled != null) {
            ParcelValues.write(parcel, 1, activityTransitionEventEnabled)
        } else {
            parcel.writeInt(0)
        }
        if (backgroundBeaconBetweenScanPeriod != null) {
            ParcelValues.write(parcel, 1, backgroundBeaconBetweenScanPeriod)
        } else {
            parcel.writeInt(0)
        }
        if (backgroundBeaconScanPeriod != null) {
            ParcelValues.write(parcel, 1, backgroundBeaconScanPeriod)
        } else {
            parcel.writeInt(0)
        }
        if (beaconEventEnabled != null) {
            ParcelValues.write(parcel, 1, beaconEventEnabled)
        } else {
            parcel.writeInt(0)
        }
        if (beaconEventInterval != null) {
            ParcelValues.write(parcel, 1, beaconEventInterval)
        } else {
            parcel.writeInt(0)
        }
        if (beaconExitInterval != null) {
            ParcelValues.write(parcel, 1, beaconExitInterval)
        } else {
            parcel.writeInt(0)
        }
        if (bluetoothDeviceEventEnabled != null) {
            ParcelValues.write(parcel, 1, bluetoothDeviceEventEnabled)
        } else {
            parcel.writeInt(0)
        }
        // Required Booleans take a single int with no presence flag, 1 for true and 0 for false,
        // and the reader treats any nonzero value as true.
        parcel.writeInt(if (bundleListEnabled) 1 else 0)
        if (foregroundBeaconBetweenScanPeriod != null) {
            ParcelValues.write(parcel, 1, foregroundBeaconBetweenScanPeriod)
        } else {
            parcel.writeInt(0)
        }
        if (foregroundBeaconScanPeriod != null) {
            ParcelValues.write(parcel, 1, foregroundBeaconScanPeriod)
        } else {
            parcel.writeInt(0)
        }
        if (geofenceEventEnabled != null) {
            ParcelValues.write(parcel, 1, geofenceEventEnabled)
        } else {
            parcel.writeInt(0)
        }
        // Items carry no presence flags because the list holds no nulls. The reader calls
        // ZennenixGeofence.CREATOR once per counted item.
        parcel.writeInt(geofenceList.size)
        // Each geofence writes itself inline right after the count, so the reader's loop consumes
        // them at exactly this position.
        geofenceList.forEach { geofence ->
            geofence.writeToParcel(parcel, 0)
        }
        if (gsmEventEnabled != null) {
            ParcelValues.write(parcel, 1, gsmEventEnabled)
        } else {
            parcel.writeInt(0)
        }
        if (gsmEventInterval != null) {
            ParcelValues.write(parcel, 1, gsmEventInterval)
        } else {
            parcel.writeInt(0)
        }
        // Both nested objects are non-null and written without a flag, and their CREATORs read
        // them back at this same point in the stream.
        initConditions.writeToParcel(parcel, 0)
        locationAccuracy.writeToParcel(parcel, 0)
        if (locationUpdateEventEnabled != null) {
            ParcelValues.write(parcel, 1, locationUpdateEventEnabled)
        } else {
            parcel.writeInt(0)
        }
        if (locationUpdateEventInterval != null) {
            ParcelValues.write(parcel, 1, locationUpdateEventInterval)
        } else {
            parcel.writeInt(0)
        }
        // Unlike the scalars, the notification is written by its own writeToParcel after an
        // explicit 1 flag, and the reader passes it to Notification.CREATOR only when that flag is
        // nonzero.
        if (notification != null) {
            parcel.writeInt(1)
            notification.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // offlineModeEnabled and result are written as 1 or 0, then resultCode as a plain int,
        // matching the reader's order.
        parcel.writeInt(if (offlineModeEnabled) 1 else 0)
        parcel.writeInt(if (result) 1 else 0)
        parcel.writeInt(resultCode)
        parcel.writeString(resultMessage)
        parcel.writeString(subdomain)
        // This pairs with createStringArrayList on the reader side, whose !! relies on the list
        // being written non-null, as its type ensures.
        parcel.writeStringList(UUIDList)
        // versionMessage is nullable but has no separate flag, because Parcel.writeString and
        // readString carry null themselves.
        parcel.writeString(versionMessage)
        if (wifiEventEnabled != null) {
            ParcelValues.write(parcel, 1, wifiEventEnabled)
        } else {
            parcel.writeInt(0)
        }
        // These two fields end the layout, so anything appended after them must also be read after
        // wifiEventInterval in createFromParcel.
        if (wifiEventInterval != null) {
            ParcelValues.write(parcel, 1, wifiEventInterval)
        } else {
            parcel.writeInt(0)
        }
    }
}
