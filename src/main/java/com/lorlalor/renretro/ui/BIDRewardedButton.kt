/*
 * Provides a clickable card button that inflates the rewarded-button layout and forwards card taps
 * to an optional listener. Callers can shake the play icon and show or hide a badge image, each
 * looked up by id on every call. The listener is set either directly through onClick or through
 * setClickListener; with none set, taps do nothing.
 */
package com.lorlalor.renretro.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.cardview.widget.CardView

import com.lorlalor.renretro.R
import com.lorlalor.renretro.extentions.gone
import com.lorlalor.renretro.extentions.show
import com.lorlalor.renretro.extentions.shake

class BIDRewardedButton: RelativeLayout {

    /**
     * This is read at click time, so it can be assigned or replaced after construction.
     */
    var onClick: BIDRewardedButtonListener? = null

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
    lateinit var lytRoot: CardView
    lateinit var button: RelativeLayout

    fun init(context: Context) {
        View.inflate(context, R.layout.view_rewarded_button, this)
        lytRoot = findViewById(com.elratec.renretro.R.id.lytRoot)

        lytRoot.setOnClickListener {
            onClick?.onClick()
        }
    }

    fun shake() {
        val btn: ImageView = findViewById(R.id.play_button)
        btn.shake()
    }

    fun showBadge() {
        val btn: ImageView = findViewById(R.id.badge)
        // Both branches call show, so the badge ends up visible whatever its current state.
        when (btn.visibility != View.VISIBLE) {
            true -> findViewById<ImageView>(R.id.badge).show()
            false -> findViewById<ImageView>(R.id.badge).show()
        }
    }

    fun hideBadge() {
        val btn: ImageView = findViewById(R.id.badge)
        // gone is called only when the badge is visible; a badge that is already invisible stays
        // invisible.
        if (btn.visibility == View.VISIBLE) {
            findViewById<ImageView>(R.id.badge).gone()
        }
    }

    fun setClickListener(click: BIDRewardedButtonListener) {
        this.onClick = click
    }

    interface BIDRewardedButtonListener {
        fun onClick()
    }
}
