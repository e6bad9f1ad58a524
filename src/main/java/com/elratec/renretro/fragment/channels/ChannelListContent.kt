/*
 * Fills a lazy list with one item per channel, keyed by channel ID. Each item's content comes from
 * ChannelItemContent, which shares the selected-channel state, the fragment and the context.
 */
package com.elratec.renretro.fragment.channels

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.elratec.renretro.model.Channel

internal class ChannelListContent(
    private val list: List<Channel>,
    private val selectedChannel: MutableState<com.renretro.biduilibrary.models.user.Channel?>,
    private val fragment: TopicTabFragmentkt,
    private val context: Context,
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyListScope: LazyListScope) {
        // Keys must be unique, because the lazy list throws if two channels share a channelID;
        // keying by ID lets item state follow a channel when the list reorders.
        lazyListScope.items(
            count = list.size,
            key = { index -> list[index].channelID },
            itemContent = { index ->
                with(ChannelItemContent(list, selectedChannel, fragment, context)) { invoke(index) }
            }
        )
    }
}
