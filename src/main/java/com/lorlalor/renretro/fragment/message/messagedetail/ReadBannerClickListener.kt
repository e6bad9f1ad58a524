/*
 * Opens the purchase page when the read banner is tapped, with readBanner as the source tag and
 * SubscribeActivityKT.subs as the second argument.
 */
package com.lorlalor.renretro.fragment.message.messagedetail

import android.view.View
import com.elratec.renretro.model.messages.Conversation
import com.elratec.renretro.subscription.SubscribeActivityKT
import com.elratec.renretro.fragment.message.messagedetail.MessageDetailFragment

class ReadBannerClickListener  internal constructor(private val fragment: MessageDetailFragment, private val conversation: Conversation) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.baseContext
                .openPurchaseKTPage("readBanner", SubscribeActivityKT.subs)
    }
}
