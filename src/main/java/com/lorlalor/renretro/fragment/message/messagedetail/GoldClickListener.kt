/*
 * On a tap, sends gold in the given conversation through the fragment's api. On success, it
 * reports the send to BIDReporter and has the fragment refresh its gold amount. On failure code
 * 3000, it shows a no-gold dialog. That dialog either opens the purchase page or, if dismissed
 * without choosing to buy, offers a rewarded gold prize. Any other failure code is ignored.
 */
package com.lorlalor.renretro.fragment.message.messagedetail

import android.view.View
import com.lorlalor.renretro.R
import com.lorlalor.renretro.network.ResponseListener
import com.lorlalor.renretro.subscription.SubscribeActivityKT
import com.lorlalor.renretro.ui.newdesign.dialogs.NoGoldDialog
import com.lorlalor.renretro.utils.BIDReporter
import com.lorlalor.renretro.utils.BIDTokenDialogManager
import com.lorlalor.renretro.utils.Log
import com.lorlalor.renretro.utils.RewardedManager
import com.lorlalor.renretro.utils.UserObject
import okhttp3.ResponseBody

class GoldClickListener(private val fragment: MessageDetailFragment, private val conservationId: String) : View.OnClickListener {
    override fun onClick(view: View) {
        Log.printGoldX("Click Button")
        fragment.api.sendGoldX(conservationId, object : ResponseListener<ResponseBody> {
            // The loading state is ignored, so nothing changes on screen while the request runs.
            override fun loading(isLoading: Boolean) {}
            override fun onResponseSuccess(response: ResponseBody) {
                Log.printStorage("Done $response")
                BIDReporter.sendGoldFromMessage()
                fragment.setGoldAmount()
            }

            override fun onResponseFailed(errorCode: Int, error: Throwable?) {
                if (3000 == errorCode) {
                    BIDTokenDialogManager.noGold(fragment.baseContext,  fragment.getString(R.string.send_gold_not_enought), object : NoGoldDialog.ListenerWithDismiss {
                        override fun buyGold() {
                            fragment.baseContext.openPurchaseKTPage("inMessage", SubscribeActivityKT.token)
                        }

                        override fun dismiss(isClickToBuy: Boolean) {
                                // The reward opens only after a dismissal without the buy choice,
                                // and only if UserObject has a current user.
                                if (!isClickToBuy) {
                                    val user = UserObject.user
                                    if (user != null) {
                                        Log.printReward(user.toString())
                                        RewardedManager.openGoldPrize(fragment.baseContext, user, fragment.api, "sendGoldFromChat")
                                    }
                                }
                        }
                    })
                }
            }
        })
    }
}
