/*
 * Congratulates the user with a title naming GoldConstant.videoAward gold and offers to claim it
 * by watching a rewarded video, or to close. The claim tap passes a callback to the PrinerelUtil
 * returned by Prinerel.getPrinerelUtil(). Its outcomes go to RewardedListener.done or noVideo,
 * while the close button dismisses the dialog and calls dismissed.
 */
package com.elratec.renretro.ui.newdesign.dialogs

import android.app.Dialog
import android.content.Context
import android.view.Window
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton

import com.elratec.renretro.R
import com.elratec.renretro.activity.main.Prinerel
import com.elratec.renretro.extentions.leftDrawable
import com.elratec.renretro.utils.GoldConstant
import com.elratec.renretro.utils.ads.PrinerelUtil

class RewardedGoldDialog(context: Context) : Dialog(context) {

    init {
        init()
    }

    /**
     * The listener is read when the ad callbacks fire, not when the button is tapped, so a
     * listener set later still receives them.
     */
    var listener: RewardedListener? = null

    private fun init() {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_rewarded_gold)

        findViewById<TextView>(R.id.getClaim).leftDrawable(R.drawable.icon_rewarded_play,com.intuit.sdp.R.dimen._20sdp)
        // videoAward is converted to a string before it fills the title's format placeholder.
        findViewById<TextView>(R.id.title).text = context.getString(R.string.congrats_you_got_x_gold,GoldConstant.videoAward.toString())
        // The dialog stays open while the ad plays. If getPrinerelUtil() returns null, the tap does
        // nothing.
        findViewById<AppCompatButton>(R.id.getClaim).setOnClickListener {
            Prinerel.getPrinerelUtil()?.showRewarded(object : PrinerelUtil.RewardedListener {
                override fun videoFinish() {
                    // done() does not dismiss the dialog. Closing it after the reward is left to
                    // the listener.
                    listener?.done()
                }

                override fun videoNotLoadingTryAgain() {
                    listener?.noVideo()
                }
            })
        }
        findViewById<AppCompatButton>(R.id.lose).setOnClickListener {
            // Only this button closes the dialog from code.
            dismiss()
            listener?.dismissed()
        }
    }

    interface RewardedListener{
        fun done()
        fun dismissed()
        fun noVideo()
    }

}
