/*
 * Copies each text countdown tick into the fragment's expired-time view while the fragment is
 * live; numeric ticks and finishing do nothing.
 */
package com.elratec.renretro.fragment.message.messagedetail

import com.elratec.renretro.ui.newdesign.custom.BIDTimeCountView

class CountdownListener(
        private val fragment: FriendInMessageFragment
) : BIDTimeCountView.ITimeCounterView {
    override fun onTick(tick: Long) { }
    override fun onTick(tick: String) {
        if (fragment.isFragmentLive) {
            fragment.binding.expiredTime?.text = tick
        }
    }
    override fun onFinish() {

    }
}
