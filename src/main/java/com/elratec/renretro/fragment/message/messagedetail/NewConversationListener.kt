/*
 * Reacts to the result of creating a conversation with a friend. On success it requests the
 * conversation list through CreateConversationCallback, which then selects the new conversation by
 * its id and loads its messages. On an insufficient-gold failure it shows a no-gold dialog naming
 * the friend, and NoGoldChatExtendListener handles that dialog's buttons and dismissal.
 */
package com.elratec.renretro.fragment.message.messagedetail

import com.elratec.renretro.R
import com.elratec.renretro.fragment.message.MessageLogic
import com.elratec.renretro.model.messages.Conversation
import com.elratec.renretro.model.pablo.UserProfile
import com.elratec.renretro.utils.BIDTokenDialogManager
import com.elratec.renretro.utils.Constants
import com.elratec.renretro.utils.FriendManager

internal class NewConversationListener(private val fragment: FriendInMessageFragment, private val friending: UserProfile) : MessageLogic.ConservationCreateListener {
    override fun onSuccess(conservationResponse: Conversation) {
        fragment.api.createConversation(CreateConversationCallback(fragment, conservationResponse._id))
    }

    override fun onFail(code: Int) {
        // Only the insufficient-gold code is handled; any other failure code is ignored.
        if (code == Constants.ErrorCodes.UNSUFFICIENT_GOLD_CREDIT) {
            val friend = FriendManager.findFriendById(friending.id)
            // Prefers the nickname from the local friend list. It falls back to the profile's
            // nickname when the friend is not found or has no nickname.
            val displayName = friend?.nickname ?: friending.nickname
            BIDTokenDialogManager.noGold(
                fragment.baseContext,
                fragment.getString(R.string.start_conversation_no_gold_description).format(displayName),
                NoGoldChatExtendListener(fragment))
        }
    }

    override fun openMessagePage(conversation: Conversation) {
    }

}
