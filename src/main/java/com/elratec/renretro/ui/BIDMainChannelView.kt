/*
 * A card-shaped channel item. Every constructor inflates custom_channel_view and keeps the card
 * and its text view, and setChannel fills them from a Channel. Taps on the card are forwarded to
 * whatever OnClick was registered.
 */
package com.elratec.renretro.ui

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.renretro.biduilibrary.models.user.Channel
import com.elratec.renretro.R

class BIDMainChannelView : RelativeLayout {
    var channelText: TextView? = null
    private var clickListener: OnClick? = null
    var channelCardView: CardView? = null
    constructor(context: Context?) : super(context) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    private fun init() {
        inflate(context, R.layout.custom_channel_view, this)
        channelCardView = findViewById(R.id.channel)
        channelText = findViewById(R.id.channelText)
        // The listener is read at tap time, so registering OnClick after init still works, and
        // taps before any registration do nothing.
        channelCardView?.setOnClickListener {
            clickListener?.click()
        }
    }



    fun setChannel(channel: Channel) {
        channelText!!.text = channel.getText(context.resources.getString(R.string.lang))
        // A hash is prepended, so a color of FF8800 parses as #FF8800; Color.parseColor throws
        // IllegalArgumentException if the result is not a valid colour.
        val value = Color.parseColor("#" + channel.color)
        channelCardView!!.setCardBackgroundColor(value)
    }
    /**
     * This takes OnClick rather than View.OnClickListener, so it overloads View's setter instead
     * of replacing it.
     */
    fun setOnClickListener(onClickListener: OnClick) {
        clickListener = onClickListener
    }



    interface OnClick {
        fun click()
    }
}
