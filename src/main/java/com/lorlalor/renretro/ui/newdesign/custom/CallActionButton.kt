/*
 * Builds a tappable action button from an inflated layout that holds an icon, an optional number
 * badge and a label. Taps go to a NextListener only while the button is enabled. Callers fill it
 * with setData or setLimit, change its look and click gating with setIsEnable, or switch it to a
 * gold double-time state. showCoinAnimation briefly replaces the icon and badge with a Lottie coin
 * animation and shows them again when the animation ends.
 */
package com.lorlalor.renretro.ui.newdesign.custom

import android.animation.Animator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat

import com.airbnb.lottie.LottieAnimationView
import com.lorlalor.renretro.R
import com.lorlalor.renretro.extentions.gone
import com.lorlalor.renretro.extentions.sat0
import com.lorlalor.renretro.extentions.show
import com.lorlalor.renretro.ui.BIDTextView

class CallActionButton : RelativeLayout {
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

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        init(context)
    }

    lateinit var lytRoot: LinearLayout
    lateinit var buttonContainer: RelativeLayout
    lateinit var imageView: ImageView
    lateinit var limitTextView: BIDTextView
    lateinit var mainTextView: TextView
    /**
     * Only doubletimeFlowWithGold sets this to true, and init resets it to false; nothing in this
     * class reads it.
     */
    var isGold = false
    private var isEnable = true
    private var listener: NextListener? = null // Button click listener


    /**
     * Inflates the layout into this view so the findViewById lookups below find its children.
     * setIsEnable must run after those lookups because it touches buttonContainer, limitTextView
     * and imageView, and reading these lateinit fields earlier would throw.
     */
    private fun init(context: Context) {
        View.inflate(context, R.layout.view_call_action_button, this)
        lytRoot = findViewById(com.elratec.renretro.R.id.lytRoot)
        buttonContainer = findViewById(R.id.container_button)
        imageView = findViewById(R.id.imageView)
        limitTextView = findViewById(R.id.limitTextView)
        mainTextView = findViewById(R.id.mainTextView)
        // isEnable is checked at tap time, so disabling the button later stops next() without
        // removing this listener.
        lytRoot.setOnClickListener {
            if (listener != null && isEnable) listener?.next()
        }
        isGold = false
        setIsEnable(true)
    }

    fun setData(context: Context, image: Int, limit: Int = -1, baseText: String) {
        imageView.setImageDrawable(ContextCompat.getDrawable(context, image))
        // -1 means no badge: limit 3 shows "3", limit 0 still shows "0", and -1 hides the badge
        // with gone().
        if (limit != -1) {
            limitTextView.show()
            limitTextView.text = limit.toString()
        } else {
            limitTextView.gone()
        }
        mainTextView.setText(baseText)
    }

    fun setLimit(limit: Int = -1) {
        if (limitTextView != null) {
            if (limit != -1) {
                limitTextView.show()
                limitTextView.text = limit.toString()
            } else {
                limitTextView.gone()
            }
        }
    }

    /**
     * Shows exactly one of the badge and the icon: true shows the badge and hides the icon, and
     * false does the reverse.
     */
    fun setLimits(first: Boolean) {
        if (first) {
            limitTextView.show()
            imageView.gone()
        } else {
            limitTextView.gone()
            imageView.show()
        }
    }

    fun showCoinAnimation() {
        if (imageView.visibility == View.VISIBLE) imageView.gone()
        if (limitTextView.visibility == View.VISIBLE) limitTextView.gone()
        findViewById<LottieAnimationView>(R.id.animation_coin_view)?.show()
        findViewById<LottieAnimationView>(R.id.animation_coin_view)?.bringToFront()
        // bringToFront together with a translation Z of 10 keeps the animation drawn above the
        // icon and badge.
        ViewCompat.setTranslationZ(findViewById<LottieAnimationView>(R.id.animation_coin_view), 10F)
        findViewById<LottieAnimationView>(R.id.animation_coin_view)?.playAnimation()
        // Clearing old listeners first stops repeated calls from stacking several end handlers on
        // the same animation view.
        findViewById<LottieAnimationView>(R.id.animation_coin_view)?.removeAllAnimatorListeners()
        findViewById<LottieAnimationView>(R.id.animation_coin_view)
            ?.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    // Shows again whichever of the two views is GONE at this point, even one that
                    // was already hidden before the animation started.
                    if (imageView.visibility == View.GONE) imageView.show()
                    if (limitTextView.visibility == View.GONE) limitTextView.show()
                    findViewById<LottieAnimationView>(R.id.animation_coin_view)?.gone()
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                }
            })
    }

    /**
     * When enabled, the button uses the normal background, white badge text and an unfiltered
     * icon. When disabled, it uses the disabled background and translucent grey text, and applies
     * sat0 to the icon.
     */
    fun setIsEnable(isEnable: Boolean) {
        this.isEnable = isEnable
        if (this.isEnable) {
            buttonContainer.setBackgroundResource(R.drawable.bg_speaker_button)
            limitTextView.setTextColor(Color.parseColor("#ffffff"))
            imageView.clearColorFilter()
        } else {
            buttonContainer.setBackgroundResource(R.drawable.bg_speaker_button_diasble)
            limitTextView.setTextColor(Color.parseColor("#4d484848"))
            imageView.sat0()
        }
    }

    /**
     * Gives the same look as setIsEnable(true) and also sets isGold. setData then shows the gold
     * icon, goldAmount as the badge and the double_time label; a goldAmount of -1 would hide the
     * badge.
     */
    fun doubletimeFlowWithGold(goldAmount: Int) {
        isEnable = true
        isGold = true
        buttonContainer.setBackgroundResource(R.drawable.bg_speaker_button)
        limitTextView.setTextColor(Color.parseColor("#ffffff"))
        imageView.clearColorFilter()
        setData(context, R.drawable.icon_gold, goldAmount, context.getString(R.string.double_time))
    }

    fun setListener(listener: NextListener) {
        this.listener = listener
    }
    interface NextListener {
        fun next()
    }

}
