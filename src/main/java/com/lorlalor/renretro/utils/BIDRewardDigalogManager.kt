/*
 * Shows the reward-limit dialogs through BIDDialogManager. The first two methods pass two string
 * resources and an empty NextListener, so the button triggers no follow-up action; only
 * showRewardedTryAgain also logs its text through Log.printReward. The third method delegates to
 * showRewardedDoubletime.
 */
package com.lorlalor.renretro.utils

import android.content.Context
import com.lorlalor.renretro.R

object BIDRewardDigalogManager {
  fun showRewardedTryAgain(context: Context) {
    val text = context.getString(R.string.have_no_rewarded_try_again)
    Log.printReward(text)
    BIDDialogManager.showDialog(
        context,
        context.getString(R.string.ok),
        text,
        object : BIDDialogManager.NextListener {
          override fun next() {
          }
        })
  }

  fun showRewardedNoLimit(context: Context){
    val text = context.getString(R.string.no_more_reward_for_today)
    BIDDialogManager.showDialog(
        context,
        context.getString(R.string.renewpass_title_fail),
        text,
        object : BIDDialogManager.NextListener {
          override fun next() {
          }
        })
  }


  fun showDoubleTimeReward(context: Context) {
    BIDDialogManager.showRewardedDoubletime(context)
  }
}
