/*
 * Reacts to in-call socket events by their type: doubleCall, friendshipRequest, heartCall and
 * sendGold. When the fragment is live, these events drive in-fragment feedback such as alerts and
 * the heart and coin animations. When it is not live, the same events give feedback through
 * toasts, and sendGold runs a background coin update instead of the animation. Any other type is
 * ignored.
 */
package com.elratec.renretro.fragment.callfragments.incall

import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.elratec.renretro.R
import com.elratec.renretro.utils.RxEvent
import com.elratec.renretro.utils.UserObject
import com.elratec.renretro.qbimp.QBCallManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class InCallEventHandler(private val fragment: InCallGameXOFragment) :
    (RxEvent.EventSocketInCall) -> Unit {
    override fun invoke(event: RxEvent.EventSocketInCall) {
        // Work runs in the fragment's lifecycle scope on Dispatchers.Main and is also posted
        // through runOnUiThread, so every UI call below runs on the main thread.
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            fragment.baseContext.runOnUiThread {
                if (fragment.isFragmentLive) {
                    when (event.type) {
                        "doubleCall" -> {
                            // The time extension runs only while isActive is true. The flag is
                            // cleared first, so a repeated doubleCall does not extend the time
                            // again until isActive is set back to true.
                            if (fragment.isActive) {
                                fragment.isActive = false
                                fragment.testTimer()
                                fragment.addDoubleTime()
                            }
                            fragment.showAlerter("sokettten süre uzatma isteği geldi. süre uzadı mı?")
                        }
                        "friendshipRequest" -> {
                            // The ID comes from the profile and falls back to the active session's
                            // userID. If both are null, the non-last-call path does nothing.
                            val id = UserObject.profile?.id ?: QBCallManager.activeSession?.userID
                            // On the session's last call, the friend check is started without
                            // passing any ID.
                            if (QBCallManager.activeSession?.isLastCall == true) {
                                fragment.isItAddedFriendForLastCall()
                            } else {
                                id?.let { fragment.isItAddedForFriend(it) }
                            }
                        }
                        "heartCall" -> {
                            fragment.bidSoundManager.playLikeSound(false)
                            fragment.showHeart()
                        }
                        "sendGold" -> {
                            fragment.getGoldAmount()
                            fragment.showCoinAnimation()
                        }
                    }
                } else {
                    when (event.type) {
                        "doubleCall" -> {
                            // This is the same one-shot extension as in the live branch, but no
                            // alert follows it.
                            if (fragment.isActive) {
                                fragment.isActive = false
                                fragment.testTimer()
                                fragment.addDoubleTime()
                            }
                        }
                        "friendshipRequest" -> {
                            val id = UserObject.profile?.id ?: QBCallManager.activeSession?.userID
                            if (QBCallManager.activeSession?.isLastCall == true) {
                                fragment.isItAddedFriendForLastCall()
                            } else {
                                id?.let { fragment.isItAddedForFriend(it) }
                                // The toast appears only on the non-last-call path, right after
                                // the friend check is started, and it shows even when the ID is
                                // null.
                                Toast.makeText(
                                    fragment.requireContext(),
                                    fragment.getString(R.string.addfrnd),
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                        }
                        "heartCall" -> {
                            fragment.bidSoundManager.playLikeSound(false)
                            fragment.showHeart()
                            Toast.makeText(
                                fragment.requireContext(),
                                fragment.getString(R.string.likedTxt),
                                Toast.LENGTH_SHORT
                            ).show()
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
