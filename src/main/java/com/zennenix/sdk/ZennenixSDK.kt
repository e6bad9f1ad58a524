/*
 * A single shared object that forwards the app, the config, push data and location permission
 * results to the Zennenix core. The integration id, optional key and push token are kept in shared
 * fields set by chained setters, and initialize() passes them to Zennenix.init. The setters should
 * therefore be called before initialize().
 */
package com.zennenix.sdk

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager

import com.zennenix.sdk.core.Zennenix

object ZennenixSDK {
    @JvmStatic
    fun application(application: Application) {
        Zennenix.application(application)
    }

    @JvmStatic
    fun configure(config: ZennenixConfig) {
        Zennenix.configure(config.adsEnabled)
    }

    @JvmStatic
    fun onRemoteMessageDataReceived(data: MutableMap<String, String>) {
        // Push data without the ZENNENIX_REMOTE_NOTIFICATION key is not forwarded.
        if (data.containsKey(ZENNENIX_REMOTE_NOTIFICATION)) {
            Zennenix.onRemoteMessageDataReceived(data)
        }
    }

    @JvmField
    var integrationId: String? = null
    @JvmField
    var optionalKey: String? = null
    @JvmField
    var pushToken: String? = null

    /**
     * Each setter returns the same object so calls chain, as in
     * integrationId(id).pushToken(token).initialize().
     */
    fun integrationId(integrationId: String): ZennenixSDK {
        this.integrationId = integrationId
        return this
    }

    fun optionalKey(optionalKey: String): ZennenixSDK {
        this.optionalKey = optionalKey
        return this
    }

    fun pushToken(pushToken: String): ZennenixSDK {
        this.pushToken = pushToken
        return this
    }

    fun initialize() {
        // Any field that was never set is passed as null.
        Zennenix.init(
            this.integrationId,
            this.optionalKey,
            this.pushToken
        )
    }

    @JvmStatic
    fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Of the requested permissions, only ACCESS_FINE_LOCATION is reported, and requestCode is
        // not read.
        for ((index, permissionString) in permissions.withIndex()) {
            when (permissionString) {
                Manifest.permission.ACCESS_FINE_LOCATION -> {
                    // The size check treats a missing result as denied, so a results array shorter
                    // than the permissions array cannot cause an out-of-bounds read.
                    Zennenix.setLocationPermissionGranted(
                        index < grantResults.size && grantResults[index] == PackageManager.PERMISSION_GRANTED
                    )
                }
            }
        }
    }

    const val ZENNENIX_REMOTE_NOTIFICATION = "zennenixRemoteNotification"
}
