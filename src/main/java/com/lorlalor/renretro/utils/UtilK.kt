/*
 * Groups helpers for parsing UTC timestamps, copying text with a toast, turning system-message
 * tokens into localized text, showing an error dialog, and storing per-conversation removal and
 * mute markers. The removal and mute helpers come in read/write pairs that share maps held by
 * BIDPersistanceLayer. Each writer puts one entry keyed by conversation id, saves the whole map
 * back and then calls its listener. Each reader returns that entry or null.
 */
package com.lorlalor.renretro.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast

import androidx.appcompat.app.AlertDialog

import com.lorlalor.renretro.R
import com.lorlalor.renretro.fragment.message.MessageLogic

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone

object UtilK {

    /**
     * Expects UTC text with three millisecond digits and a literal trailing Z. Input that does not
     * match this pattern, such as an offset like +02:00, makes parse throw ParseException.
     */
    @Throws(ParseException::class)
    fun getDateFromString(date: String): Date {

        // A new formatter is built on every call because SimpleDateFormat keeps mutable state and
        // is not thread-safe.
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
        simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")

        return simpleDateFormat.parse(date)
    }

    fun copyToClipboard(context: Context, copy: String) {
        val clipboard: ClipboardManager =
                context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip: ClipData = ClipData.newPlainText("Copied Text", copy)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(context, java.lang.String.format(context.getString(R.string.copied), copy), Toast.LENGTH_SHORT).show()
    }

    fun getSystemDetailMessage(message: String, context: Context): String {
        // Known tokens map to localized strings and any other message comes back unchanged. The
        // triple-pipe sendGold token is a separate case from the double-pipe one, and the extend
        // request token returns a bare key instead of resource text.
        return when (message) {
            "||sendGold||" -> context.getString(R.string.send_gold_otherside)
            "||payload_media||" -> context.getString(R.string.new_photo_arrived)
            "||extend_conversation_request||" -> "extend_conversation_request"
            "||extend_conversation||" -> context.getString(R.string.message_extended)
            "||create_conversation||" -> context.getString(R.string.create_conversation)
            "||sendGold|||" -> context.getString(R.string.send_one_gold)
            else -> message
        }
    }

    fun openErrorDialog(context: Context, errorCode: Int) {
        var errorMessage = BIDLocalization.Companion.error(errorCode, context)
        val alertDialog = AlertDialog.Builder(context, R.style.MyAlertDialogStyle)
        alertDialog.setTitle(context.getString(R.string.dialog_sorry))
        alertDialog.setMessage(errorMessage)
        alertDialog.setPositiveButton("OK") { dialog, which -> dialog.dismiss() }
        alertDialog.show()
    }

    /**
     * Returns the message id saved by removeChatHistory for this conversation, or null when no map
     * is stored or it has no entry.
     */
    fun removedHistory(persistanceLayer: BIDPersistanceLayer, conservationId: String): String? {
        var data = persistanceLayer.removedConservation

        if(data != null) {
            data[conservationId]?.let {
                return it
            }
        }
        return null
    }

    /**
     * A later call for the same conversation replaces the earlier id, and removed() runs only
     * after the map is saved.
     */
    fun removeChatHistory(persistanceLayer: BIDPersistanceLayer, conservationId: String, messageId: String, removeListener: MessageLogic.ConservationRemoveListener) {
        var data = persistanceLayer.removedConservation
        if(data == null) {
            data = HashMap<String, String>()
            data[conservationId] = messageId
            persistanceLayer.saveConservationList(data)
        } else {
            data[conservationId] = messageId
            persistanceLayer.saveConservationList(data)
        }
        removeListener.removed()
    }

    /**
     * Returns the Long saved by muteConversation for this conversation, or null if there is none.
     */
    fun muteConversationList(persistanceLayer: BIDPersistanceLayer, conversationId: String): Long? {
        var data = persistanceLayer.mutedConservation
        if(data != null) {
            data[conversationId]?.let {
                Log.printMessages("data: $it ")
                return it
            }
        }
        return null
    }

    /**
     * Follows the same pattern as removeChatHistory: later calls replace the date, and done() runs
     * after the save.
     */
    fun muteConversation(persistanceLayer: BIDPersistanceLayer, conservationId: String, conversationDate: Long, removeListener: MessageLogic.MuteListener) {
        var data = persistanceLayer.mutedConservation
        if(data == null) {
            data = HashMap<String, Long>()
            data[conservationId] = conversationDate
            persistanceLayer.saveMutedConservationList(data)
        } else {
            data[conservationId] = conversationDate
            persistanceLayer.saveMutedConservationList(data)
        }
        removeListener.done()
    }

}
