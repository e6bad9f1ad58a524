/*
 * Handles the API reply to a hide request made by HideMessageAction.
 */
package com.elratec.renretro.fragment.message.messagedetail

import com.renretro.biduilibrary.models.blindmessage.newmessage.Message
import com.elratec.renretro.network.ResponseListener
import com.elratec.renretro.utils.BIDReporter
import com.google.gson.JsonObject

/**
 * A {@link ResponseListener} object which refresh message list after hide message.
 * @see FriendInMessageFragment
 */
class HideMessageResponseListener(private val fragment: FriendInMessageFragment, private val message: Message) : ResponseListener<JsonObject> {
    /**
     * The adapter is cleared before the conversation's messages are requested again, so the list
     * is empty until the fresh messages arrive.
     */
    override fun onResponseSuccess(response: JsonObject) {
        BIDReporter.reportDeleteImageHistory()
        fragment.adapter?.clear()
        fragment.model?.getMessage(fragment.api, message.conversation)
    }

    /**
     * Failures and loading changes are ignored, so a failed hide leaves the shown list untouched.
     */
    override fun onResponseFailed(errorCode: Int, error: Throwable?) {

    }

    override fun loading(isLoading: Boolean) {

    }

}
