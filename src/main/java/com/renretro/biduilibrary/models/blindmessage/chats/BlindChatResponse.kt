/*
 * Holds the conversation list parsed from one blind chat response.
 */
package com.renretro.biduilibrary.models.blindmessage.chats

data class BlindChatResponse(
    val blindConversations: List<BlindConversation>
) {
}
