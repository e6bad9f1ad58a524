/*
 * Handles a tap that clears a conversation's history. It reports the tap and opens the removal
 * dialog through MessageLogic; only after removal is confirmed does it report again and empty the
 * fragment's adapter on the UI thread.
 */
package com.lorlalor.renretro.fragment.message.messagedetail

import android.view.View
import com.lorlalor.renretro.fragment.message.MessageLogic
import com.lorlalor.renretro.model.messages.Conversation
import com.lorlalor.renretro.utils.BIDReporter
import com.lorlalor.renretro.utils.Log

class DeleteHistoryClickListener internal constructor(private val fragment: MessageDetailFragment, private val conversation: Conversation) : View.OnClickListener {
    override fun onClick(view: View?) {
        BIDReporter.reportDeleteHistoryFromChat()
        // baseContext is dereferenced with !!, so the fragment must be attached when tapped.
        MessageLogic.openRemoveHistoruDialog(fragment.baseContext, fragment.baseContext!!.persistanceLayer, conversation, object : MessageLogic.ConservationRemoveListener {
            override fun removed() {
                Log.printStorage("Helu Removed")
                BIDReporter.reportDeleteAllChatHistory()
                fragment.baseContext.runOnUiThread { fragment.adapter.clear() }
            }
        })
    }
}
