/*
 * Loads the channel list through ApiRepository and publishes the result, the loading flag and any
 * error code as LiveData that the topics screen observes. fetchTopic picks a location-based
 * request when BIDLocation has both coordinates, otherwise a request without location. Both
 * requests use identical callbacks that write into the same three LiveData fields. The repository
 * is kept so its channel request can be disposed when the ViewModel is cleared.
 */
package com.elratec.renretro.fragment.topics

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.elratec.renretro.model.Channels
import com.elratec.renretro.network.ApiRepository
import com.elratec.renretro.network.ResponseListener
import com.elratec.renretro.utils.BIDLocation
import com.elratec.renretro.utils.Log

class TopicViewModel : ViewModel() {

    private var channelsLiveData: MutableLiveData<Channels> =
        MutableLiveData()
    private var loadingLiveData: MutableLiveData<Boolean> =
        MutableLiveData()
    private var errorLiveData: MutableLiveData<Int> = MutableLiveData()

    /**
     * The casts expose read-only LiveData, so observers cannot set values themselves.
     */
    fun getChannelsLiveData() = channelsLiveData as LiveData<Channels>
    fun getLoadingLiveData() = loadingLiveData as LiveData<Boolean>
    fun getErrorLiveData() = errorLiveData as LiveData<Int>
    private var api: ApiRepository? = null

    fun fetchTopic(api: ApiRepository) {
        this.api = api
        val lat = BIDLocation.getLat()
        val lng = BIDLocation.getLong()
        // Both coordinates must be non-zero for the located request: lat 41.0 with lng 0.0 falls
        // through to the request without location.
        if (lat != 0.0 && lng != 0.0)
            api.fetchChannels(lat, lng, object : ResponseListener<Channels> {
                override fun onResponseSuccess(response: Channels) {
                    Log.v("onResponseSuccess", response.toString())
                    // LiveData.setValue is only valid on the main thread, so these callbacks
                    // depend on the repository calling them there.
                    channelsLiveData.value = response
                }

                override fun loading(isLoading: Boolean) {
                    loadingLiveData.value = isLoading
                }

                override fun onResponseFailed(errorCode: Int, error: Throwable) {
                    Log.v("TOPICVIEW" , "" + errorCode)
                    errorLiveData.value = errorCode
                }
            })
        else
            api.fetchChannels(object : ResponseListener<Channels> {
                override fun onResponseSuccess(response: Channels) {
                    Log.v("onResponseSuccess", response.toString())
                    channelsLiveData.value = response
                }

                override fun loading(isLoading: Boolean) {
                    loadingLiveData.value = isLoading
                }

                override fun onResponseFailed(errorCode: Int, error: Throwable) {
                    Log.v("TOPICVIEW" , "" + errorCode)
                    errorLiveData.value = errorCode
                }
            })

    }

    override fun onCleared() {
        super.onCleared()
        // If fetchTopic was never called, api is still null and the ?. skips disposal.
        api?.disposeFetchChannel()
    }
}
