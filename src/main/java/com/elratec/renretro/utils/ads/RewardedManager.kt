/*
 * Shows a rewarded-video gold dialog at most once per cycle and grants the gold once the user
 * finishes watching. openGoldPrize is the entry point. It uses two fields shared across calls:
 * callsSinceShown throttles repeated calls after a dialog has appeared, and isOpen blocks a second
 * dialog while one is showing. The dialog's done callback then calls loadAwardGold, which asks the
 * server for the award and shows the gold result.
 */
package com.elratec.renretro.utils.ads

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import com.renretro.biduilibrary.models.user.User
import com.elratec.renretro.R
import com.elratec.renretro.activity.main.Prinerel
import com.elratec.renretro.model.response.RewardedVideoResponse
import com.elratec.renretro.network.ApiRepository
import com.elratec.renretro.network.ResponseListener
import com.elratec.renretro.ui.newdesign.dialogs.RewardedGoldDialog
import com.elratec.renretro.utils.BIDReporter
import com.elratec.renretro.utils.BIDTokenDialogManager
import com.elratec.renretro.utils.BIDUtil
import com.elratec.renretro.utils.Dialog
import com.elratec.renretro.utils.Log

object RewardedManager {

  /**
   * Counts calls since a dialog was shown; it only holds 0, 1 or 2 and cycles back to 0 after two
   * skipped calls.
   */
  private var callsSinceShown: Int = 0
  /**
   * True from the moment a dialog is shown until its done or dismissed callback runs.
   */
  private var isOpen: Boolean = false

  fun openGoldPrize(layoutInflater: LayoutInflater, activity: Activity, context: Context, user: User, api: ApiRepository, location: String) {
    Log.v("STACKCC","openGoldPrize $callsSinceShown")


    Log.printReward("user.lastVideoAwardGold " + user.lastVideoAwardGold)
    // After the dialog was shown, the following calls are skipped until the counter wraps back to 0
    if (callsSinceShown > 0) {
      if (callsSinceShown == 2) {
        callsSinceShown = 0
      }
      else{
        callsSinceShown += 1
      }
      return
    }


    // A dialog is considered only when BIDUtil.checkTimestamp returns false for the user's
    // lastVideoAwardGold and no dialog is already open.
    if (!BIDUtil.checkTimestamp("lastVideoAwardGold", user.lastVideoAwardGold) && !isOpen) {
        Log.printReward("lastVideoAwardGold var")

        // If prinerelUtil is null, nothing is shown and the counter is left unchanged.
        Prinerel.prinerelUtil?.let {
          if (it.rewardedReady) {
            var dialog:RewardedGoldDialog = RewardedGoldDialog(context)

            dialog?.listener = object:RewardedGoldDialog.RewardedListener{
              override fun done() {
                isOpen = false
                BIDReporter.reportLogDna("rewarded_gold_claim_$location")

                BIDReporter.reportWatchGoldRewarded(location)

                dialog?.dismiss()
                // The server award is requested only after the done callback, so a dismissed
                // dialog grants nothing.
                loadAwardGold(api, context)
              }

              override fun dismissed() {
                isOpen = false

                BIDReporter.reportLogDna("rewarded_gold_dismiss_$location")

                BIDReporter.reportDissmispenRewarded(location)
              }

              override fun noVideo() {
                BIDReporter.reportNoVideoLeft()
                Dialog.universalInfo(layoutInflater, activity, activity.getString(R.string.have_no_rewarded_try_again))
              }

            }
            BIDReporter.reportOpenRewarded()
            BIDReporter.reportLogDna("rewarded_gold_show_$location")
            dialog?.show()
            isOpen = true
          } else {
            // When no rewarded video is ready, the throttle is reset so the next call can try
            // again straight away.
            callsSinceShown = 0
          }
        }
    } else {
      Log.printReward("lastVideoAwardGold yok")
    }
    // This also runs when an earlier dialog is still open, which restarts the skip cycle for as
    // long as it stays on screen.
    if (isOpen) {
      callsSinceShown++
    }
  }

  /**
   * Sends the string form of RewardType.gold to the award endpoint. On success it shows the gold
   * award dialog and reports the claim; loading and failure callbacks do nothing.
   */
  fun loadAwardGold(api: ApiRepository,context: Context) {
    api.award(RewardType.gold.toString(), object : ResponseListener<RewardedVideoResponse> {
      override fun loading(isLoading: Boolean) {

      }

      override fun onResponseSuccess(`object`: RewardedVideoResponse?) {

        BIDTokenDialogManager.goldAward(context)

        BIDReporter.reportClaimRewarded()
      }

      override fun onResponseFailed(errorCode: Int, error: Throwable?) {

      }
    })
  }
}
