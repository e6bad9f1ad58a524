/*
 * A card-shaped button that inflates view_rewarded_button into itself and forwards taps on its
 * root card to a BIDRewardedButtonListener. It also exposes a shake animation on the play icon and
 * a badge that can be shown or hidden.
 */
package com.elratec.renretro.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.cardview.widget.CardView

import com.elratec.renretro.R
import com.elratec.renretro.extentions.gone
import com.elratec.renretro.extentions.show
import com.elratec.renretro.extentions.shake

class BIDRewardedButton : RelativeLayout {

    lateinit var lytRoot: CardView
    lateinit var button: RelativeLayout
    var onClick: BIDRewardedButtonListener? = null
    constructor(context : Context) : super(context) {
        init(context)
    }

    constructor(context : Context, attributeSet: AttributeSet): super(context,attributeSet) {
        init(context)
    }

    constructor(context : Context, attributeSet: AttributeSet?, defStyle: Int) : super(context,attributeSet,defStyle) {
        init(context)
    }

    fun init(context: Context) {
        View.inflate(context , R.layout.view_rewarded_button, this)
        lytRoot = findViewById(R.id.lytRoot)


        // onClick is read at tap time, so the listener can be set through setClickListener or the
        // property at any point after construction; with none set, taps do nothing.
        lytRoot.setOnClickListener{
            onClick?.onClick()
        }



    }

    fun shake(){
        val view = findViewById<ImageView>(R.id.play_button)
        view.shake()
    }
    fun showBadge(){
        // The visibility check makes repeated calls do nothing once the badge is already shown;
        // hideBadge mirrors this for the hidden state.
        if (findViewById<ImageView>(R.id.badge).visibility != View.VISIBLE){
            findViewById<ImageView>(R.id.badge).show()
        }


    }
    fun hideBadge(){
        if (findViewById<ImageView>(R.id.badge).visibility == View.VISIBLE){
            findViewById<ImageView>(R.id.badge).gone()
        }


    }
    interface BIDRewardedButtonListener{
        fun onClick()
    }

    public fun setClickListener(click: BIDRewardedButtonListener){
        onClick = click
    }
}
