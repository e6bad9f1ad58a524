/*
 * Parcelable result of a geofence event, carrying the geofences returned plus an outcome flag,
 * code, message and an optional notification.
 */
package com.zennenix.sdk.core.service.models.responses

import android.os.Parcelable
import com.zennenix.sdk.core.service.models.ZennenixGeofence
import com.zennenix.sdk.core.service.models.Notification
import kotlinx.android.parcel.Parcelize

/**
 * The list is non-null but may be empty, so check it with hasGeofenceList before using it.
 */
@Parcelize
internal data class GeofenceEventResponse(
        val geofenceList: List<ZennenixGeofence>,
        val notification: Notification?,
        val result: Boolean,
        val resultCode: Int,
        val resultMessage: String
) : Parcelable
