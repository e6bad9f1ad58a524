/*
 * Handles the choices on a poke prompt. Accepting reports the choice and calls the friend,
 * re-poking reports it and pokes the friend by ID again, and dismissing does nothing.
 */
package com.elratec.renretro.activity.call

import com.elratec.renretro.model.UserFriend
import com.elratec.renretro.utils.BIDReporter
import com.elratec.renretro.utils.ShowPokeListener

class ShowPokeCallback(private val activity: CallActivity): ShowPokeListener{
    override fun acceptCall(userFriend: UserFriend) {
        BIDReporter.reportCallFromPoke()
        activity.callWithFriend(userFriend)
    }

    override fun dismiss() {

    }

    override fun rePoke(id: String) {
        BIDReporter.reportPokeBack()
        // No listener is passed, so the poke result is not handled here.
        activity.api.pokeFriend(id,null)
    }
}
