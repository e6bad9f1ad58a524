/*
 * Builds a tappable call-to-action control from an inflated layout that holds an icon, a numeric
 * limit label and a caption. Taps on the root row reach the NextListener only while the control is
 * enabled. Two private flags steer the display: isEnable gates taps and picks the styling, and
 * isGold makes setData and setLimits favour the icon over the limit label. showCoinAnimation hides
 * the icon and the label and plays a coin animation over them, and the animation's end callback
 * brings them back.
 */
package com.elratec.renretro.ui.newdesign.custom

import android.animation.Animator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import com.airbnb.lottie.LottieAnimationView
import com.elratec.renretro.R
import com.elratec.renretro.extentions.gone
import com.elratec.renretro.extentions.sat0
import com.elratec.renretro.extentions.show
import com.elratec.renretro.ui.BIDTextView

class CallActionButton : RelativeLayout {
    lateinit var imageView: ImageView
    lateinit var mainTextView: TextView
    lateinit var limitTextView: BIDTextView
    lateinit var buttonContainer: RelativeLayout
    lateinit var lytRoot: LinearLayout
    private var isGold = false
    private var isEnable = true
    private var listener: NextListener? = null

    interface NextListener {
        fun next()
    }

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
    }


    private fun init(context: Context) {
        // Attaches the layout as children of this view, which is why the findViewById calls below
        // can resolve them. It must run before any field is read.
        inflate(context, R.layout.view_call_action_button, this)
        lytRoot = findViewById(R.id.lytRoot)
        buttonContainer = findViewById(R.id.container_button)
        imageView = findViewById(R.id.imageView)
        limitTextView = findViewById(R.id.limitTextView)
        mainTextView = findViewById(R.id.mainTextView)
        lytRoot.setOnClickListener {
            if (listener != null && isEnable) {
                listener?.next()
            }
        }
        isGold = false
        setIsEnable(true)
    }

    fun setListener(listener: NextListener) {
        this.listener = listener
    }
    /**
     * Loads the coin JSON asset into the animation view and starts it. Earlier listeners are
     * removed before the new one is added, so repeated calls leave a single end callback. Any
     * exception during this setup is caught and ignored.
     */
    private fun addAnimation() {
        try {
            val animationView: LottieAnimationView = findViewById(R.id.animation_coin_view)
            animationView.show()
            animationView.setAnimation("animation_coin_in_button.json")
            animationView.playAnimation()
            animationView.removeAllAnimatorListeners()
            animationView.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    // Shows both the icon and the limit label whenever they are GONE, not only the
                    // one that was visible before the animation, then hides the animation view.
                    if (imageView.visibility == GONE) {
                        imageView.show()
                    }
                    if (limitTextView.visibility == GONE) {
                        limitTextView.show()
                    }
                    animationView.gone()
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
        } catch (ex: Exception) {
        }
    }

    /**
     * The image branch runs first, and the limit branch may then override it. Example: with an
     * image, limit 5 and isGold false, both the icon and the label "5" show. With isGold true and
     * enabled, the label is hidden. With limit -1, the label is always hidden. color is a resource
     * id, resolved with no theme.
     */
    fun setData(
        context: Context,
        image: Int? = null,
        limit: Int = -1,
        baseText: String,
        color: Int
    ) {
        if (image != null) {
            limitTextView.gone()
            imageView.show()
            image?.let { imageView.setImageDrawable(ContextCompat.getDrawable(context, it)) }
        } else {
            limitTextView.show()
        }
        if (limit != -1) {
            if (!isGold) {
                limitTextView.show()
                limitTextView.text = limit.toString()
            } else {
                if (isEnable) {
                    limitTextView.gone()
                    imageView.show()
                } else {
                    limitTextView.show()
                    limitTextView.text = limit.toString()
                }
            }
        } else {
            limitTextView.gone()
        }
        mainTextView.text = baseText
        mainTextView.setTextColor(
            ResourcesCompat.getColor(
                context.resources,
                color,
                null
            )
        )
    }

    /**
     * Shows the limit label and hides the icon. It picks the caption from isGold and leaves the
     * label's text unchanged.
     */
    fun setLimit() {
        limitTextView.let {
            limitTextView.show()
            imageView.gone()
            if (isGold) {
                mainTextView.text = context.getString(R.string.send_coinss)
            } else {
                mainTextView.text = context.getString(R.string.send_coin)
            }
        }
    }

    /**
     * Hides the label and sets a fixed icon resource without changing the icon's visibility. Any
     * limit above zero picks the plain double-time caption, while 0 or the default -1 picks the
     * gold one.
     */
    fun setLimit(limit: Int = -1) {
        limitTextView.let {
            limitTextView.gone()
            imageView.setImageResource(R.drawable.more_double)
            if (limit > 0) {
                mainTextView.text = context.getString(R.string.txDoubleTime)
            } else {
                mainTextView.text = context.getString(R.string.txDoubleTimeWithGold)
            }
        }
    }

    /**
     * first shows the label and hides the icon; otherwise the reverse. Only the gold-and-enabled
     * state overrides this, and it always shows the icon.
     */
    fun setLimits(first:Boolean){
        if (isGold) {
            if (isEnable) {
                limitTextView.gone()
                imageView.show()
            } else {
                if (first) {
                    limitTextView.show()
                    imageView.gone()
                } else {
                    limitTextView.gone()
                    imageView.show()
                }
            }
        } else {
            if (first) {
                limitTextView.show()
                imageView.gone()
            } else {
                limitTextView.gone()
                imageView.show()
            }
        }
    }

    /**
     * Hides whatever is visible, then raises the animation view to the front with translationZ 10
     * so it draws over its siblings before addAnimation plays it.
     */
    fun showCoinAnimation() {
        var animationView: LottieAnimationView? = null
        animationView = findViewById(R.id.animation_coin_view)
        if (imageView.visibility == VISIBLE) {
            imageView.gone()
        }
        if (limitTextView.visibility == VISIBLE) {
            limitTextView.gone()
        }
        animationView?.show()
        animationView?.bringToFront()
        ViewCompat.setTranslationZ(animationView!!, 10f)
        addAnimation()
    }

    /**
     * Changes the flag and the styling together. Enabled uses the normal background, white label
     * text and a cleared icon colour filter. Disabled swaps the background and the label colour
     * and calls sat0 on the icon.
     */
    fun setIsEnable(isEnable: Boolean) {
        this.isEnable = isEnable
        if (isEnable) {
            buttonContainer.setBackgroundResource(R.drawable.bg_speaker_button)
            this.limitTextView.setTextColor(Color.parseColor("#ffffff"))
            imageView.clearColorFilter()
        } else {
            buttonContainer.setBackgroundResource(R.drawable.bg_speaker_button_diasble)
            limitTextView.setTextColor(Color.parseColor("#4d484848"))
            imageView.sat0()
        }
    }

    /**
     * Sets both flags and applies the enabled styling inline before calling setData, so setData
     * takes its gold-and-enabled branch. With goldAmount 30, the label is hidden and the gold icon
     * is shown, so the amount never appears as label text.
     */
    fun doubletimeFlowWithGold(goldAmount: Int, color: Int) {
        isEnable = true
        isGold = true
        limitTextView.gone()
        imageView.show()
        buttonContainer.setBackgroundResource(R.drawable.bg_speaker_button)
        limitTextView.setTextColor(Color.parseColor("#ffffff"))
        imageView.clearColorFilter()
        setData(context, R.drawable.icon_gold, goldAmount, context.getString(R.string.double_time),color)
    }

    fun isGold(): Boolean {
        return isGold
    }

    /**
     * Stores the flag only. Nothing is restyled until the next setData, setLimit or setLimits call
     * reads it.
     */
    fun setGold(gold: Boolean) {
        isGold = gold
    }
}
