/*
 * Landing screen offering sign-up, sign-in and Facebook login. When the view is created it colours
 * the status bar, starts a bouncing animation on an image and types an intro message in a loop.
 * When typing ends, a two-second delay removes the text, and the removal callback types it again.
 * onPause stops the typing. onResume restarts the bounce. doBounceAnimation cancels any earlier
 * animator, so only one bounce runs at a time.
 */
package com.elratec.renretro.startflow.fragment

import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Interpolator
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.elratec.renretro.R
import com.elratec.renretro.TypeWriterListener
import com.elratec.renretro.TypeWriterView
import com.elratec.renretro.activity.StatusBarUtil
import com.elratec.renretro.base.BaseFragment
import com.elratec.renretro.startflow.SignInActivity
import com.elratec.renretro.startflow.SignUpActivity
import com.elratec.renretro.ui.BIDTextView
import com.elratec.renretro.utils.BIDAppReporter
import com.elratec.renretro.utils.BIDReporter
import com.facebook.login.widget.LoginButton
import com.github.hariprasanths.bounceview.BounceView
import kotlin.math.pow

class WelcomeFragment : BaseFragment() {

    private val RC_SIGN_IN = 9001

    /**
     * Keeps the running bounce so the next call to doBounceAnimation can cancel it before starting
     * another.
     */
    private var bounceAnimator: ObjectAnimator? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_welcome, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        StatusBarUtil.setColor(activity, ContextCompat.getColor(requireContext(), R.color.dodger_blue))
        // The Lato font is loaded from the app's assets each time the view is created.
        val typeface = Typeface.createFromAsset(activity?.assets,"fonts/Lato-Regular.ttf")
        view?.findViewById<ImageView>(R.id.imageView4)?.let { doBounceAnimation(it) }
        view?.findViewById<TypeWriterView>(R.id.typedTextView)?.typeface = typeface
        BounceView.addAnimTo(view?.findViewById<RelativeLayout>(R.id.btnSignUp))
        view?.findViewById<TypeWriterView>(R.id.typedTextView)?.animateText(resources.getString(R.string.fragment_welcome_intro_message))
        view?.findViewById<TypeWriterView>(R.id.typedTextView)?.setTypeWriterListener(object : TypeWriterListener{
            override fun onTypingStart(text: String) {
            }
            override fun onCharacterTyped(text: String, position: Int) {
            }
            // Here the loop continues: after 2000 ms the text is removed, which fires
            // onTypingRemoved, and that starts typing again.
            override fun onTypingEnd(text: String) {
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed(Runnable {
                    // Inside the listener, view is the parameter captured from onViewCreated, not
                    // a fresh lookup of the fragment's view.
                    view?.findViewById<TypeWriterView>(R.id.typedTextView)?.let {
                        view?.findViewById<TypeWriterView>(R.id.typedTextView)
                            ?.removeAnimation()
                    }
                }, 2 * 1000)
            }

            override fun onTypingRemoved(text: String) {
                view?.findViewById<TypeWriterView>(R.id.typedTextView)?.let {
                    // The text is cleared first so the new typing animation starts from an empty
                    // field.
                    view?.findViewById<TypeWriterView>(R.id.typedTextView)?.text = ""
                    view?.findViewById<TypeWriterView>(R.id.typedTextView)?.animateText(resources.getString(R.string.fragment_welcome_intro_message))
                }
            }
        })
        // Each button reports the tap to both reporters before opening its activity.
        view?.findViewById<RelativeLayout>(R.id.btnSignUp)?.setOnClickListener {
            BIDAppReporter.getInstance().reportSignup()
            BIDReporter.reportSignUpButton()
            startActivity(Intent(requireActivity(), SignUpActivity::class.java))
        }
        view?.findViewById<BIDTextView>(R.id.btnSignIn)?.setOnClickListener {
            BIDAppReporter.getInstance().reportLoginClick()
            // track that a user tapped the signin button
            BIDReporter.reportLoginButton()

            startActivity(Intent(requireActivity(), SignInActivity::class.java))
        }
        BounceView.addAnimTo(view?.findViewById<LoginButton>(R.id.login_button))
        // Passes the Facebook login button to the host context so it can start the Facebook login
        // flow.
        baseContext.startFacebookLogin(view?.findViewById(R.id.login_button))
    }

    override fun onPause() {
        super.onPause()
        // Stops the typing while the fragment is paused, so no delayed removal or retyping runs in
        // the background.
        view?.findViewById<TypeWriterView>(R.id.typedTextView)?.let {
            view?.findViewById<TypeWriterView>(R.id.typedTextView)?.removeAnimation()
        }
    }

    /**
     * Moves the view down 25 px and back, after a 200 ms start delay, at 800 ms per cycle. With
     * 500 repeats that is 501 cycles, about 400.8 s in all.
     */
    private fun doBounceAnimation(targetView: View) {
        // Applies the easing curve from getPowOut with exponent 2.
        val interpolator = Interpolator { t -> getPowOut(t, 2.0) }
        // Cancelling first means that onViewCreated followed by onResume leaves only one animator
        // running.
        bounceAnimator?.cancel()
        val animator = ObjectAnimator.ofFloat(targetView, "translationY", 0f, 25f, 0f)
        bounceAnimator = animator
        animator.interpolator = interpolator
        animator.startDelay = 200
        animator.duration = 800
        animator.repeatCount = 500
        animator.start()
    }

    /**
     * Computes 1-(1-t)^pow. With pow 2, t=0.5 gives 1-0.25=0.75, so the motion is quick at the
     * start and slows toward the end.
     */
    private fun getPowOut(elapsedTimeRate: Float, pow: Double): Float {
        return (1.0 - (1 - elapsedTimeRate).toDouble().pow(pow)).toFloat()
    }

    override fun onResume() {
        super.onResume()
        // Restarts the bounce each time the fragment resumes, but only if the image is present in
        // the layout.
        view?.findViewById<ImageView>(R.id.imageView4)?.let {
            doBounceAnimation(view?.findViewById(R.id.imageView4)!!)
        }
    }

    override fun isTabFragment(): Boolean = false
}
