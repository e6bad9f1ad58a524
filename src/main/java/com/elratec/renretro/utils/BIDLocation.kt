/*
 * Reads the device's last known position and sends it to the server, recording when a send
 * succeeded so that later calls can skip the work. getMyLocation runs its checks in order: the
 * stored-time check, then the fine-location permission, then a scan of the enabled providers for a
 * cached fix. The fix is copied into the companion's shared lat and long, and then
 * api.updateLocation is called. Only a successful response writes USER_LOCATION_TIME, so a failed
 * send lets the next call retry.
 */
package com.elratec.renretro.utils

import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.core.content.ContextCompat
import com.elratec.renretro.model.request.UserLocationRequest
import com.elratec.renretro.network.ApiRepository
import com.elratec.renretro.network.ResponseListener
import java.util.Date

class BIDLocation(val context: Context, val api: ApiRepository,
                  val persistanceLayer: BIDPersistanceLayer) {

    companion object{
        /**
         * These coordinates are shared by all instances. A value of 0.0 for both also means "no
         * fix" in getMyLocation, so a real fix at exactly (0, 0) is never sent.
         */
        @JvmField var lat = 0.0
        @JvmField var long = 0.0

        // Callers use the function forms too.
        fun getLat() = lat
        fun getLong() = long
    }

    /**
     * This is resolved at construction, so the Context passed in must provide the location
     * service.
     */
    var locationManager: LocationManager =
        context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    /** flag for GPS status  */
    var isGPSEnabled = false

    /** flag for network status  */
    var isNetworkEnabled = false

    fun getMyLocation() {
        // The stored value is the millisecond time string written on success. If the key is
        // absent, the check is skipped. toLong throws NumberFormatException if the stored text is
        // not numeric.
        persistanceLayer.storedValue("USER_LOCATION_TIME")?.let {
            if (!BIDUtil.afterXHours(it.toLong(),5)) {
                Log.printLocation("User No need Location Update $it")
                return
            }
        }
        // Without fine-location permission the method returns before reading any provider.
        if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED) {
            Log.printLocation("No, location permission")
            return
        }
        Log.printLocation("getMyLocation")
        // Only enabled providers are listed, and the first one with a non-null last fix wins.
        val locationProviders = locationManager.getProviders(true)

        var location : android.location.Location?
        for (provider in locationProviders) {
            if (locationManager.getLastKnownLocation(provider) != null){
                location = locationManager.getLastKnownLocation(provider)
                if (location != null) {
                    long = location.longitude
                    lat = location.latitude
                    break
                }
            }
        }

        // If no provider had a fix, lat and long keep their earlier values. So a later call after
        // one good fix resends the old coordinates, and only the never-set 0.0/0.0 pair stops
        // here.
        if (lat == 0.0 && long == 0.0 ) {
            return
        }

        api.updateLocation(UserLocationRequest(lat, long),
            object : ResponseListener<String> {
                override fun loading(isLoading: Boolean) {}

                override fun onResponseSuccess(response: String) {
                    // This holds the time of success, not a future time. Later calls pass it to
                    // BIDUtil.afterXHours with 5.
                    val nextUpdateTime = Date().time
                    Log.printLocation("User Location Update $nextUpdateTime")
                    persistanceLayer.store("USER_LOCATION_TIME", nextUpdateTime.toString())
                }

                // No timestamp is stored on failure, so the next getMyLocation call tries again.
                override fun onResponseFailed(errorCode: Int, error: Throwable) {
                    Log.printLocation("update fail ${error.localizedMessage}")
                }
            })
    }

    /**
     * check gps and network connectivity
     */
    fun isGPSenabled(): Boolean {
        // Besides returning the result, this refreshes both public flags as a side effect.
        isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        return isGPSEnabled || isNetworkEnabled
    }
}
