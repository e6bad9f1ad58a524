/*
 * Routes message-list events from MessageDetailAdapter back to MessageDetailFragment, reading its
 * adapter, api, model and baseContext afresh at each call. Events update the adapter, open reward,
 * preview, clipboard or purchase flows, fade the time_traveller card, or ask the model for older
 * or reloaded messages. lastCursorX is shared with the fragment so the same cursor is not
 * requested twice in a row.
 */
package com.lorlalor.renretro.fragment.message.messagedetail

import android.view.animation.AlphaAnimation
import androidx.cardview.widget.CardView
import com.lorlalor.renretro.R
import com.lorlalor.renretro.fragment.message.MessageLogic
import com.lorlalor.renretro.model.messages.Conversation
import com.lorlalor.renretro.model.messages.Message
import com.lorlalor.renretro.subscription.SubscribeActivityKT
import com.lorlalor.renretro.ui.newdesign.dialogs.PreviewImageDialog
import com.lorlalor.renretro.utils.BIDReporter
import com.lorlalor.renretro.utils.Log
import com.lorlalor.renretro.utils.RewardedManager
import com.lorlalor.renretro.utils.UserObject
import com.lorlalor.renretro.utils.UtilK

class MessageDetailClickListener(private val fragment: MessageDetailFragment,
                                 private val conservationId: String) : MessageDetailAdapter.OnMessageClickListener {
    override fun unLockPhoto(message: Message) {
        fragment.adapter.replaceItem(message)
    }

    override fun unLockPhotoFail(message: Int) {
        // With no current user nothing opens; otherwise the reward flow opens with unLockPhotoFail
        // as its source tag.
        UserObject.user?.let {
            Log.printReward(it.toString())
            RewardedManager.openGoldPrize(fragment.baseContext, it, fragment.api, "unLockPhotoFail")
        }
    }

    override fun showPreview(message: Message) {
        val list = java.util.ArrayList<Message>()
        list.add(message)
        val previewImageDialog = PreviewImageDialog(context = fragment.baseContext)
        previewImageDialog.setData(fragment.baseContext, message.payload)
        previewImageDialog.show()
    }

    override fun onClick(conversation: Conversation) {
    }

    override fun onClickMessage(string: String) {
        UtilK.copyToClipboard(fragment.baseContext, string)
    }


    override fun showingZeroIndex(value: Boolean) {
        // When true, the card fades in from 0.2 to full alpha; otherwise it fades out to 0.2. Each
        // fade waits 5 s, runs for 1 s and keeps its end alpha through fillAfter.
        if (value) {
            val animation1 = AlphaAnimation(0.2f, 1.0f)
            animation1.duration = 1000
            animation1.startOffset = 5000
            animation1.fillAfter = true
            fragment.view?.findViewById<CardView>(R.id.time_traveller)?.startAnimation(animation1)
        } else {
            val animation1 = AlphaAnimation(1.0f, 0.2f)
            animation1.duration = 1000
            animation1.startOffset = 5000
            animation1.fillAfter = true
            fragment.view?.findViewById<CardView>(R.id.time_traveller)?.startAnimation(animation1)
        }
    }

    override fun getGold() {
        var xapi = fragment.api
        xapi?.setAmount()
    }

    override fun getMoreMessageIfPossible(message: Message) {
        val model = fragment.model
        // Example: with lastCursor "c2" and lastCursorX already "c2", a repeat call sends no
        // request. A fetch happens only when the model reports more messages and the cursor has
        // moved.
        if (model != null && model.hasMoreMessage && model.lastCursor != fragment.lastCursorX) {
            fragment.lastCursorX = model.lastCursor
            var xapi = fragment.api
            model.getMoreMessage(xapi, conservationId, message.id)
        }

    }

    override fun openGoldPage() {
        fragment.baseContext.openPurchaseKTPage("MessageDetail", SubscribeActivityKT.token)
    }

    override fun onLongClick(message: Message) {
        // The removal dialog opens on the UI thread. After a confirmed removal the adapter is
        // cleared and the whole conversation is fetched again; the fetch is skipped when there is
        // no model.
        fragment.baseContext.runOnUiThread {
            MessageLogic.openRemoveMessageDialog(fragment.baseContext, message, object : MessageLogic.ConservationRemoveListener {
                override fun removed() {
                    BIDReporter.reportDeleteImageHistory()
                    fragment.adapter.clear()
                    if (fragment.model != null) {
                        var xapi = fragment.api
                        fragment.model!!.getMessage(xapi, message.conversation)
                    }
                }

            })
        }
    }
}
