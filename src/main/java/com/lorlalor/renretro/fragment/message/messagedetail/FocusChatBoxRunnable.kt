/*
 * Moves focus to the chat input box, doing nothing unless the fragment is live and both its view
 * and the box exist.
 */
package com.lorlalor.renretro.fragment.message.messagedetail

import androidx.appcompat.widget.AppCompatEditText
import com.lorlalor.renretro.R
import com.elratec.renretro.fragment.message.messagedetail.MessageDetailFragment

class FocusChatBoxRunnable internal constructor(private val fragment: MessageDetailFragment) : Runnable {
    override fun run() {
        if (fragment.isFragmentLive) {
            fragment.view?.findViewById<AppCompatEditText>(R.id.edittext_chatbox)?.requestFocus()
        }
    }
}
