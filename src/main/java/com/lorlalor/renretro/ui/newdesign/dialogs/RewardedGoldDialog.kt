/*
 * Offers gold for watching a rewarded video. The title shows the GoldConstant.videoAward amount.
 * The claim button starts the ad through the util returned by Prinerel.getPrinerelUtil(). A
 * finished video is reported through done(). The lose button closes the dialog and reports
 * dismissed(). The listener is read only when these events fire, so it can be assigned after
 * construction.
 */
package com.lorlalor.renretro.ui.newdesign.dialogs

import android.app.Dialog
import android.content.Context
import android.view.Window
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import com.lorlalor.renretro.R
import com.lorlalor.renretro.activity.Prinerel
import com.lorlalor.renretro.extentions.leftDrawable
import com.lorlalor.renretro.utils.PrinerelUtil
import com.lorlalor.renretro.utils.GoldConstant

class RewardedGoldDialog(context: Context) : Dialog(context) {

    var listener : RewardedListener? = null

    init {
        init()
    }

    private fun init() {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_rewarded_gold)

        findViewById<AppCompatButton>(R.id.getClaim).apply {
            // The leftDrawable extension adds the play icon to the claim button, using the _20sdp
            // dimension.
            leftDrawable(this, R.drawable.icon_rewarded_play, R.dimen._20sdp)
        }
        // The award number is turned into a string to fill the placeholder in the resource text.
        findViewById<TextView>(R.id.title).text = context.getString(R.string.congrats_you_got_x_gold, GoldConstant.videoAward.toString())

        findViewById<AppCompatButton>(R.id.getClaim).setOnClickListener {
            // The dialog stays open while the ad plays. If getPrinerelUtil() returns null, the tap
            // does nothing.
            Prinerel.getPrinerelUtil()?.showRewarded(object : PrinerelUtil.RewardedListener {
                override fun videoNotLoadingTryAgain() {
                }

                // Only a finished video reaches the listener, and this dialog does not close
                // itself here.
                override fun videoFinish() {
                    listener?.done()
                }
            })
        }

        findViewById<AppCompatButton>(R.id.lose).setOnClickListener {
            dismiss()
            listener?.dismissed()
        }
    }

    interface RewardedListener {
        fun done()
        fun dismissed()
    }


}
