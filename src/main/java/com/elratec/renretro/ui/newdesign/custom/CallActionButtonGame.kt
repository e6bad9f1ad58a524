/*
 * Builds a tappable call-to-action control from an inflated game layout with an icon, a numeric
 * limit label and a caption. Taps on the root row reach the NextListener only while isEnable is
 * true. isGold and isEnable decide whether setData, setLimit and setLimits show the icon or the
 * limit label, and setIsEnable pairs the flag with background and colour changes.
 * showCoinAnimation hides the icon and the label, raises a coin animation above them, and lets its
 * end callback show both again.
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
import java.io.FileNotFoundException

class CallActionButtonGame @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : RelativeLayout(
    context, attrs, defStyleAttr, defStyleRes
) {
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

    init {
        // Runs after the superclass constructor, so inflation and the view lookups finish before
        // any caller can reach the public methods.
        init(context)
    }

    private fun init(context: Context) {
        inflate(context, R.layout.call_action_button_game, this)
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
        // Must follow the lookups, since it styles the container, the label and the icon.
        setIsEnable(true)
    }

    fun setListener(listener: NextListener) {
        this.listener = listener
    }

    /**
     * Removes earlier animator listeners before adding one, so repeated coin animations leave a
     * single end callback. Exceptions during setup are caught and ignored.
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
                    // Shows the icon and the label again if they are GONE, even one that was
                    // hidden before the animation started.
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
     * Always sets the icon drawable but never changes its visibility; only the limit branch
     * decides that. Example: limit 3 with isGold false shows the label "3". Gold and enabled hides
     * the label and shows the icon. Limit -1 hides the label. color defaults to a resource id and
     * is resolved without a theme.
     */
    fun setData(
        context: Context,
        image: Int,
        limit: Int = -1,
        baseText: String,
        color: Int = R.color.dodger_blue
    ) {


        try {
            imageView.setImageDrawable(ContextCompat.getDrawable(context, image))
        } catch (e: FileNotFoundException) {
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
     * In the gold state, the icon is always shown and the label hidden. Otherwise, limit -1 hides
     * the label, and any other value, including 0, is written into it. Outside the gold case, the
     * icon's visibility is left alone.
     */
    fun setLimit(limit: Int = -1) {
        limitTextView.let {
            if (isGold) {
                limitTextView.gone()
                imageView.show()
            } else {
                if (limit != -1) {
                    limitTextView.show()
                    limitTextView.text = limit.toString()
                } else {
                    limitTextView.gone()
                }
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
     * translationZ 10 and bringToFront make the animation draw over the hidden icon and label
     * before addAnimation starts it.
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
     * Enabled restores the normal background, white label text and a cleared icon filter. Disabled
     * swaps the background and the label colour and calls sat0 on the icon.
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
     * Sets both flags directly and repeats the enabled styling, so the setData call takes its
     * gold-and-enabled branch. For goldAmount 30 or -1 alike, the label ends hidden and the gold
     * icon is shown.
     */
    fun doubletimeFlowWithGold(goldAmount: Int, color: Int) {
        isEnable = true
        isGold = true
        limitTextView.gone()
        imageView.show()
        buttonContainer.setBackgroundResource(R.drawable.bg_speaker_button)
        limitTextView.setTextColor(Color.parseColor("#ffffff"))
        imageView.clearColorFilter()
        setData(
            context,
            R.drawable.icon_gold,
            goldAmount,
            context.getString(R.string.txDoubleTimex),
            color
        )
    }

    fun isGold(): Boolean {
        return isGold
    }

    /**
     * Stores the flag only. The display changes at the next setData, setLimit or setLimits call.
     */
    fun setGold(gold: Boolean) {
        isGold = gold
    }
}
