/*
 * Deferred action that asks the API to hide one message in its conversation. It passes a listener
 * that reloads that conversation's messages once the hide succeeds.
 */
package com.elratec.renretro.fragment.message.messagedetail

import com.renretro.biduilibrary.models.blindmessage.newmessage.Message

internal class HideMessageAction(private val fragment: FriendInMessageFragment, private val message: Message) : () -> Unit {
    override fun invoke() {
        fragment.api.messageHide(message.conversation, message.id, HideMessageResponseListener(fragment, message))
    }
}
