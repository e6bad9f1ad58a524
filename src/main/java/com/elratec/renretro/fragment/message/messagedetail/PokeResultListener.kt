/*
 * Listener for a poke request. A failure shows the generic info dialog with the localized error
 * text for code 512, and success does nothing.
 */
package com.elratec.renretro.fragment.message.messagedetail

import com.elratec.renretro.utils.BIDLocalization
import com.elratec.renretro.utils.Dialog

class PokeResultListener(private val fragment: FriendInMessageFragment) : MessageDetailViewModel.PokeListener {
    override fun fail() {
        Dialog.universalInfo(fragment.layoutInflater, fragment.requireActivity(), BIDLocalization.error(512, fragment.baseContext))
    }

    override fun sucess() {

    }
}
