/*
 * Sends camera and microphone state changes for a call through ApiRepository.sendCallEvents. Each
 * method maps the checked flag to an on or off event name. Every response listener is empty, so
 * success, failure and loading are all ignored, and callers get no result.
 */
package com.elratec.renretro.fragment.callfragments.videocall

import androidx.lifecycle.ViewModel
import com.elratec.renretro.network.ApiRepository
import com.elratec.renretro.network.ResponseListener
import io.reactivex.disposables.CompositeDisposable

class VideoCallViewModel : ViewModel() {

    val compositeDisposable = CompositeDisposable()


    /**
     * checked true sends "videoOn" and false sends "videoOff"; the call is fire-and-forget.
     */
    fun toggleCamera(api: ApiRepository, callID: String, checked: Boolean) {
        api.sendCallEvents(callID,
            if(checked) "videoOn"
            else "videoOff",
            object : ResponseListener<String> {
                override fun onResponseSuccess(response: String) {

                }
                override fun onResponseFailed(errorCode: Int, error: Throwable) {

                }
                override fun loading(isLoading: Boolean) {

                }
            })
    }

    /**
     * checked true sends "audioOn" and false sends "audioOff"; as with the camera, nothing reports
     * back.
     */
    fun toggleMic(api: ApiRepository, callID: String, checked: Boolean) {
        api.sendCallEvents(callID,
            if(checked) "audioOn"
            else "audioOff",
            object : ResponseListener<String> {
                override fun onResponseSuccess(response: String) {

                }
                override fun onResponseFailed(errorCode: Int, error: Throwable) {

                }
                override fun loading(isLoading: Boolean) {

                }
            })
    }

}
