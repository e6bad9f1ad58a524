/*
 * Stateless helpers for chat and calls: UTC timestamp parsing, clipboard copy, localized text for
 * system chat markers, error dialogs, saved removed and muted conversation maps, relative date
 * labels, expiry countdown views, gold error texts and a countdown timer factory. The removed and
 * muted helpers read a map from BIDPersistanceLayer, create it when absent, insert or replace one
 * entry, save the whole map back and then call the listener.
 */
package com.elratec.renretro.utils

import android.app.ActivityManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.CountDownTimer
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.elratec.renretro.R
import com.elratec.renretro.extentions.toDate
import com.elratec.renretro.fragment.message.MessageLogic
import com.elratec.renretro.ui.newdesign.custom.BIDTimeCountView
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object UtilK {

    /**
     * Durations in milliseconds as Int: minute is 60,000, hour is 3,600,000 and day is 86,400,000,
     * all within Int range.
     */
    const val seconds = 1000
    const val minute = 60 * seconds
    const val hour = 60 * minute
    const val day = 24 * hour

    @Throws(ParseException::class)
    fun getDateFromString(date: String): Date {

        // The pattern needs the millisecond part and a literal Z, and the Z is not read as a zone,
        // so setting the formatter to UTC is what makes the result UTC; any other shape throws
        // ParseException.
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
        format.timeZone = TimeZone.getTimeZone("UTC")
        return format.parse(date)
    }

    fun copyToClipboard(context: Context, copy: String) {
        val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The label is only the clip description; the toast shows the copied text inside the
        // localized copied message.
        val clipData = ClipData.newPlainText("Copied Text", copy)
        clipboardManager.setPrimaryClip(clipData)
        Toast.makeText(context, String.format(context.getString(R.string.copied), copy), Toast.LENGTH_SHORT).show()
    }

    fun getSystemDetailMessage(message: String, context: Context): String {

        // Whole strings must match exactly, so the two-pipe and three-pipe endings are separate
        // cases: the three-pipe gold marker gives the one-gold text and the two-pipe one gives the
        // other-side text. Unmatched input is returned unchanged.
        when (message) {
            "||sendGold|||" -> {
                return context.getString(R.string.send_one_gold)
            }
            "||payload_media||" -> {
                return context.getString(R.string.new_photo_arrived)
            }
            "||friendship_requested||" -> {
                return context.getString(R.string.friendship_requested)
            }
            "||friendship_accepted||" -> {
                return context.getString(R.string.friendship_accepted)
            }
            "||chat_started||" -> {
                return context.getString(R.string.chat_started_why_not_send_a_message)
            }
            "||create_conversation||" -> {
                return context.getString(R.string.create_conversation)
            }
            "||extend_conversation||" -> {
                return context.getString(R.string.message_extended)
            }
            "||extend_conversation_request||" -> {
                // Returns a fixed untranslated string instead of a resource, unlike the other
                // matched cases.
                return "extend_conversation_request"
            }
            "||extend_conversation|||" -> {
                return context.getString(R.string.message_extended)
            }
            "||sendGold||" -> {
                return context.getString(R.string.send_gold_otherside)
            }
            "||friendship_requested|||" -> {
                return context.getString(R.string.friendship_requested)
            }
            "||friendship_accepted|||" -> {
                return context.getString(R.string.friendship_accepted)
            }
        }
        return message
    }

    fun openErrorDialog(context: Context, errorCode: Int) {
        // The numeric code becomes user text through BIDLocalization; this dialog hard-codes its
        // OK label, while showDialog takes the message as given and uses a localized OK.
        val errorLocal = BIDLocalization.error(errorCode, context)
        val dialog = AlertDialog.Builder(context, R.style.MyAlertDialogStyle)
        dialog.setTitle(context.getString(R.string.dialog_sorry))
        dialog.setMessage(errorLocal)
        dialog.setPositiveButton("OK") { dialog, which ->
            dialog.dismiss()
        }
        dialog.show()
    }

    fun showDialog(context: Context, message: String) {
        val dialog = AlertDialog.Builder(context, R.style.MyAlertDialogStyle)
        dialog.setTitle(context.getString(R.string.dialog_sorry))
        dialog.setMessage(message)
        dialog.setPositiveButton(R.string.ok) { dialog, which ->
            dialog.dismiss()
        }
        dialog.show()
    }

    fun removedHistory(
        persistanceLayer: BIDPersistanceLayer,
        conservationId: String
    ): String? {
        // Returns the message id saved by removeChatHistory, or null when no map has been saved
        // yet or the conversation has no entry.
        val conservationList = persistanceLayer.removedConservation

        if (conservationList != null) {
            if (conservationList[conservationId] != null) {
                return conservationList[conservationId]
            }
        }

        return null
    }

    fun removeChatHistory(
        persistanceLayer: BIDPersistanceLayer,
        conservationId: String,
        messageId: String,
        removeListener: MessageLogic.ConservationRemoveListener
    ) {

        val conservationList = persistanceLayer.removedConservation

        // The first removal creates the map; later calls replace any id already stored for the
        // conversation, so only the latest is kept.
        if (conservationList == null) {
            val list = HashMap<String, String>()
            list[conservationId] = messageId
            persistanceLayer.saveConservationList(list)

        } else {
            conservationList[conservationId] = messageId
            persistanceLayer.saveConservationList(conservationList)
        }
        removeListener.removed()

    }

    /**
     * Returns the stored mute value as a Long after logging it, or null when there is no saved map
     * or no entry.
     */
    fun muteConversationList(persistanceLayer: BIDPersistanceLayer, conversationId: String): Long? {
        val conservationList = persistanceLayer.mutedConservation
        if (conservationList != null) {
            if (conservationList[conversationId] != null) {
                Log.printMessages("data: ${conservationList[conversationId]!!.toLong()} ")
                return conservationList[conversationId]!!.toLong()
            }
        }

        return null
    }

    fun muteConversation(
        persistanceLayer: BIDPersistanceLayer,
        conservationId: String,
        conversationDate: Long,
        removeListener: MessageLogic.MuteListener
    ) {

        val conservationList = persistanceLayer.mutedConservation

        // A repeated conversation id overwrites its earlier date.
        if (conservationList == null) {
            val list = HashMap<String, Long>()
            list[conservationId] = conversationDate
            persistanceLayer.saveMutedConservationList(list)

        } else {
            conservationList[conservationId] = conversationDate
            persistanceLayer.saveMutedConservationList(conservationList)
        }
        removeListener.done()
    }

    /**
     * Shows HH:mm for an update on today's calendar day, the yesterday text when its day of year
     * is one less in the same year, and dd/MM/yyyy otherwise.
     */
    fun getUpdateDateString(context: Context, updatedAt: String): String {
        val updateDate = toDate(updatedAt)

        val updateDateCal = Calendar.getInstance()
        updateDateCal.time = updateDate

        val today = Date()
        val todayCal = Calendar.getInstance()
        todayCal.time = today
        var date = ""

        if (updateDateCal.get(Calendar.DAY_OF_YEAR) == todayCal.get(Calendar.DAY_OF_YEAR)
            && updateDateCal.get(Calendar.YEAR) == todayCal.get(Calendar.YEAR)
        ) {
            date = BIDUtil.uTCToLocal("HH:mm", updatedAt)
        } else if (updateDateCal.get(Calendar.DAY_OF_YEAR) == todayCal.get(Calendar.DAY_OF_YEAR) - 1
            && updateDateCal.get(Calendar.YEAR) == todayCal.get(Calendar.YEAR)
        ) {
            date = context.getString(R.string.yesterday)
        } else {
            date = BIDUtil.uTCToLocal("dd/MM/yyyy", updatedAt)
        }
        return date
    }

    fun getDateFromExpireTo24(expireAt: Long): BIDTimeCountView {
        // expireAt is in seconds, the chat threshold in hours
        val multiplier = 1000
        val timeToAppend = AppConfigObj.getChatThreshold() * hour
        // For example, expireAt 1,000 s with a threshold of 24 gives 1,000,000 + 86,400,000 =
        // 87,400,000 ms.
        val expireDate = (((expireAt.times(multiplier)) + timeToAppend))
        val expireDateObj = Date(expireDate)

        Log.printBlindMessage("Util Expire ${expireDateObj.time/1000}")

        val blindTimeCountView = BIDTimeCountView()
        // The value goes back to seconds for setTimer, so 87,400,000 ms becomes 87,400, and the
        // view is returned with its timer already running.
        blindTimeCountView.setTimer(expireDateObj.time/1000)
        blindTimeCountView.startTimer()

        return blindTimeCountView
    }

    fun getGoldError(context: Context, type: String): String {
        val generic =  context.getString(R.string.coin_insufficient_alert_title)

        // Double and extend share one message; any other type falls back to the generic
        // insufficient-coins title.
        return when (type) {
            "sendGold" -> context.getString(R.string.send_gold_not_enought)
            "doubleChatWithGold" -> context.getString(R.string.coin_insufficient_alert_double_time_message)
            "extendChatWithGold" -> context.getString(R.string.coin_insufficient_alert_double_time_message)
            else -> generic
        }
    }

    /**
     * Declared inside UtilK, so it is only callable in this object's scope or through with(UtilK).
     * It matches by fully qualified class name, and from Android O getRunningServices reports only
     * the caller's own services.
     */
    fun <T> Context.isServiceRunning(service: Class<T>) =
        (getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
            .getRunningServices(Integer.MAX_VALUE)
            .any { it.service.className == service.name }


    fun getCountDown(count: Long, listener: CountDownListener): CountDownTimer {
        // count is the total in milliseconds and ticks come once per second; the timer is returned
        // unstarted, so the caller must call start().
        return object : CountDownTimer(count, 1000) {
            override fun onFinish() {
                listener.onFinish()

            }

            override fun onTick(millisUntilFinished: Long) {
                listener.onTick(millisUntilFinished)

            }

        }
    }

    /**
     * onTick gets the remaining milliseconds; onFinish runs once at the end.
     */
    interface CountDownListener {
        fun onTick(millisUntilFinished: Long)
        fun onFinish()
    }



}
