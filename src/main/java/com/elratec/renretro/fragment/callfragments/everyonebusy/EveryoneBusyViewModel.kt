/*
 * Sends a one-shot request through QBCallManager to remove the current call ticket and only logs
 * the outcome. On success it logs the response's success flag, and on failure the error code.
 * Loading updates are ignored, and nothing is passed back to the UI.
 */
package com.elratec.renretro.fragment.callfragments.everyonebusy

import androidx.lifecycle.ViewModel
import com.elratec.renretro.model.pablo.RemoveTicket
import com.elratec.renretro.network.ApiRepository
import com.elratec.renretro.network.ResponseListener
import com.elratec.renretro.qbimp.QBCallManager
import com.elratec.renretro.utils.Log

class EveryoneBusyViewModel : ViewModel() {

    fun initCall(api: ApiRepository) {

        //remove ticket
        QBCallManager.removeTicket(api, object : ResponseListener<RemoveTicket> {
            override fun onResponseSuccess(response: RemoveTicket?) {
                // A null response is skipped silently, with nothing logged.
                response?.let {
                    Log.v("RemoveTicket", it.success.toString())
                }
            }

            override fun onResponseFailed(errorCode: Int, error: Throwable?) {
                Log.e("RemoveTicket", errorCode.toString())
            }

            override fun loading(isLoading: Boolean) {

            }
        }
        )

    }
}
