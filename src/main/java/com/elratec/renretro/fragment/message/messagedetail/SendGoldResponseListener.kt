/*
 * Handles the API reply to a send-gold request.
 */
package com.elratec.renretro.fragment.message.messagedetail

import com.elratec.renretro.R
import com.elratec.renretro.network.ResponseListener
import com.elratec.renretro.utils.BIDReporter
import com.elratec.renretro.utils.BIDTokenDialogManager
import com.elratec.renretro.utils.Constants
import com.elratec.renretro.utils.Log
import okhttp3.ResponseBody

/**
 * A {@link ResponseListener} object which refresh gold and listener for no gold
 * @see FriendInMessageFragment
 */
internal class SendGoldResponseListener(private val fragment: FriendInMessageFragment) : ResponseListener<ResponseBody> {
    /**
     * On success it logs the body, reports the send, and then has the fragment update its gold
     * amount.
     */
    override fun onResponseSuccess(response: ResponseBody) {
        Log.printStorage("Done " + response.toString())
        BIDReporter.sendGoldFromMessage()
        fragment.setGoldAmount()
    }

    override fun onResponseFailed(errorCode: Int, error: Throwable?) {
        // Only the insufficient-gold error code opens the no-gold dialog, and
        // SendGoldNoGoldListener decides what follows a purchase or a dismissal. Every other
        // failure is ignored, as are loading changes.
        if (Constants.ErrorCodes.UNSUFFICIENT_GOLD_CREDIT == errorCode) {
            BIDTokenDialogManager.noGold(fragment.baseContext, fragment.getString(R.string.send_gold_not_enought), SendGoldNoGoldListener(fragment))
        }
    }

    override fun loading(isLoading: Boolean) {
    }

}
