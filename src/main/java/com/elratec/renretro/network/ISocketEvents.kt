/*
 * Declares the callbacks SocketServiceK uses to hand socket events to the screen layer, one for
 * each event kind it routes; most take the payload already parsed from JSON, while the animation,
 * login and list-change callbacks carry no data.
 */
package com.elratec.renretro.network

import com.renretro.biduilibrary.models.blindmessage.socket.MessageFoundEvent
import com.renretro.biduilibrary.models.blindmessage.socket.callfound.CallFoundSocketEvent
import com.renretro.biduilibrary.models.blindmessage.socket.double_.DoubleChatEvent
import com.renretro.biduilibrary.models.blindmessage.socket.friend.AddFriendEvent
import com.renretro.biduilibrary.models.blindmessage.socket.reject.RejectSocketEvent
import com.elratec.renretro.model.poke.PokeSocket
import com.elratec.renretro.model.poke.QBDownStatus
import com.elratec.renretro.utils.RxEvent

/**
 * Nullable parameters get whatever Gson produced from the payload; the RxEvent parameters are
 * built by the service and are non-null by type.
 */
interface ISocketEvents {
    fun chatFound(message: MessageFoundEvent?)
    fun callFound(callFoundSocketEvent: CallFoundSocketEvent?)
    fun chatExtend(message: DoubleChatEvent?)
    fun addDoubleTime()
    fun showCoinAnimation()
    fun showHeartAnimation()
    fun chatAddFriend(message: AddFriendEvent?)
    fun chatReject(message: RejectSocketEvent?)
    fun newMessageCame(message: RxEvent.EventMessage)
    fun newReadMessageCame(message: RxEvent.EventReadMessage)
    fun newBlindMessageCame(message: RxEvent.EventMessage)
    fun newLogin()
    fun friendListChange()
    fun showFriendRequest()
    fun showPoke(pokeSocket: PokeSocket)
    fun checkQBStatus(data: QBDownStatus)
}
