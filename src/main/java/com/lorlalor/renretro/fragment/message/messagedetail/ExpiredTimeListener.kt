/*
 * Shows a BIDTimeCountView countdown in the fragment's expiredTime text view, using only the
 * string tick; the numeric tick and the finish callback do nothing.
 */
package com.lorlalor.renretro.fragment.message.messagedetail

import androidx.appcompat.widget.AppCompatTextView
import com.lorlalor.renretro.R
import com.elratec.renretro.ui.newdesign.custom.BIDTimeCountView
import com.elratec.renretro.fragment.message.messagedetail.MessageDetailFragment

class ExpiredTimeListener internal constructor(private val fragment: MessageDetailFragment) : BIDTimeCountView.ITimeCounterView {
    override fun onTick(tick: Long) {

    }

    override fun onTick(tick: String) {
        // Ticks that arrive after the fragment stops being live are dropped.
        if (fragment.isFragmentLive) {
            fragment.view?.findViewById<AppCompatTextView>(R.id.expiredTime)?.text = tick
        }
    }

    override fun onFinish() {}
}
