/*
 * Reacts to socket events during the call, choosing by event.type and by whether
 * fragment.isFragmentLive is set. Each event runs in a main-dispatcher coroutine of the fragment's
 * lifecycleScope and is then passed through runOnUiThread. A live fragment plays the like sound,
 * checks friendship, reloads gold or extends the call time, and shows an alerter for time
 * extension. A fragment that is not live does the same work with toasts, and it uses the
 * background coin update in place of getGoldAmount. Event types other than the four listed do
 * nothing.
 */
package com.elratec.renretro.fragment.callfragments.incall

import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.elratec.renretro.R
import com.elratec.renretro.qbimp.QBCallManager
import com.elratec.renretro.utils.RxEvent
import com.elratec.renretro.utils.UserObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class InCallSocketEventHandler(private val fragment: InCallMatchGameFragment) :
    (RxEvent.EventSocketInCall) -> Unit {
    override fun invoke(event: RxEvent.EventSocketInCall) {
        // lifecycleScope cancels this coroutine when the fragment's lifecycle is destroyed, so
        // events arriving after that are dropped.
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            fragment.baseContext.runOnUiThread {
                if (fragment.isFragmentLive) {
                    when (event.type) {
                        "heartCall" -> {
                            fragment.bidSoundManager.playLikeSound(false)
                        }
                        "friendshipRequest" -> {
                            // The profile id is preferred and the session userID is the fallback.
                            // If both are null, the non-last-call branch does nothing.
                            val sessionUserId: String? =
                                UserObject.getProfile()?.id ?: QBCallManager.activeSession?.userID

                            // A last call uses its own check, which takes no user id.
                            if (QBCallManager.activeSession?.isLastCall == true)
                                fragment.isItAddedFriendForLastCall()
                            else sessionUserId?.let { fragment.isItAddedForFriend(it) }
                        }
                        "sendGold" -> {
                            fragment.getGoldAmount()
                        }
                        "doubleCall" -> {
                            // The isActive guard lets only the first doubleCall extend the time.
                            // Later events skip testTimer and addDoubleTime until isActive is set
                            // true again elsewhere.
                            if (fragment.isActive) {
                                fragment.isActive = false
                                fragment.testTimer()
                                fragment.addDoubleTime()
                            }
                            // The alerter appears on every live doubleCall, even when the time was
                            // not extended.
                            fragment.showAlerter("sokettten süre uzatma isteği geldi. süre uzadı mı?")
                        }
                    }
                } else {
                    when (event.type) {
                        "heartCall" -> {
                            fragment.bidSoundManager.playLikeSound(false)
                            // The toast is shown only in the not-live path, after the same like
                            // sound.
                            Toast.makeText(
                                fragment.baseContext,
                                fragment.getString(R.string.likedTxt),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                        "friendshipRequest" -> {
                            val sessionUserId: String? =
                                UserObject.getProfile()?.id ?: QBCallManager.activeSession?.userID

                            if (QBCallManager.activeSession?.isLastCall == true)
                                fragment.isItAddedFriendForLastCall()
                            else {
                                sessionUserId?.let { fragment.isItAddedForFriend(it) }
                                // The long toast is shown only for a request that is not on a last
                                // call.
                                Toast.makeText(
                                    fragment.baseContext,
                                    fragment.getString(R.string.addfrnd),
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                        }
                        "sendGold" -> {
                            fragment.updateCoinWhenAppBackground()
                        }
                        "doubleCall" -> {
                            if (fragment.isActive) {
                                fragment.isActive = false
                                fragment.testTimer()
                                fragment.addDoubleTime()
                            }
                        }
                    }

                }
            }
        }


    }
}
