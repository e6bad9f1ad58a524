/*
 * Function object that maps each channel to its channelID string.
 */
package com.elratec.renretro.fragment.channels

import com.elratec.renretro.model.Channel

object ChannelIdMapper : (Channel) -> String {
    override fun invoke(channel: Channel): String = channel.channelID
}
