/*
 * Renders one chat message bubble from a Message, inflating its own layout and finding child views
 * by id each time it needs them. Construction inflates the layout and hides the date header.
 * Callers then call setText to fill the bubble, and may call showDate to reveal a day header.
 * setText picks one of three renderings: plain text, an unlocked image loaded through Picasso, or
 * a locked-image placeholder. It also moves the current user's own messages to the end side. Taps
 * and long presses go to the MessageOnClickManager in listenerM, so it should be set before the
 * user can interact.
 */
package com.lorlalor.renretro.fragment.message.messagedetail.dlist.ui

import android.content.Context
import android.text.format.DateUtils
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import com.lorlalor.renretro.R
import com.lorlalor.renretro.extentions.color
import com.lorlalor.renretro.extentions.gone
import com.lorlalor.renretro.extentions.show
import com.lorlalor.renretro.model.messages.Message
import com.lorlalor.renretro.utils.BIDUtil
import com.lorlalor.renretro.utils.Log
import com.makeramen.roundedimageview.RoundedTransformationBuilder
import com.squareup.picasso.Picasso
import com.squareup.picasso.Transformation
import java.util.Date

class MessageUI : RelativeLayout {

    /**
     * Receives unlock, preview and remove actions; while it is null, those gestures do nothing
     * because every call uses a safe call.
     */
    var listenerM: MessageOnClickManager? = null

    /**
     * Holds the premium flag from the last setText call; the read-receipt logic there reads the
     * parameter, not this field.
     */
    var isPremium: Boolean = false

    /**
     * The caller picks the type, but setText switches to IMAGE when the message text equals the
     * media marker; GOLD leaves the body untouched.
     */
    enum class MessageType {
        TEXT, IMAGE, GOLD
    }

