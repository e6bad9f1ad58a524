/*
 * Reports deletion of all chat history, then clears the fragment's adapter, if any, on the UI
 * thread.
 */
package com.elratec.renretro.fragment.message.messagedetail

import com.elratec.renretro.utils.BIDReporter

internal class ClearChatHistoryAction(private val fragment: FriendInMessageFragment) : () -> Unit {
    override fun invoke() {
        BIDReporter.reportDeleteAllChatHistory()
        fragment.baseContext.runOnUiThread {
            fragment.adapter?.clear()
        }
    }
}
