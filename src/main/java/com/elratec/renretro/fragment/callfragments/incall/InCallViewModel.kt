package com.elratec.renretro.fragment.callfragments.incall

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elratec.renretro.model.gold.UserGold
import com.elratec.renretro.model.request.CallStatusResponse
import com.elratec.renretro.model.response.CallWrapperResponse
import com.elratec.renretro.network.ApiRepository
import com.elratec.renretro.network.ResponseListener
import com.elratec.renretro.qbimp.QBCallManager
import com.elratec.renretro.utils.BIDPersistanceLayer
import com.elratec.renretro.utils.Constants

/**
 * Server calls the in-call screens share: the gold amount, hearts and the hang-up status.
 */
class InCallViewModel(private val api: ApiRepository, private val persistanceLayer: BIDPersistanceLayer) : ViewModel() {

    // The user's gold amount, shown on the gold double-time button.
    val goldLimitLiveData = MutableLiveData<Int>()

    fun initGoldListener() {
        api.getUserAmount(object : ResponseListener<UserGold> {
            override fun onResponseSuccess(response: UserGold?) {
                response?.let { goldLimitLiveData.value = it.amount }
            }
        })
    }

    fun sendHeartRequest(callId: String, api: ApiRepository) {
        api.sendHeart(callId, object : ResponseListener<String> {})
    }

    /**
     * Sends the active call's status: 20 when the timer ended the call, 60 for a hang-up by hand.
     * reported is what the caller reported for the hang-up (the call id or its duration).
     */
    fun onHangupBy(reported: String, isCallCompleted: Boolean) {
        val callId = QBCallManager.getActiveSession()?.callID ?: return
        api.updateCall(CallStatusResponse(if (isCallCompleted) Constants.CallStatus.CALL_STATUS_COMPLETED else Constants.CallStatus.CALL_STATUS_HANGUP), callId,
            object : ResponseListener<CallWrapperResponse> {})
    }
}
