/*
 * Handles the no-gold dialog raised when a conversation cannot be started. Buying opens the gold
 * purchase screen, while closing without buying fetches the user and offers the rewarded gold
 * prize through ChatExtendUserCallBack.
 */
package com.elratec.renretro.fragment.message.messagedetail

import com.elratec.renretro.InAppPurchaseType
import com.elratec.renretro.ui.newdesign.dialogs.NoGoldDialog

class NoGoldChatExtendListener(private val fragment: FriendInMessageFragment) : NoGoldDialog.ListenerWithDismiss {
    override fun buyGold() {
        fragment.baseContext.goToInAppPurchase(InAppPurchaseType.GOLD_PURCHASE)
    }

    override fun dismiss(isClickBuy: Boolean) {
        if (!isClickBuy) {
            fragment.userViewModel.getUserSync("noGold", ChatExtendUserCallBack(fragment))
        }
    }
}
