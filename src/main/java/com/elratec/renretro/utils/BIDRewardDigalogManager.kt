/*
 * Shows reward notice dialogs through BIDDialogManager. Each has an empty confirm callback, so
 * closing it does nothing further.
 */
package com.elratec.renretro.utils

import android.content.Context
import com.elratec.renretro.R

object BIDRewardDigalogManager {
    fun showRewardedTryAgain(context:Context) {
        val message = context.getString(R.string.have_no_rewarded_try_again)
        // Only the try-again message is also written to the reward log.
        Log.printReward(message)
        BIDDialogManager.showDialog(context,context.getString(R.string.ok),message){}
    }

    fun showDoubleTimeReward(context: Context) {
        BIDDialogManager.showRewardedDoubletime(context)
    }

    fun showRewardedNoLimit(context: Context) {
        val message = context.getString(R.string.no_more_reward_for_today)
        BIDDialogManager.showDialog(context,context.getString(R.string.renewpass_title_fail),message){}

    }
}
