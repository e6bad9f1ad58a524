/*
 * Draws a single chat message inside a RelativeLayout, inflated from ViewMessageUiBinding when the
 * view is built, for code that lays out messages itself. Callers set a MessageOnClickManager, then
 * call setText for each message and showDate where a day header is wanted. Photo preview, removal
 * and unlock taps are only forwarded to that manager, so nothing happens while it is null.
 */
package com.elratec.renretro.fragment.message.messagedetail.dlist.ui

import android.content.Context
import android.text.format.DateUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat

import com.renretro.biduilibrary.models.blindmessage.newmessage.Message
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.elratec.renretro.R
import com.elratec.renretro.databinding.ViewMessageUiBinding
import com.elratec.renretro.extentions.color
import com.elratec.renretro.extentions.gone
import com.elratec.renretro.extentions.show
import com.elratec.renretro.utils.BIDUtil
import com.elratec.renretro.utils.Log

class MessageUI : RelativeLayout {
    enum class MessageType { TEXT, IMAGE, GOLD }

    var listenerM: MessageOnClickManager? = null
    var isPremium: Boolean = false

    /**
     * Every constructor inflates the layout, so binding is ready before any other call.
     */
    constructor(context: Context) : super(context) { init(context) }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) { init(context) }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    private lateinit var binding: ViewMessageUiBinding

    private fun init(context: Context) {
        binding = ViewMessageUiBinding.inflate(LayoutInflater.from(context), this, true)

        // The date header starts hidden; only showDate shows it.
        binding.dateContainer.gone()
    }

    fun setText(
        sender: String,
        text: Message,
        type: MessageType = MessageType.TEXT,
        isPremium: Boolean,
        nickname: String,
        isBlindMessage: Boolean) {
        var blindMessageType = type
        Log.printStorage("${text.id} - ${text.unlocked} - ${text.payload}")
        // A message whose text is this marker is drawn as an image whatever type was passed.
        if (text.message == "||payload_media||") blindMessageType = MessageType.IMAGE
        this.isPremium = isPremium
        // Text and image are hidden first, and each branch shows what it needs; GOLD shows
        // neither.
        binding.messageText.gone()
        binding.messageImage.gone()

        Log.v("BLIND_MESSAGE", "UI $isBlindMessage")
        // Rows whose sender matches get the end-aligned, colored bubble; others keep the layout's
        // defaults.
        if (sender == text.sender) setRight(isBlindMessage)
        when (blindMessageType) {
            MessageType.TEXT -> {
                binding.messageText.show()
                binding.messageText.text = text.message
                binding.times.text = BIDUtil.uTCToLocal("HH:mm", text.updatedAt)
            }
            MessageType.IMAGE -> {
                if (text.unlocked) {
                    binding.messageImage.show()
                    binding.containerMessageX.show()
                    Log.printStorage("${text.id} - ${text.unlocked} - ${text.payload}")

                    binding.cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.black))
                    binding.messageText.color(R.color.white)
                    Glide.with(binding.messageImage.context)
                        .load(text.payload)
                        .apply(RequestOptions.bitmapTransform(RoundedCorners(10))).override(context.resources.getDimension(R.dimen._200sdp).toInt(), context.resources.getDimension(
                                R.dimen._200sdp).toInt())
                        .centerCrop()
                        .into(binding.messageImage)

                    // A tap previews the photo and a long press asks the manager to remove it;
                    // both read listenerM when tapped.
                    binding.messageImage.setOnClickListener { listenerM?.previewPhoto(text) }
                    binding.messageImage.setOnLongClickListener {
                        listenerM?.removeImage(text); true
                    }
                } else {
                    binding.messageText.show()
                    binding.messageText.text = context.getString(R.string.message_ui_text)
                    binding.times.text = BIDUtil.uTCToLocal("HH:mm", text.updatedAt)
                    binding.cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.black))
                    // Here the whole card, not the image, takes the unlock tap, and only the id is
                    // passed on.
                    binding.cardView.setOnClickListener { listenerM?.unlockPhoto(text.id) }
                    binding.messageText.color(R.color.white)
                }
                // Image rows, locked or not, get their time set again after the branch, in white.
                binding.times.text = BIDUtil.uTCToLocal("HH:mm", text.updatedAt)
                binding.times.setTextColor(ContextCompat.getColor(context, R.color.white))
            }
            MessageType.GOLD -> {

            }
        }

        // Worked: without premium the tick is always hidden. With premium the icon is picked by
        // the read flag, and the next check shows it only on rows from the sender.
        if (isPremium) {
            if (text.read) {
                binding.readit.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.readit))
            } else {
                binding.readit.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sendit))
            }
        } else {
            binding.readit.gone()
        }

        if (isPremium) {
            if (sender == text.sender) {
                binding.readit.show()
            } else {
                binding.readit.gone()
            }
        }
    }

    fun showDate(dateString: String) {
        // Same day rule as the adapter's showDate: for example, a message from 10:00 yesterday
        // plus one day falls on today and reads "yesterday".
        val date = BIDUtil.uTCToLocalDate("dd/MM", dateString)
        binding.dateContainer.show()
        // Compares local calendar days, so a week-old message is not today and yesterday holds
        // across a week, month or year start.
        when {
            DateUtils.isToday(date.time) -> {
                binding.date.text = context.getString(R.string.today)
            }
            DateUtils.isToday(date.time + DateUtils.DAY_IN_MILLIS) -> {
                binding.date.text = context.getString(R.string.yesterday)
            }
            else -> {
                binding.dateContainer.gone()
            }
        }
    }

    /**
     * This can be called before or after setText, since the click lambdas read listenerM only when
     * tapped.
     */
    fun setOnClickManager(listenerM: MessageOnClickManager) {
        this.listenerM = listenerM
    }

    interface MessageOnClickManager {
        fun previewPhoto(message: Message)
        fun unlockPhoto(id: String)
        fun removeImage(message: Message)
    }

    // Aligns the bubble to the end and colors it as an outgoing message.
    private fun setRight(isBlindMessage: Boolean) {
        binding.containerMessage.gravity = Gravity.END

        Log.v("BLIND_MESSAGE", "isBlindMessage: $isBlindMessage ")
        if (isBlindMessage){
            binding.cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.purple_light_message))
        } else {
            binding.cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.dodger_blue))
        }
        binding.messageText.color(R.color.white)
        binding.times.color(R.color.white)
    }
}
