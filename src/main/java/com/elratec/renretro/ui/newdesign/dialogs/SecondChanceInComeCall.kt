/*
 * Shows an incoming-call prompt with the caller's avatar, nickname and a video or phone icon, and
 * sends answer, reject and block taps to a CallUserListener after closing itself. The avatar area
 * bounces up and down through an ObjectAnimator built in the constructor. onStart restarts the
 * animation when it is not running and onStop cancels it, which ties the animation to the dialog
 * being on screen. For video calls, answering sets QBCallManager's video state and video
 * configuration before the listener is told.
 */
package com.elratec.renretro.ui.newdesign.dialogs

import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import android.view.animation.Interpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import com.elratec.renretro.R
import com.elratec.renretro.qbimp.QBCallManager
import com.elratec.renretro.ui.newdesign.custom.BIDAvatar
import com.github.hariprasanths.bounceview.BounceView

class SecondChanceInComeCall(context: Context,isVideoCall: Boolean,avatarUrl: String,isPremium: Boolean,nickNm: String,listener: CallUserListener):Dialog(context) {
    /**
     * These properties are declared before the init block, so they already hold the constructor
     * values when initView reads them; moving them below init would leave them unassigned during
     * setup.
     */
    val avatarUrl = avatarUrl
    val isPremium = isPremium
    val nickNm = nickNm
    var listener: CallUserListener? = listener
    /**
     * Declared before init, so its null initializer runs first and the animator stored by
     * doBounceAnimation is kept.
     */
    private var bounceAnimator: ObjectAnimator? = null

    init {
        init(isVideoCall)
    }

    private fun init(isVideoCall: Boolean) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)


        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setContentView(R.layout.dialog_second_chance_incoming_call)
        initView(isVideoCall)
    }

    private fun initView(isVideoCall: Boolean){
        val font = Typeface.createFromAsset(context.assets, "fonts/Lato-Bold.ttf")
        findViewById<TextView>(R.id.contentText).typeface = font
        findViewById<TextView>(R.id.txTitle).typeface = font
        findViewById<TextView>(R.id.nickname).typeface = font
        findViewById<BIDAvatar>(R.id.avatar).data(avatarUrl,isPremium)
        findViewById<TextView>(R.id.nickname).text = nickNm
        if(isVideoCall){
            findViewById<ImageView>(R.id.callTypeIcon).setImageResource(R.drawable.videoicon)
        } else {
            findViewById<ImageView>(R.id.callTypeIcon).setImageResource(R.drawable.icon_phone_svg)
        }

        doBounceAnimation(findViewById<LinearLayout>(R.id.avatarPart))
        BounceView.addAnimTo(findViewById<AppCompatButton>(R.id.cancel))
        BounceView.addAnimTo(findViewById<AppCompatButton>(R.id.okey))
        findViewById<AppCompatButton>(R.id.cancel).setOnClickListener {
            dismiss()
            listener?.onCallRejected()
        }
        findViewById<AppCompatButton>(R.id.okey).setOnClickListener {
            dismiss()
            if(isVideoCall){
                QBCallManager.setVideoState(true)
                QBCallManager.qbVideoConfigurations()
            }
            listener?.onCallAnswered()
        }

        findViewById<AppCompatButton>(R.id.block).setOnClickListener {
            dismiss()
            listener?.onCallBlock()
        }

    }

    override fun onStart() {
        super.onStart()
        // The animator is already started in the constructor, so this only starts it again after
        // onStop has cancelled it.
        bounceAnimator?.let { if (!it.isStarted) it.start() }
    }

    override fun onStop() {
        bounceAnimator?.cancel()
        super.onStop()
    }

    interface CallUserListener{
        fun onCallAnswered()
        fun onCallRejected()
        fun onCallBlock()
    }


    /**
     * Moves the view 25 pixels down and back in each 800 ms cycle after a 200 ms delay, repeating
     * 500 times for 501 runs in all.
     */
    private fun doBounceAnimation(targetView: View) {
        val interpolator =
            Interpolator { t -> getPowOut(t, 2.0) }
        val animator = ObjectAnimator.ofFloat(
            targetView, "translationY", 0f, 25f, 0f)
        animator.interpolator = interpolator
        animator.startDelay = 200
        animator.duration = 800
        animator.repeatCount = 500
        animator.start()
        bounceAnimator = animator
    }

    // Ease-out curve: 1 - (1 - t)^pow
    private fun getPowOut(elapsedTimeRate: Float, pow: Double): Float {
        // Example: at t = 0.5 with pow 2 the result is 1 - 0.5^2 = 0.75, so three quarters of the
        // motion is done at half the time.
        return (1.0 - Math.pow((1 - elapsedTimeRate).toDouble(), pow)).toFloat()
    }
}
