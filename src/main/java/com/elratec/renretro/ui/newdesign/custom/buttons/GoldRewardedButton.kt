/*
 * A clickable card-styled button that reports taps through its own listener interface. init
 * inflates the layout into this view and wires the root card's click to whichever listener
 * setClickListener last stored.
 */
package com.elratec.renretro.ui.newdesign.custom.buttons

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import androidx.cardview.widget.CardView
import com.elratec.renretro.R

class GoldRewardedButton : RelativeLayout {
    lateinit var lytRoot: CardView
    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
            context,
            attrs,
            defStyle
    ) {
        init(context)
    }

    /**
     * init View
     * @param context view context
     */
    fun init(context: Context) {
        inflate(context, R.layout.view_gold_rewarded_button, this)
        // lytRoot must exist in view_gold_rewarded_button, otherwise findViewById returns null and
        // this non-null assignment fails.
        lytRoot = findViewById(R.id.lytRoot)
        // With no listener set, a tap on the card does nothing.
        lytRoot.setOnClickListener {
            if(onClick != null){
                onClick?.onClick()
            }
        }
    }
    var onClick : BIDRewardedButtonListener? = null
    lateinit var button : RelativeLayout
    /**
     * Replaces any earlier listener, so only one is held at a time.
     */
    fun setClickListener(click: BIDRewardedButtonListener){
        onClick = click
    }

    interface BIDRewardedButtonListener {
        /**
         * Emits when the button is clicked
         *
         */
        fun onClick()
    }
}
