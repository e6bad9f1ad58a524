package com.elratec.renretro.activity.main

import com.renretro.biduilibrary.models.blindmessage.newmessage.Message

/**
 * Handler del mensaje recibido por socket
 */
object SocketMessageHandler : (Message) -> Unit {
    /**
     * Accepts any message and returns without acting on it.
     */
    override fun invoke(message: Message) {
    }

}
