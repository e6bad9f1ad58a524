/*
 * Runs the start-up checks: network availability, a version check against the API, and
 * notification topic subscription. registerTools must supply the ApiRepository before startFlow,
 * or the version check is skipped without any error. Results reach the UI through versionLiveData
 * and errorLiveData. The request is kept in a CompositeDisposable that is cleared in onCleared.
 */
package com.elratec.renretro.startflow.fragment.splash

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elratec.renretro.model.response.VersionsResponse
import com.elratec.renretro.network.ApiRepository
import com.elratec.renretro.network.ConnectionManager
import com.elratec.renretro.network.ResponseListener
import com.elratec.renretro.notification.NotificationHandler
import com.elratec.renretro.utils.BIDPersistanceLayer
import io.reactivex.disposables.CompositeDisposable

class SplashViewModel : ViewModel() {

    private val liveData = MutableLiveData<VersionsResponse>()
    private val _errorLiveData = MutableLiveData<Int>()

    private var disposable: CompositeDisposable? = CompositeDisposable()
    private var bidPersistanceLayer: BIDPersistanceLayer? = null
    private var api: ApiRepository? = null

    val versionLiveData: LiveData<VersionsResponse>
        get() = liveData

    val errorLiveData: LiveData<Int>
        get() = _errorLiveData

    /**
     * Without a connection, only -10 is posted, and neither the version check nor the subscription
     * runs. Subscribing also requires isPlayServiceAvailable to be true.
     */
    fun startFlow(context: Context, isPlayServiceAvailable : Boolean) {
        checkConnection(context).also {
            if (it) {
                checkForUpdate()
                if (isPlayServiceAvailable){
                    subscribeNotificationChannel()
                }

            } else {
                _errorLiveData.value = -10
            }
        }

    }

    private fun checkForUpdate() {
        api?.let {
            // The response goes straight to versionLiveData and a failure code to errorLiveData.
            // The integer argument is passed to checkVersion unchanged.
            disposable?.add(it.checkVersion(4797, object : ResponseListener<VersionsResponse> {
                override fun onResponseSuccess(response: VersionsResponse) {
                    liveData.value = response
                }

                override fun onResponseFailed(errorCode: Int, error: Throwable) {
                    _errorLiveData.value = errorCode
                }

                override fun loading(loading: Boolean) {

                }

            }))
        }

    }

    private fun checkConnection(context: Context?): Boolean {
        return ConnectionManager.isNetworkAvailable(context)
    }

    // Firebase Notification subscribe all and android.
    private fun subscribeNotificationChannel() {
       NotificationHandler.subscribeAll()
       NotificationHandler.subscribeAndroid()
    }

    /**
     * Clearing disposes the subscriptions added so far. Setting the field to null makes any later
     * checkForUpdate call add nothing.
     */
    override fun onCleared() {
        super.onCleared()
        disposable?.let {
            it?.clear()
            disposable = null
        }
    }

    fun registerTools(bidPersistanceLayer: BIDPersistanceLayer, apiRepository: ApiRepository) {
        this.bidPersistanceLayer = bidPersistanceLayer
        api = apiRepository
    }



}
