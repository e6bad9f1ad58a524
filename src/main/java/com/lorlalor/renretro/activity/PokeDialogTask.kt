/*
 * Runnable that shows a poke dialog for a received PokeSocket, but only when the activity has a
 * dialog manager; otherwise the poke is dropped silently. The listener handed to the dialog maps
 * its three actions. Accepting reports, switches tab and calls the friend after a short delay.
 * Poking back reports and sends a poke through the API. Dismissing does nothing.
 */
package com.lorlalor.renretro.activity

import android.os.Handler
import com.lorlalor.renretro.bus.event.PokeEvent
import com.lorlalor.renretro.model.UserFriend
import com.lorlalor.renretro.model.poke.PokeSocket
import com.lorlalor.renretro.utils.BIDReporter
import com.lorlalor.renretro.utils.ShowPokeListener

class PokeDialogTask: Runnable {
    private val owner: SocketEventsListener
    private val pokeSocket: PokeSocket

    constructor(owner: SocketEventsListener, pokeSocket: PokeSocket) {
        this.owner = owner
        this.pokeSocket = pokeSocket
    }

    override fun run() {
        // The PokeEvent copies the nickname, level name, user id, voice id, avatar URL and premium
        // flag from the socket's event data.
        owner.activity.bidDialogPlusManager?.let { manager ->
            val pokeEvent = PokeEvent(
                    pokeSocket.eventData.userData.nickname,
                    pokeSocket.eventData.userData.level.name,
                    pokeSocket.eventData.userId,
                    pokeSocket.eventData.userData.voiceId,
                    pokeSocket.eventData.userData.avatar.url,
                    pokeSocket.eventData.userData.isPremium
            )
            val listener = object : ShowPokeListener {
                override fun acceptCall(userFriend: UserFriend) {
                    BIDReporter.reportCallFromPoke()

                    owner.activity.changeTabAt(2, true)

                    // The friend is called 200 ms after the tab switch is requested, not at once.
                    Handler().postDelayed({
                        owner.activity.callFriend(userFriend)
                    }, 200L)
                }

                override fun rePoke(id: String) {
                    BIDReporter.reportPokeBack()
                    owner.activity.api.pokeFriend(id, null)
                }

                override fun dismiss() {

                }
            }
            // The persistence layer is passed along with the event and listener, and the manager
            // shows the dialog from them.
            manager.showPoke(owner.activity, pokeEvent, listener, owner.activity.persistanceLayer)
        }
    }
}
