/*
 * Card-style button that inflates its layout, finds the root card and forwards taps on it to an
 * optional listener. Callers can assign onClick directly or call setClickListener, since both set
 * the same field. A tap with no listener set does nothing.
 */
package com.lorlalor.renretro.ui.newdesign.custom.buttons

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout

import androidx.cardview.widget.CardView

import com.lorlalor.renretro.R

class GoldRewardedButton : RelativeLayout {

    lateinit var lytRoot: CardView
    lateinit var button: RelativeLayout
    var onClick: BIDRewardedButtonListener? = null


    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    /**
     * Runs from each of the three constructors, so lytRoot is assigned before construction returns
     * and is safe to read afterwards.
     */
    fun init(context: Context){
        inflate(context, R.layout.view_gold_rewarded_button, this)
        // The root id lives in the R class of the com.elratec package
        lytRoot = findViewById(com.elratec.renretro.R.id.lytRoot)
        lytRoot.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // The listener is read at tap time, so one set after construction still receives
                // clicks.
                onClick?.onClick()
            }
        })
    }

    fun setClickListener(click: BIDRewardedButtonListener){
        this.onClick = click
    }


    interface BIDRewardedButtonListener{
        fun onClick()
    }
}
