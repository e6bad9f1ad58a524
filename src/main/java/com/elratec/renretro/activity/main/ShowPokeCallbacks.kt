/*
 * Handles the choices on a poke display. Accepting reports the event and starts a call with the
 * friend, poking back reports and sends a poke, and dismissing does nothing.
 */
package com.elratec.renretro.activity.main

import com.elratec.renretro.model.UserFriend
import com.elratec.renretro.utils.BIDReporter
import com.elratec.renretro.utils.ShowPokeListener

class ShowPokeCallbacks(private val activity: DemoActivity) : ShowPokeListener {

    /**
     * run discards the report's result, so the call's result is returned.
     */
    override fun acceptCall(userFriend: UserFriend) = BIDReporter.reportCallFromPoke().run { activity.callWithFriend(userFriend) }

    override fun rePoke(id: String) = BIDReporter.reportPokeBack().run { activity.api.pokeFriend(id, null) }

    override fun dismiss() = Unit

}
