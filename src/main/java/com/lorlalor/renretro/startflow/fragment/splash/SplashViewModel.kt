/*
 * Carries out the splash screen's startup check. After registerTools supplies the persistence
 * layer and API, startFlow tests connectivity and either posts -10 to the error stream or requests
 * the version check and subscribes notification topics. The version reply goes to versionLiveData
 * and a failed request's code goes to errorLiveData; both are exposed read-only for the fragment
 * to observe.
 */
package com.lorlalor.renretro.startflow.fragment.splash

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lorlalor.renretro.model.response.VersionsResponse
import com.lorlalor.renretro.network.ApiRepository
import com.lorlalor.renretro.network.ConnectionManager
import com.lorlalor.renretro.network.ResponseListener
import com.lorlalor.renretro.notification.NotificationHandler
import com.lorlalor.renretro.utils.BIDPersistanceLayer

class SplashViewModel : ViewModel() {

    private var bidPersistanceLayer: BIDPersistanceLayer? = null

    /**
     * Null until registerTools runs; while it is null, checkForUpdate sends no request and posts
     * nothing.
     */
    private var api: ApiRepository? = null

    private var mutableLiveData = MutableLiveData<VersionsResponse>()

    /**
     * Carries either -10 for no connection or the failure code of the version request, unchanged.
     */
    private var mutableErrorLiveData = MutableLiveData<Int>()

    val versionLiveData: LiveData<VersionsResponse>
        get() = mutableLiveData

    val errorLiveData: LiveData<Int>
        get() = mutableErrorLiveData

    fun registerTools(bidPersistanceLayer: BIDPersistanceLayer, apiRepository: ApiRepository) {
        this.bidPersistanceLayer = bidPersistanceLayer
        this.api = apiRepository
    }

    fun startFlow(context: Context) {
        when(checkConnection(context)) {
            true -> {
                checkForUpdate()
                // Topics are subscribed on every start that finds a connection, alongside the
                // version request, so each retry subscribes them again.
                subscribeNotificationChannel()
            }

            false -> mutableErrorLiveData.value = -10
        }
    }

    private fun checkForUpdate() {
        api?.checkVersion(4492, object : ResponseListener<VersionsResponse> {
            override fun onResponseSuccess(response: VersionsResponse) {
                mutableLiveData.value = response
            }

            override fun onResponseFailed(errorCode: Int, error: Throwable) {
                // Server error codes are forwarded unchanged.
                mutableErrorLiveData.value = errorCode
            }

            override fun loading(isLoading: Boolean) {

            }

        })
    }

    private fun checkConnection(context: Context): Boolean {
        return ConnectionManager.isNetworkAvailable(context!!)
    }

    private fun subscribeNotificationChannel() {
        NotificationHandler.subscribeAll()
        NotificationHandler.subscribeAndroid()
    }
}
