/*
 * Shows a congratulation dialog for a reward of a given RewardType, with a claim button and a
 * decline button that both close it and then report to an optional RewardedListener. All setup
 * happens in the constructor: the claim button gets an icon, text and bounce effect, three views
 * share one bold font loaded from assets, and the title is chosen by reward type.
 */
package com.elratec.renretro.ui.newdesign.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Typeface
import android.view.Window
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import com.elratec.renretro.R
import com.elratec.renretro.extentions.leftDrawable
import com.elratec.renretro.utils.GoldConstant
import com.elratec.renretro.utils.ads.RewardType
import com.github.hariprasanths.bounceview.BounceView

class RewardedAllDialog(context: Context,rewardedType: RewardType) : Dialog(context) {

    init {
        init(rewardedType)
    }

    private fun init(rewardedType: RewardType){
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_rewarded_all)
        findViewById<AppCompatButton>(R.id.getClaim).leftDrawable(R.drawable.icon_rewarded_play,R.dimen._20sdp)
        findViewById<AppCompatButton>(R.id.getClaim).text = context.getString(R.string.take_your_gift)
        val font = Typeface.createFromAsset(context.assets, "fonts/Lato-Bold.ttf")
        findViewById<AppCompatButton>(R.id.getClaim).typeface = font
        findViewById<AppCompatButton>(R.id.lose).typeface = font
        findViewById<TextView>(R.id.title).typeface = font
        BounceView.addAnimTo(findViewById<AppCompatButton>(R.id.getClaim))
        findViewById<AppCompatButton>(R.id.getClaim).setOnClickListener {
            dismiss()
            // The RewardType given to the constructor is handed back, so one listener can serve
            // every reward kind.
            listener?.done(rewardedType)
        }
        findViewById<AppCompatButton>(R.id.lose).setOnClickListener {
            dismiss()
            listener?.dismissed()
        }
        // Only gold puts a number in the title, GoldConstant.videoAward; any type not listed here
        // leaves the title as the layout defines it.
        when(rewardedType){
            RewardType.gold -> {
                findViewById<TextView>(R.id.title).text =
                    context.getString(
                        R.string.congrats_you_got_x_gold,
                        GoldConstant.videoAward.toString()
                    )
            }
            RewardType.double_limit -> {
                findViewById<TextView>(R.id.title).text = context.getString(R.string.congrats_you_won_add_doubletime)
            }
            RewardType.friend_limit -> {
                findViewById<TextView>(R.id.title).text = context.getString(R.string.congrats_you_won_add_friendship)
            }
            else -> {
            }
        }
    }

    interface RewardedListener{
        fun done(rewardedType: RewardType)
        fun dismissed()
    }

    /**
     * Declared below the init block, so its null initializer runs after init; the click handlers
     * read it only at click time, so it must be set after construction.
     */
    var listener: RewardedListener?=null

}
