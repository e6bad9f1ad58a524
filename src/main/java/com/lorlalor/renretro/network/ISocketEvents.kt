/*
 * Receives events that SocketServiceK has already parsed from the socket. Each method serves one
 * or more event names, and message events arrive wrapped in RxEvent types.
 */
package com.lorlalor.renretro.network

import com.lorlalor.renretro.model.poke.PokeSocket
import com.lorlalor.renretro.utils.RxEvent

interface ISocketEvents {

    fun newReadMessageCame(message: RxEvent.EventReadMessage)
    fun newMessageCame(message: RxEvent.EventMessage)
    fun addDoubleTime()
    fun showCoinAnimation()
    fun showHeartAnimation()
    fun friendListChange()
    fun showFriendRequest()
    fun newLogin()
    fun showPoke(pokeSocket: PokeSocket)

}
