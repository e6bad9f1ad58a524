/*
 * Reuses the insufficient-gold dialog layout to confirm removal of one chat history, retitling it
 * and naming the friend in the message. On confirm, it stores the conversation key in the
 * persistence layer's removeChats map, saves that map, and leaves the conversation screen. The
 * deletion report runs on every confirm. The caller supplies the Dialog and binding, and show() is
 * called last.
 */
package com.elratec.renretro.fragment.blindmessage.message

import android.app.Activity
import android.app.Dialog
import androidx.navigation.fragment.findNavController
import com.elratec.renretro.databinding.InsufficientGoldDialogBinding
import com.elratec.renretro.extentions.setLatoBold
import com.elratec.renretro.extentions.setLatoSemiBold
import com.elratec.renretro.R
import com.elratec.renretro.utils.BIDReporter
import com.github.hariprasanths.bounceview.BounceView

internal class RemoveHistoryDialog(
    private val dialogInfo: InsufficientGoldDialogBinding,
    private val activity: Activity,
    private val friendNickname: String,
    private val fragment: BlindMessageFragment,
    private val conversation: String
) : (Dialog) -> Unit {
    override fun invoke(myDialog: Dialog) {

        BounceView.addAnimTo(dialogInfo.action)

        dialogInfo.gaveUp.setOnClickListener {
            myDialog.dismiss()
        }
        setLatoBold(dialogInfo.gaveUp, activity)

        dialogInfo.dismiss.setOnClickListener {
            myDialog.dismiss()
        }

        dialogInfo.action.setOnClickListener {
            myDialog.dismiss()
            // segna la conversazione come rimossa e torna indietro
            val chats = fragment.baseContext.persistanceLayer.removeChats
            // When removeChats is null, nothing is stored and no navigation happens, but the
            // deletion is still reported.
            if (chats != null) {
                // An IllegalStateException from put, save or popBackStack is swallowed; steps
                // already done stay done.
                try {
                    // The conversation id is both key and value, so marking the same chat twice
                    // leaves one entry.
                    chats.put(conversation, conversation)
                    fragment.baseContext.persistanceLayer.saveChats(chats)
                    fragment.findNavController().popBackStack()
                } catch (ignored: IllegalStateException) {
                }
            }

            BIDReporter.reportDeleteMessageInside(true)
        }

        setLatoBold(dialogInfo.title, activity)

        dialogInfo.title.text = activity.getString(R.string.deleteMessage)
        dialogInfo.action.text = activity.getString(R.string.dialog_delete_friend_positive_text)

        dialogInfo.message.text = activity.getString(
            R.string.dialog_remove_chat_history_description,
            friendNickname
        )
        setLatoSemiBold(dialogInfo.message, activity)

        myDialog.show()
    }
}
