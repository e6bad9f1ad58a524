/*
 * Loads the channel list for the topics screen and publishes the outcome through three LiveData
 * streams: the Channels on success, a loading flag, and an error code on failure. fetchTopic
 * chooses between the location-based and the plain ApiRepository fetch. Both fetches use identical
 * callbacks that only log and push values into these streams.
 */
package com.lorlalor.renretro.fragment.topics

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.lorlalor.renretro.model.Channels
import com.lorlalor.renretro.network.ApiRepository
import com.lorlalor.renretro.network.ResponseListener
import com.lorlalor.renretro.utils.BIDLocation
import com.lorlalor.renretro.utils.Log

class TopicViewModel : ViewModel() {
    /**
     * Each stream pairs a private mutable holder with a read-only getter, so only this ViewModel
     * sets values; LiveData keeps the last value and hands it to a new observer.
     */
    private var _channelsLiveData = MutableLiveData<Channels>()
    val channelsLiveData : LiveData<Channels>
        get() = _channelsLiveData

    private var _loadingLiveData = MutableLiveData<Boolean>()
    val loadingLiveData : LiveData<Boolean>
        get() = _loadingLiveData

    private var _errorLiveData = MutableLiveData<Int>()
    val errorLiveData : LiveData<Int>
        get() = _errorLiveData

    fun fetchTopic(api: ApiRepository){
        val lat = BIDLocation.getLat()
        val d = BIDLocation.getLong()
        // Both coordinates must be non-zero to use the location overload; if either one is exactly
        // 0.0, the request is sent without coordinates.
        if (lat != 0.0 && d != 0.0) {
            api.fetchChannels(lat, d, object : ResponseListener<Channels> {
                override fun onResponseSuccess(response: Channels) {
                    Log.v("onResponseSuccess", response.toString())
                    // Assigning value calls setValue, which must run on the main thread.
                    _channelsLiveData.value = response
                }

                override fun loading(isLoading: Boolean) {
                    _loadingLiveData.value = isLoading
                }

                override fun onResponseFailed(code: Int, error: Throwable) {
                    Log.v("onResponseFailed", code.toString() + "")
                    // Only the numeric code reaches observers; the Throwable is not passed on.
                    _errorLiveData.value = code
                }
            })
        } else {
            api.fetchChannels(object : ResponseListener<Channels> {
                override fun onResponseSuccess(response: Channels) {
                    Log.v("onResponseSuccess", response.toString())
                    _channelsLiveData.value = response
                }

                override fun loading(isLoading: Boolean) {
                    _loadingLiveData.value = isLoading
                }

                override fun onResponseFailed(code: Int, error: Throwable) {
                    Log.v("onResponseFailed", code.toString() + "")
                    _errorLiveData.value = code
                }
            })
        }


    }


}
