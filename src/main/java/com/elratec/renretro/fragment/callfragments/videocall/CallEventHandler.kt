/*
 * Handles in-call socket events on the main thread by switching on the event type. A "doubleCall"
 * event calls testTimer and addDoubleTime, but only while the fragment's isActive flag is set. A
 * "sendGold" event refreshes the gold amount and plays the coin animation while the fragment is
 * live; otherwise it takes the background coin update.
 */
package com.elratec.renretro.fragment.callfragments.videocall

import androidx.lifecycle.lifecycleScope
import com.elratec.renretro.utils.RxEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class CallEventHandler (private val fragment: VideoCallFragment) : (RxEvent.EventSocketInCall) -> Unit {
    override fun invoke(rxCall: RxEvent.EventSocketInCall) {

        // The coroutine belongs to the fragment's lifecycleScope, so it is cancelled with that
        // lifecycle.
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            fragment.baseContext.runOnUiThread {
                if (fragment.isFragmentLive) {
                    // Event types other than these two are ignored in both branches.
                    when (rxCall.type) {

                        "doubleCall" ->
                            // Show You have double time
                            if (fragment.isActive) {
                                // Clearing isActive first makes repeated doubleCall events do
                                // nothing until isActive is set back to true.
                                fragment.isActive = false
                                fragment.testTimer()
                                fragment.addDoubleTime()
                            }

                        "sendGold" -> {
                            fragment.getGoldAmount()
                            fragment.showCoinAnimation()

                        }
                    }
                } else {

                    // Only the sendGold handling differs from the live branch above.
                    when (rxCall.type) {

                        "doubleCall" ->
                            // Show You have double time
                            if (fragment.isActive) {
                                fragment.isActive = false
                                fragment.testTimer()
                                fragment.addDoubleTime()
                            }

                        "sendGold" -> {

                            fragment.updateCoinWhenAppBackground()

                        }
                    }


                }
            }
        }
    }
}
