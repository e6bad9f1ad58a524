/*
 * Shows a titleless dialog with a transparent background that offers voice or video for calling a
 * friend. setData fills in the friend's nickname and avatar from a CallSessionX. The init block
 * inflates the layout and wires the buttons at construction, and the listener is optional and set
 * later through setListener. Each button dismisses the dialog first and then reports onVoice,
 * onVideo or onClosed when a listener is present. A repeating vertical bounce on one container
 * starts at construction, is started again in onStart if not running, and is cancelled in onStop.
 */
package com.elratec.renretro.ui.newdesign.dialogs

import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.animation.Interpolator
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import com.bumptech.glide.Glide
import com.elratec.renretro.R
import com.elratec.renretro.ui.newdesign.custom.BIDAvatar
import com.elratec.renretro.voip.CallSessionX
import com.github.hariprasanths.bounceview.BounceView
import kotlin.math.pow

class FriendVideoCallDialog(context: Context) : Dialog(context) {

    lateinit var avatar                         : BIDAvatar
    lateinit var voice                          : LinearLayout
    lateinit var video                          : LinearLayout
    lateinit var myLinear                       : LinearLayout
    lateinit var closed                         : AppCompatButton
    lateinit var nickName                       : TextView
    /**
     * Held so onStart and onStop can restart and cancel the bounce that doBounceAnimation started;
     * null only until initView has run.
     */
    private var bounceAnimator: ObjectAnimator? = null

    init {
        init(context)
    }

    private fun init(context: Context) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        setContentView(R.layout.dialog_friend_video_call)

        var wmlp: WindowManager.LayoutParams  = WindowManager.LayoutParams()

        val wnd = window
        if (wnd != null) {
            wmlp.copyFrom(wnd.attributes)
        }

        if (wnd != null) {
            wnd.attributes = wmlp
        }
        if (wnd != null) {
            wnd.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        initView()
    }

    /**
     * Null until setListener is called; clicks before that only dismiss the dialog.
     */
    private var _listener: VideoFriendListener? = null

    interface VideoFriendListener {
        fun onVoice()
        fun onVideo()
        fun onClosed()
    }

    fun setListener(listener: VideoFriendListener) {
        _listener = listener
    }

    override fun onStart() {
        super.onStart()
        // The animator already started in initView, so the isStarted check avoids restarting it on
        // the first show; after onStop has cancelled it, this starts it again from the beginning.
        bounceAnimator?.let { if (!it.isStarted) it.start() }
    }

    override fun onStop() {
        // Cancelled before super.onStop so the repeating animation does not keep running on a view
        // that is no longer shown.
        bounceAnimator?.cancel()
        super.onStop()
    }

    private fun initView() {
        //Voice Button
        voice = findViewById(R.id.voice_button)
        BounceView.addAnimTo(voice)
        voice.setOnClickListener {
            // Dismiss comes before the callback, so whatever the listener opens appears after this
            // dialog is already closing.
            dismiss()
            if (_listener != null) {
                _listener!!.onVoice()
            }
        }

        //Video Button
        video = findViewById(R.id.video_button)
        BounceView.addAnimTo(video)
        video.setOnClickListener {
            dismiss()
            if (_listener != null) {
                _listener!!.onVideo()
            }
        }

        //Closed Button
        closed = findViewById(R.id.closed_button)
        closed.setOnClickListener {
            dismiss()
            if (_listener != null) {
                _listener!!.onClosed()
            }
        }

        //Animation BounceView Animation
        myLinear = findViewById(R.id.myLinearID)
        doBounceAnimation(myLinear)
    }

    /**
     * Moves the view 25 pixels down and back up in each 800 ms cycle, after a 200 ms delay, then
     * repeats it 500 more times. The power-out interpolator makes each cycle fast at the start and
     * slow toward the end.
     */
    private fun doBounceAnimation(targetView: View) {
        val interpolator: Interpolator = object : Interpolator {
            // Exponent 2.0 gives a quadratic ease-out; a larger value makes the start sharper.
            var pow = 2.0

            override fun getInterpolation(input: Float): Float {
                return getPowOut(input, pow)
            }
        }

        val animator: ObjectAnimator = ObjectAnimator.ofFloat(targetView, "translationY", 0f, 25f, 0f)
        animator.interpolator = interpolator
        animator.startDelay = 200
        animator.duration = 800
        animator.repeatCount = 500
        animator.start()
        bounceAnimator = animator
    }

    /**
     * Maps the time fraction t to 1 - (1 - t)^pow. With pow 2, t = 0.5 gives 1 - 0.25 = 0.75, so
     * three quarters of the motion is done at half the time, while t = 0 gives 0 and t = 1 gives
     * 1.
     */
    private fun getPowOut(elapsedTimeRate: Float, pow: Double): Float {
        return (1.0 - (1 - elapsedTimeRate).toDouble().pow(pow)).toFloat()
    }

    /**
     * Looks the views up by id instead of using the lateinit fields; the views exist from
     * construction, so it can be called any time after that.
     */
    fun setData(callSession: CallSessionX) {
        val name = findViewById<TextView>(R.id.nickname)
        val nickname = callSession.userNickname
        // The ?. leaves the name unset instead of throwing if the layout has no view with this id.
        name?.text = nickname

        val avatarView = findViewById<BIDAvatar>(R.id.avatar_imageview)
        if (callSession.userAvatarUrl != null) {
            // Only URLs starting with "http" are loaded, together with the level badge; any other
            // non-null value shows the local profile image, and a null URL leaves the avatar
            // untouched.
            if (callSession.userAvatarUrl.startsWith("http")) {
                avatarView.data(
                    callSession.userAvatarUrl,
                    callSession.userPremium == "1"
                )
                avatarView.showLevelBadge(callSession.userScore)
            } else {
                Glide.with(avatarView.context).load(R.drawable.img_tab_profile).into(avatarView.avatar)
            }
        }

    }

}
