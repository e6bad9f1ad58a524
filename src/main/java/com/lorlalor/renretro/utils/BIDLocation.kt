/*
 * Sends the device's last known coordinates to the server through ApiRepository.updateLocation, at
 * most once per stored time window. getMyLocation checks the stored USER_LOCATION_TIME value, then
 * the fine-location permission, then copies the first cached fix from an enabled provider into the
 * shared lat and long, and posts them. Only a successful response writes a new timestamp, so a
 * failed post is retried on the next call.
 */
package com.lorlalor.renretro.utils

import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import androidx.core.content.ContextCompat
import com.lorlalor.renretro.model.request.UserLocationRequest
import com.lorlalor.renretro.network.ApiRepository
import com.lorlalor.renretro.network.ResponseListener
import java.util.Date

class BIDLocation(
  val context: Context,
  val api: ApiRepository,
  val persistanceLayer: BIDPersistanceLayer
) {

  var locationManager: LocationManager = context.getSystemService(android.content.Context.LOCATION_SERVICE) as LocationManager
  var isGPSEnabled = false
  var isNetworkEnabled = false

  companion object {
    /**
     * Kept in the companion object, so the coordinates are shared by every instance and survive
     * between calls. When no provider has a fix, the previous values are sent again.
     */
    var lat:Double = 0.0
    var long:Double = 0.0
  }

  fun getMyLocation() {
      // Holds the epoch milliseconds written by the success callback below. While it is absent,
      // the time check is skipped.
      val lastDateString = persistanceLayer.storedValue("USER_LOCATION_TIME")
      if (lastDateString!=null){
        val after5 = BIDUtil.afterXHours(lastDateString.toLong() , 5)
        if (!after5){
          Log.printLocation("User No need Location Update ${lastDateString}")
          return
        }
      }

    if (ContextCompat.checkSelfPermission(
        context,
        android.Manifest.permission.ACCESS_FINE_LOCATION
      ) != PackageManager.PERMISSION_GRANTED
    ) {
      Log.printLocation("No, location permission")
      return
    }
    Log.printLocation("getMyLocation")

    val locationManager = locationManager

    var location: Location? = null
    val providers = locationManager.getProviders(true)
    for (provider in providers) {
      if (locationManager.getLastKnownLocation(provider) == null) continue
      location = locationManager.getLastKnownLocation(provider)
      if (location != null) {
        break
      }
    }

    if (location != null) {
      long = location.longitude
      lat = location.latitude
    }

    // Both values stay zero only until some call has read a fix. For example, a first call with no
    // cached location returns here without posting.
    if (lat==0.0 && long == 0.0){
      return
    }

    api.updateLocation(UserLocationRequest(lat,long),object :
      ResponseListener<String> {
      override fun onResponseSuccess(t: String) {
        val time = Date().time
        Log.printLocation("User Location Update ${time}")
        persistanceLayer.store("USER_LOCATION_TIME",time.toString())
      }

      override fun onResponseFailed(errorCode: Int, throwable: Throwable) {
        Log.printLocation("update fail ${throwable.localizedMessage}")
      }

      override fun loading(loading: Boolean) {
      }

    })

  }

  fun isGPSenabled(): Boolean {
    // Refreshes both provider flags as a side effect. The result is true when either provider is
    // enabled.
    isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)

    isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    if (isGPSEnabled || isNetworkEnabled) {
      return true
    } else {
      return false
    }
  }

}
