/*
 * Shows a dialog that offers a friend video call or an upgrade, and passes the user's choice to a
 * NextListener. Construction runs init, which sets up the window and then calls initView. initView
 * reads the user's remaining video-call allowance once. That one value sets the call button's
 * label and decides which event is reported on click. Each button closes the dialog before it
 * calls its listener method.
 */
package com.elratec.renretro.ui.newdesign.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import com.elratec.renretro.R
import com.elratec.renretro.user.UserViewModel
import com.elratec.renretro.utils.BIDReporter
import com.elratec.renretro.utils.GoldConstant
import com.github.hariprasanths.bounceview.BounceView

class UpgradeVideoCallDialog(context: Context, listener: NextListener) : Dialog(context) {

    lateinit var upgradeToPlus: AppCompatButton
    lateinit var callFriendWithVideo: AppCompatButton
    lateinit var dismiss: AppCompatButton
    lateinit var limitVideoCall: AppCompatTextView

    var listener: NextListener? = listener

    init {
        init(context)
    }

    private fun init(context: Context) {
        // Must come before setContentView, because Android rejects window feature requests once
        // content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_upgrade_video_call_friend)

        val layoutParams = WindowManager.LayoutParams()
        val window = window
        if (window != null) {
            layoutParams.copyFrom(window.attributes)
        }

        window?.attributes = layoutParams
        // A transparent background means only the inflated layout draws, not the theme's window
        // background.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        initView(context)
    }

    private fun initView(context: Context) {
        limitVideoCall = findViewById(R.id.textView_limits)
        // Stays 0 when no user is available, which picks the gold-priced label and the spent-coin
        // report. The number is copied here, so later changes to the user's limits don't reach the
        // click handler.
        var videoCallFriendLimit = 0
        UserViewModel.getUserX()?.let { userX ->
            videoCallFriendLimit = userX.limits.availableVideoCall
            limitVideoCall.text = context.getString(
                R.string.limit_remaining_video_call_friends,
                userX.limits.availableVideoCall
            )
        }


        upgradeToPlus = findViewById(R.id.button_upgradeToPlus)
        callFriendWithVideo = findViewById(R.id.button_callFriendWithVideo)

        BounceView.addAnimTo(callFriendWithVideo)
        BounceView.addAnimTo(upgradeToPlus)

        callFriendWithVideo.setOnClickListener {
            listener?.let {

                if (videoCallFriendLimit > 0) {
                    BIDReporter.reportVideoFree()
                } else {
                    BIDReporter.reportSpentCoinVideo()
                }

                dismiss()
                it.next()
            }
        }

        val bidGoldConstants = GoldConstant
        val goldVideoFriendCall = bidGoldConstants.videoCallFriend

        // For example, an allowance of 2 shows the no-gold label, while 0 shows the price from
        // GoldConstant.videoCallFriend.
        if (videoCallFriendLimit > 0) {
            callFriendWithVideo.text = context.getString(R.string.video_call_without_gold)
        } else {
            callFriendWithVideo.text =
                context.getString(R.string.video_call_d_gold, goldVideoFriendCall)
        }

        upgradeToPlus.setOnClickListener {
            // With no listener, the click does nothing and the dialog stays open.
            listener?.let {
                dismiss()
                it.upgradeToPlus()
            }
        }

        dismiss = findViewById(R.id.dissmis)
        // Unlike the other two buttons, this one closes the dialog even when there is no listener.
        dismiss.setOnClickListener {
            dismiss()
            listener?.dismiss()
        }
    }

    interface NextListener {
        fun next()
        fun upgradeToPlus()
        fun dismiss()
    }

}
