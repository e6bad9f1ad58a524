// Stand-in for Alerter (tapadoo), not the real library: a banner view added on top of the activity's window,
// built in code or from the layout given to create(); it hides after its duration unless made infinite.
package com.tapadoo.alerter

import android.app.Activity
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat

class Alerter private constructor(private val activity: Activity?, layoutId: Int) {
    private val root: FrameLayout? = activity?.let { FrameLayout(it) }
    private val content: View?
    private var titleView: TextView? = null
    private var textView: TextView? = null
    private var duration: Long = DEFAULT_DURATION
    private var infinite = false
    private var dismissable = true
    private var vibrate = false
    private var outsideTouch = true
    private var layoutGravity = Gravity.TOP
    /**
     * With the default of 0, show() plays no animation, whereas the library slides the banner in
     * and out by default.
     */
    private var enterAnimation = 0
    private var exitAnimation = 0
    private var onHide: (() -> Unit)? = null
    private val handler = Handler(Looper.getMainLooper())

    init {
        content = when {
            activity == null -> null
            layoutId != 0 -> LayoutInflater.from(activity).inflate(layoutId, root, false)
            else -> LinearLayout(activity).apply {
                orientation = LinearLayout.VERTICAL
                val pad = (16 * resources.displayMetrics.density).toInt()
                setPadding(pad, pad * 2, pad, pad)
                titleView = TextView(activity).also { addView(it); it.visibility = View.GONE }
                textView = TextView(activity).also { addView(it); it.visibility = View.GONE }
            }
        }
        if (content != null) root?.addView(content)
    }

    @get:JvmName("layoutContainerView")
    val layoutContainer: View?
        get() = content

    fun getLayoutContainer(): View? = content

    fun setTitle(title: CharSequence): Alerter = apply { titleView?.text = title; titleView?.visibility = View.VISIBLE }

    /**
     * This treats the argument as a Typeface style such as Typeface.BOLD, whereas the library
     * applies it as a text appearance style resource.
     */
    fun setTitleAppearance(style: Int): Alerter = apply { titleView?.setTypeface(titleView?.typeface, style) }

    fun setText(text: CharSequence): Alerter = apply { textView?.text = text; textView?.visibility = View.VISIBLE }

    fun setBackgroundColorRes(colorRes: Int): Alerter = apply {
        activity?.let { content?.setBackgroundColor(ContextCompat.getColor(it, colorRes)) }
    }

    fun setBackgroundColorInt(color: Int): Alerter = apply { content?.setBackgroundColor(color) }

    fun setBackgroundDrawable(drawable: Drawable): Alerter = apply { content?.background = drawable }

    fun setContentGravity(gravity: Int): Alerter = apply { (content as? LinearLayout)?.gravity = gravity }

    fun setLayoutGravity(gravity: Int): Alerter = apply { layoutGravity = gravity }

    fun setDuration(milliseconds: Long): Alerter = apply { duration = milliseconds }

    /**
     * This returns this unchanged, as the stub draws no icon. The library's banner shows an icon
     * by default, which hideIcon() removes and enableIconPulse() animates.
     */
    fun hideIcon(): Alerter = this

    fun enableIconPulse(pulse: Boolean): Alerter = this

    fun enableVibration(enable: Boolean): Alerter = apply { vibrate = enable }

    fun disableOutsideTouch(): Alerter = apply { outsideTouch = false }

    fun setDismissable(dismissable: Boolean): Alerter = apply { this.dismissable = dismissable }

    fun setEnterAnimation(animation: Int): Alerter = apply { enterAnimation = animation }

    fun setExitAnimation(animation: Int): Alerter = apply { exitAnimation = animation }

    fun enableInfiniteDuration(infinite: Boolean): Alerter = apply { this.infinite = infinite }

    // Runs each time the shown banner is taken off the screen.
    fun setOnHideListener(listener: () -> Unit): Alerter = apply { onHide = listener }

    fun show(): Alerter? {
        val decor = activity?.window?.decorView as? ViewGroup ?: return null
        val view = root ?: return null
        hide()
        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            if (outsideTouch) ViewGroup.LayoutParams.WRAP_CONTENT else ViewGroup.LayoutParams.MATCH_PARENT
        )
        (content?.layoutParams as? FrameLayout.LayoutParams)?.gravity = layoutGravity
        params.gravity = layoutGravity
        if (!outsideTouch) view.isClickable = true
        if (dismissable) content?.setOnClickListener { dismiss() }
        decor.addView(view, params)
        if (enterAnimation != 0) content?.startAnimation(AnimationUtils.loadAnimation(activity, enterAnimation))
        if (vibrate) view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
        current = this
        if (!infinite) handler.postDelayed({ dismiss() }, duration)
        return this
    }

    private fun dismiss() {
        handler.removeCallbacksAndMessages(null)
        val view = root ?: return
        val parent = view.parent as? ViewGroup
        parent?.removeView(view)
        if (current === this) current = null
        if (parent != null) onHide?.invoke()
    }

    companion object {
        private const val DEFAULT_DURATION = 3000L
        private var current: Alerter? = null

        @JvmStatic
        fun create(activity: Activity?): Alerter = Alerter(activity, 0)

        @JvmStatic
        fun create(activity: Activity?, layoutId: Int): Alerter = Alerter(activity, layoutId)

        @JvmStatic
        fun hide() {
            current?.dismiss()
        }

        @get:JvmName("isShowingNow")
        val isShowing: Boolean
            get() = current?.root?.parent != null

        @JvmStatic
        fun isShowing(): Boolean = isShowing
    }
}
