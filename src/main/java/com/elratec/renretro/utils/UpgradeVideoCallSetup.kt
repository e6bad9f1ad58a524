/*
 * Implements a (Dialog) -> Unit for a video-call offer with two actions. videoCallBtn and
 * upgradePlus each dismiss the dialog and then run their own callback, while gaveUp and dismiss
 * only close it. The remaining-call count read from UserViewModel.getUserX() picks the video-call
 * label, which shows the gold price from GoldConstant.videoCallFriend only when no calls remain.
 */
package com.elratec.renretro.utils

import android.app.Activity
import android.app.Dialog
import com.elratec.renretro.R
import com.elratec.renretro.databinding.DialogUpgradeVideocallBinding
import com.elratec.renretro.extentions.setLatoBold
import com.elratec.renretro.user.UserViewModel
import com.github.hariprasanths.bounceview.BounceView

internal class UpgradeVideoCallSetup(
    private val dialogInfo: DialogUpgradeVideocallBinding,
    private val activity: Activity,
    private val videoCallClicked: () -> Unit,
    private val upgradePlus: () -> Unit
):((Dialog) -> Unit) {
    override fun invoke(myDialog: Dialog) {

        BounceView.addAnimTo(dialogInfo.videoCallBtn)
        BounceView.addAnimTo(dialogInfo.upgradePlus)

        dialogInfo.gaveUp.setOnClickListener {
            myDialog.dismiss()

        }
        dialogInfo.gaveUp.setLatoBold(activity)

        dialogInfo.dismiss.setOnClickListener {
            myDialog.dismiss()

        }
        // videoCallClicked runs whichever label is shown; the remaining-call count changes only
        // the text.
        dialogInfo.videoCallBtn.setOnClickListener {
            myDialog.dismiss()
            videoCallClicked.invoke()
        }
        dialogInfo.upgradePlus.setOnClickListener {
            myDialog.dismiss()
            upgradePlus.invoke()
        }
        dialogInfo.title.setLatoBold(activity)
        dialogInfo.remainText.setLatoBold(activity)
        dialogInfo.upgradeText.setLatoBold(activity)
        dialogInfo.infoText.setLatoBold(activity)

        val userX = UserViewModel.getUserX()
        // A null userX counts as zero available calls and leaves remainText without the
        // remaining-count text.
        val availableVideoCall =
            if (userX != null) {
                dialogInfo.remainText.text =
                    activity.getString(
                        R.string.limit_remaining_video_call_friends,
                        userX.limits.availableVideoCall
                    )
                userX.limits.availableVideoCall
            } else 0
        val videoCallGold = GoldConstant.videoCallFriend
        // For example, an availableVideoCall of 2 shows the without-gold label, while 0 or any
        // negative value shows the price filled into R.string.video_call_d_gold.
        if (availableVideoCall <= 0) {
            dialogInfo.videoCallBtn.text =
                activity.getString(R.string.video_call_d_gold, videoCallGold)
        } else {
            dialogInfo.videoCallBtn.text =
                activity.getString(R.string.video_call_without_gold)
        }

        myDialog.show()
    }

}
