/*
 * Reads the optional settings of an InitResponse and treats a missing feature flag as enabled.
 */
@file:JvmName("InitResponseKt")

package com.zennenix.sdk.core.service.models.responses

/**
 * Gives false when the geofence list is null or has no entries.
 */
internal fun InitResponse.hasGeofenceList() = !geofenceList.isNullOrEmpty()
/**
 * A null flag gives true, so only an explicit false turns the event off (null gives true, false
 * gives false), and each flag below follows the same rule.
 */
internal fun InitResponse.isActivityTransitionEventEnabled() = activityTransitionEventEnabled ?: true

internal fun InitResponse.isBluetoothDeviceEventEnabled() = bluetoothDeviceEventEnabled ?: true
internal fun InitResponse.isBeaconEventEnabled() = beaconEventEnabled ?: true
internal fun InitResponse.isGeofenceEventEnabled() = geofenceEventEnabled ?: true

internal fun InitResponse.isLocationUpdateEventEnabled() = locationUpdateEventEnabled ?: true

internal fun InitResponse.isGsmEventEnabled() = gsmEventEnabled ?: true
internal fun InitResponse.isWifiEventEnabled() = wifiEventEnabled ?: true
