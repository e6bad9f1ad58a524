/*
 * Loads the channel list through an ApiRepository and exposes the result, the loading flag and
 * error codes as LiveData for a screen to observe. Each fetchTopic call reads the shared
 * BIDLocation coordinates and picks either the location-filtered request or the unfiltered one.
 * The repository passed in is kept so that onCleared can dispose the pending fetch when the
 * ViewModel is destroyed.
 */
package com.elratec.renretro.fragment.channels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elratec.renretro.model.Channels
import com.elratec.renretro.network.ApiRepository
import com.elratec.renretro.network.ResponseListener
import com.elratec.renretro.utils.BIDLocation
import com.elratec.renretro.utils.Log

class TopicViewModel :ViewModel(){

    /**
     * Read-only views of the mutable LiveData below, so observers can watch values but cannot set
     * them.
     */
    val channelsLiveData: LiveData<Channels>
        get() = _channelsLiveData
    private val _channelsLiveData = MutableLiveData<Channels>()

    val loadingLiveData: LiveData<Boolean>
        get() = _loadingLiveData
    private val _loadingLiveData = MutableLiveData<Boolean>()

    val errorLiveData: LiveData<Int>
        get() = _errorLiveData
    private val _errorLiveData = MutableLiveData<Int>()

    /**
     * Last repository used by fetchTopic; it stays null until the first fetch, and then onCleared
     * has nothing to dispose.
     */
    private var api: ApiRepository? = null

    fun fetchTopic(api: ApiRepository){
        this.api = api
        // Without a known location the channels are fetched unfiltered
        val lat = BIDLocation.lat
        val lng = BIDLocation.long
        // A zero in either coordinate counts as unknown, so lat 0.0 with lng 12.5 still takes the
        // unfiltered path.
        if(lat==0.0||lng==0.0){
            api.fetchChannels(object: ResponseListener<Channels> {
                override fun onResponseSuccess(response: Channels) {
                    Log.v("onResponseSuccess", response.toString())
                    // This uses setValue rather than postValue, so it relies on the listener being
                    // called on the main thread, as LiveData requires for setValue.
                    _channelsLiveData.value = response
                }

                override fun loading(loading: Boolean) {
                    _loadingLiveData.value = loading
                }

                override fun onResponseFailed(errorCode: Int, error: Throwable) {
                    Log.v("TOPICVIEW", "" +errorCode)
                    _errorLiveData.value = errorCode
                }
            })
        }else{
            api.fetchChannels(lat, lng, object: ResponseListener<Channels> {
                override fun onResponseSuccess(response: Channels) {
                    Log.v("onResponseSuccess", response.toString())
                    _channelsLiveData.value = response
                }

                override fun loading(loading: Boolean) {
                    _loadingLiveData.value = loading
                }

                override fun onResponseFailed(errorCode: Int, error: Throwable) {
                    Log.v("TOPICVIEW", "" +errorCode)
                    _errorLiveData.value = errorCode
                }
            })
        }

    }


    /**
     * Makes the same choice of request as the other overload, but the channels go to the result
     * callback instead of channelsLiveData, while loading and errors still go to the shared
     * LiveData.
     */
    fun fetchTopic(api: ApiRepository, result: (Channels) -> Unit ){
        this.api = api
        val lat = BIDLocation.lat
        val lng = BIDLocation.long
        if(lat==0.0||lng==0.0){
            api.fetchChannels(object: ResponseListener<Channels> {
                override fun onResponseSuccess(response: Channels) {
                    result(response)
                }

                override fun loading(loading: Boolean) {
                    _loadingLiveData.value = loading
                }

                override fun onResponseFailed(errorCode: Int, error: Throwable) {
                    Log.v("TOPICVIEW", "" +errorCode)
                    _errorLiveData.value = errorCode
                }
            })
        }else{
            api.fetchChannels(lat, lng, object: ResponseListener<Channels> {
                override fun onResponseSuccess(response: Channels) {
                    Log.v("onResponseSuccess", response.toString())
                    result(response)
                }

                override fun loading(loading: Boolean) {
                    _loadingLiveData.value = loading
                }

                override fun onResponseFailed(errorCode: Int, error: Throwable) {
                    Log.v("TOPICVIEW", "" +errorCode)
                    _errorLiveData.value = errorCode
                }
            })
        }

    }

    override fun onCleared() {
        super.onCleared()
        // Skipped when fetchTopic was never called, since api is then still null.
        api?.disposeFetchChannel()
    }
}
