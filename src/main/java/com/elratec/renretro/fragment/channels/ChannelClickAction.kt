/*
 * Wraps one channel as a no-argument callback that passes it to the fragment's onItemClickView.
 */
package com.elratec.renretro.fragment.channels

import com.elratec.renretro.model.Channel

class ChannelClickAction(private val fragment: TopicTabFragmentkt,
                         private val channel: Channel
) : () -> Unit {
    override fun invoke() {
        fragment.onItemClickView(channel)
    }
}
