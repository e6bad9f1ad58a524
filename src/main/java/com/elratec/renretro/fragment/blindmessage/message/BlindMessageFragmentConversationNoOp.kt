package com.elratec.renretro.fragment.blindmessage.message

/**
 * Placeholder interno: callback vuota.
 */
private object BlindConversationNoOp : () -> Unit {
    /**
     * Callback that does nothing when invoked.
     */
    override fun invoke() = Unit
}