    /**
     * Every constructor ends in init, so the layout is inflated whether the view is built in code
     * or from XML.
     */
    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
    }

    /**
     * Inflates into this view as parent; the date header starts hidden and appears only when
     * showDate matches today or yesterday.
     */
    private fun init(context: Context) {
        View.inflate(context, R.layout.view_message_ui, this)
        findViewById<LinearLayout>(R.id.date_container).gone()
    }

    /**
     * sender is compared with text.sender to decide whether the bubble is outgoing; both content
     * views are hidden first so that only the chosen branch shows one.
     */
    fun setText(
        sender: String,
        text: Message,
        type: MessageType = MessageType.TEXT,
        isPremium: Boolean,
        nickname: String,
    ) {
        // A local copy of the parameter, so the media marker below can override the caller's
        // choice.
        var type = type
        Log.printStorage(text.id + " - " + text.unlocked + " - " + text.payload)
        // For example, a Message whose text is the marker is drawn as an image even when setText
        // was called with TEXT.
        if (text.message == "||payload_media||") {
            type = MessageType.IMAGE
        }
        this.isPremium = isPremium
        findViewById<AppCompatTextView>(R.id.messageText).gone()
        findViewById<AppCompatImageView>(R.id.messageImage).gone()
        // setRight only sets end gravity and blue colours; it runs before the type branch, so both
        // image branches later repaint the card black.
        if (sender == text.sender) {
            setRight()
        }

        when (type) {
            MessageType.TEXT -> {
                findViewById<AppCompatTextView>(R.id.messageText).show()
                findViewById<AppCompatTextView>(R.id.messageText).text = text.message
                findViewById<AppCompatTextView>(R.id.times).text =
                    BIDUtil.uTCToLocal("HH:mm", text.updatedAt)
            }
            MessageType.IMAGE -> {
                if (text.unlocked) {
                    findViewById<AppCompatImageView>(R.id.messageImage).show()
                    findViewById<LinearLayout>(R.id.container_message_x).show()
                    Log.printStorage(text.id + " - " + text.unlocked + " - " + text.payload)
                    findViewById<CardView>(R.id.cardView).setCardBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.black
                        )
                    )
                    findViewById<AppCompatTextView>(R.id.messageText).color(R.color.white)
                    val transformation: Transformation =
                        RoundedTransformationBuilder()
                            .cornerRadiusDp(10f)
                            .oval(false)
                            .build()
                    Log.printStorage("Helü " + text.payload)
                    // Picasso loads in the background; resizing to 200sdp on both sides and then
                    // centerCrop fills a square without distortion before the rounded corners are
                    // applied.
                    Picasso
                        .get()
                        .load(text.payload)
                        .resize(
                            resources.getDimension(R.dimen._200sdp).toInt(),
                            resources.getDimension(R.dimen._200sdp).toInt()
                        )
                        .centerCrop()
                        .transform(transformation)
                        .into(findViewById<AppCompatImageView>(R.id.messageImage))
                    findViewById<AppCompatImageView>(R.id.messageImage).setOnClickListener {
                        listenerM?.previewPhoto(text)
                    }
                    // Returning true consumes the long press, so no click preview fires after
                    // removal is requested.
                    findViewById<AppCompatImageView>(R.id.messageImage).setOnLongClickListener {
                        listenerM?.removeImage(text)
                        true
                    }
                } else {
                    // Locked image: show a placeholder text and let a tap request unlocking
                    findViewById<AppCompatTextView>(R.id.messageText).show()
                    findViewById<AppCompatTextView>(R.id.messageText).text =
                        context.getString(R.string.message_ui_text)
                    findViewById<AppCompatTextView>(R.id.times).text =
                        BIDUtil.uTCToLocal("HH:mm", text.updatedAt)

                    findViewById<CardView>(R.id.cardView).setCardBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.black
                        )
                    )
                    // Only the locked branch puts a listener on the whole card, and it passes just
                    // the id for unlocking.
                    findViewById<CardView>(R.id.cardView).setOnClickListener {
                        listenerM?.unlockPhoto(text.id)
                    }
                    findViewById<AppCompatTextView>(R.id.messageText).color(R.color.white)
                }
                // Both image branches share this timestamp and white time colour.
                findViewById<AppCompatTextView>(R.id.times).text =
                    BIDUtil.uTCToLocal("HH:mm", text.updatedAt)
                findViewById<AppCompatTextView>(R.id.times).setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.white
                    )
                )

            }
            MessageType.GOLD -> {

            }
        }
        // For premium users, readit shows once text.read is true and sendit before that; otherwise
        // the icon is hidden.
        if (isPremium) {
            if (text.read) {
                findViewById<AppCompatImageView>(R.id.readit).setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.readit
                    )
                )
            } else {
                findViewById<AppCompatImageView>(R.id.readit).setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.sendit
                    )
                )
            }
        } else {
            findViewById<AppCompatImageView>(R.id.readit).gone()
        }

        // The icon is then limited to the user's own messages: for a premium user with sender
        // different from text.sender, the drawable is set but the icon stays gone.
        if (isPremium) {
            if (sender == text.sender) {
                findViewById<AppCompatImageView>(R.id.readit).show()
            } else {
                findViewById<AppCompatImageView>(R.id.readit).gone()
            }
        }

    }

    fun showDate(dateString: String) {
        val date: Date = BIDUtil.uTCToLocalDate("dd/MM", dateString)
        // The second check adds one day: a date of the 10th at 14:00 becomes the 11th at 14:00,
        // which is today on the 11th, so the header reads yesterday.
        findViewById<LinearLayout>(R.id.date_container).show()
        // Compares local calendar days. A date matching neither today nor yesterday hides the
        // header.
        if (DateUtils.isToday(date.time)) {
            findViewById<AppCompatTextView>(R.id.date).text = context.getString(R.string.today)
        } else if (DateUtils.isToday(date.time + DateUtils.DAY_IN_MILLIS)) {
            findViewById<AppCompatTextView>(R.id.date).text = context.getString(R.string.yesterday)
        } else {
            findViewById<LinearLayout>(R.id.date_container).gone()
        }
    }


    /**
     * Same effect as assigning listenerM directly.
     */
    fun setOnClickManager(listenerM: MessageOnClickManager) {
        this.listenerM = listenerM
    }

    // Styles the bubble as an outgoing message aligned to the end
    private fun setRight() {


        // GravityCompat.END follows layout direction, so the bubble sits on the trailing edge in
        // both LTR and RTL.
        findViewById<LinearLayout>(R.id.container_message).gravity = GravityCompat.END
        findViewById<CardView>(R.id.cardView).setCardBackgroundColor(
            ContextCompat.getColor(
                context,
                R.color.dodger_blue
            )
        )

        // White text and time stay readable on the dodger blue card.
        findViewById<AppCompatTextView>(R.id.messageText).color(R.color.white)
        findViewById<AppCompatTextView>(R.id.times).color(R.color.white)
    }

    /**
     * Implemented by the host; previewPhoto and removeImage get the whole Message, while
     * unlockPhoto gets only its id.
     */
    interface MessageOnClickManager {
        fun unlockPhoto(id: String)
        fun previewPhoto(message: Message)
        fun removeImage(message: Message)
    }

}
