/*
 * Opens the purchase page with the readBanner tag and SubscribeActivityKT.subs when the banner is
 * tapped. onClick makes the same call as ReadBannerClickListener, so changing only one of them
 * puts the two out of step.
 */
package com.lorlalor.renretro.fragment.message.messagedetail

import android.view.View
import com.elratec.renretro.model.messages.Conversation
import com.lorlalor.renretro.room.entity.User
import com.elratec.renretro.subscription.SubscribeActivityKT
import com.elratec.renretro.fragment.message.messagedetail.MessageDetailFragment

class ReadBannerUserClickListener internal constructor(private val user: User, private val fragment: MessageDetailFragment, private val conversation: Conversation) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.baseContext
                .openPurchaseKTPage("readBanner", SubscribeActivityKT.subs)
    }

}
