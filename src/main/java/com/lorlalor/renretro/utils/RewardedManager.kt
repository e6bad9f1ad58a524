/*
 * Decides when to offer the rewarded gold video dialog and claims the gold when the user finishes
 * it. The object keeps two pieces of shared state: isOpen marks a dialog on screen, and
 * isShowCount skips calls right after a show. Completing the dialog calls loadAwardGold, which
 * asks the server for the award and then shows the gold dialog.
 */
package com.lorlalor.renretro.utils

import android.content.Context
import com.lorlalor.renretro.activity.Prinerel
import com.lorlalor.renretro.model.response.RewardedVideoResponse
import com.lorlalor.renretro.network.ApiRepository
import com.lorlalor.renretro.network.ResponseListener
import com.lorlalor.renretro.room.entity.User
import com.lorlalor.renretro.ui.newdesign.dialogs.RewardedGoldDialog

object RewardedManager {
    /**
     * Throttle counter. After a dialog opens it becomes 1, so the next call raises it to 2 and
     * returns, the call after that resets it to 0 and returns, and only the third call can show
     * again.
     */
    private var isShowCount: Int = 0
    private var isOpen = false

    fun openGoldPrize(context: Context, user: User, api: ApiRepository, location: String) {

        Log.v("STACKCC", "openGoldPrize $isShowCount")
        Log.printReward("user.lastVideoAwardGold ${user.lastVideoAwardGold}")
        if (isShowCount > 0) {
            if (isShowCount == 2) {
                isShowCount = 0
            } else {
                isShowCount++
            }
            return
        }
        // A dialog is offered only when BIDUtil.checkTimestamp rejects the last gold award time
        // and no dialog is already open.
        if (!BIDUtil.checkTimestamp(user.lastVideoAwardGold) && !isOpen) {
            Log.printReward("lastVideoAwardGold var")
            // Nothing happens when prinerelUtil is null.
            Prinerel.prinerelUtil?.let {
                if (it.rewardedReady) {
                    val dialog = RewardedGoldDialog(context)
                    dialog.setListener(object : RewardedGoldDialog.RewardedListener {
                        override fun done() {
                            isOpen = false
                            BIDReporter.reportLogDna("rewarded_gold_claim_$location")
                            BIDReporter.reportWatchGoldRewarded(location)
                            dialog.dismiss()
                            loadAwardGold(api, context)
                        }

                        override fun dismissed() {
                            isOpen = false
                            BIDReporter.reportLogDna("rewarded_gold_dismiss_$location")
                            BIDReporter.reportDissmispenRewarded(location)
                        }
                    })
                    BIDReporter.reportOpenRewarded()
                    BIDReporter.reportLogDna("rewarded_gold_show_$location")
                    dialog.show()
                    // Both listener paths clear this flag again, so a dialog that is neither done
                    // nor dismissed blocks further offers.
                    isOpen = true
                } else {
                    isShowCount = 0
                }

            }

        } else Log.printReward("lastVideoAwardGold yok")

        // This also runs when the call was refused because a dialog is still open, so the skip
        // cycle keeps turning while it stays up.
        if (isOpen) isShowCount++
    }

    fun loadAwardGold(api: ApiRepository, context: Context) {
        // The enum name is sent as the reward type, so the request carries "gold".
        api.award(RewardType.gold.toString(),
            object : ResponseListener<RewardedVideoResponse> {
                override fun onResponseSuccess(response: RewardedVideoResponse) {
                    BIDTokenDialogManager.goldAward(context)
                    BIDReporter.reportClaimRewarded()
                }

                override fun loading(isLoading: Boolean) {

                }

                override fun onResponseFailed(errorCode: Int, error: Throwable?) {

                }

            })
    }
}
