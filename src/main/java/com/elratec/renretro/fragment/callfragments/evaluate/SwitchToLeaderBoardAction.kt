/*
 * Runs when the evaluate screen switches to the leaderboard. It first deletes the Firebase game
 * node for the ended session's call ID, under the path that matches the current game type. It then
 * decides whether to show an ad or a dialog. Every path through performSwitch ends by revealing
 * reportText.
 */
package com.elratec.renretro.fragment.callfragments.evaluate

import com.elratec.renretro.activity.PermissionUtil
import com.elratec.renretro.activity.main.Prinerel
import com.elratec.renretro.extentions.show
import com.elratec.renretro.qbimp.QBCallManager
import com.elratec.renretro.user.UserViewModel
import com.elratec.renretro.utils.CallGameType
import com.elratec.renretro.utils.Constants
import com.elratec.renretro.utils.ads.PrinerelUtil
import com.google.firebase.database.FirebaseDatabase

internal class SwitchToLeaderBoardAction(
    private val callFragment: CallEvaluateGameFragment
) : () -> Unit {
    override fun invoke() {
        performSwitch()
    }

    fun performSwitch() {
        QBCallManager.getEndSession()?.let { session ->
            when (Constants.callGameType) {
                CallGameType.XOGame -> {
                    FirebaseDatabase.getInstance().getReference(GAME_XO_PATH).child(session.callID).removeValue()
                }
                CallGameType.MatchGame -> {
                    val games = FirebaseDatabase.getInstance().getReference(GAME_MATCH_PATH)
                    games.child(session.callID).removeValue()
                }
                else -> {}
            }
        }
        val userX = UserViewModel.getUserX()
        // Users with no loaded profile, premium users and users with the no-ads status skip all ad
        // handling.
        if (userX == null || userX.isPremium || PermissionUtil.getNoAdsStatus(callFragment.baseContext)) {
            callFragment.apply {
                binding?.reportText?.show()
            }
            return
        }
        callFragment.apply {
            if (Prinerel.getPrinerelUtil()?.interstitial?.isLoaded == true) {
                Prinerel.getPrinerelUtil()?.setFriendDone(object : PrinerelUtil.DismissListener {
                    override fun dismiss() {}
                })
                // With a loaded interstitial, every plusDialogInterval-th game shows the warning
                // dialog instead of the ad. With an interval of 5, countGame values of 5 or 10
                // give the dialog, and 7 gives the ad.
                if (Constants.countGame > 0 && Constants.countGame % Constants.plusDialogInterval.toInt() == 0) {
                    if (activity != null && !requireActivity().isDestroyed) {
                        this.showWarningDialog()
                    }
                } else {
                    Prinerel.getPrinerelUtil()?.showInterstitialWithFriend()
                }
            } else {
                // Without a loaded interstitial nothing is shown this time; initInterstitial is
                // called instead.
                Prinerel.getPrinerelUtil()?.initInterstitial()
            }
            binding?.reportText?.show()
        }
    }

    private companion object {
        private const val GAME_XO_PATH = "RenreTroGameXO"
        private const val GAME_MATCH_PATH = "MatchGameData"
    }
}
