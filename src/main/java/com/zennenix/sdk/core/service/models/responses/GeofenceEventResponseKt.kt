/*
 * Reports whether a geofence event response holds at least one geofence, and gives false for an
 * empty list.
 */
@file:JvmName("GeofenceEventResponseKt")

package com.zennenix.sdk.core.service.models.responses

internal fun GeofenceEventResponse.hasGeofenceList() = !geofenceList.isNullOrEmpty()
