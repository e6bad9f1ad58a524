/*
 * Kotlin extension functions for common Android view tasks: visibility, Lato fonts, the soft
 * keyboard, colours, text size, margins, drawables, Lottie tinting, image colour filters, shake
 * and fade animations, and click listeners. Many extensions have a plain top-level twin that takes
 * the view as its first argument and only forwards to the extension. Java code can call these
 * twins under their @JvmName names. The functions share no state, and each one acts only on the
 * view it is given.
 */
package com.elratec.renretro.extentions

import android.content.Context
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.elratec.renretro.R
import com.elratec.renretro.utils.SafeClickListener

fun View.show() {
    visibility = View.VISIBLE
}

/**
 * The extension View.show() already compiles to a static show(View) method, so this twin needs a
 * different JVM name to avoid a clashing signature.
 */
@JvmName("showOf")
fun show(view: View) = view.show()

// Visible when the flag is true, gone otherwise.
fun View.show(isShown: Boolean) {
    // GONE rather than INVISIBLE, so a hidden view also gives up its space in the layout.
    visibility = if (isShown) View.VISIBLE else View.GONE
}

fun View.gone() {
    visibility = View.GONE
}

@JvmName("goneOf")
fun gone(view: View) = view.gone()

// Keeps the view's space in the layout, unlike gone.
fun View.hide() {
    visibility = View.INVISIBLE
}

/**
 * font is a font resource id, and this function is reached only through the three Lato setters
 * below.
 */
private fun TextView.setFont(context: Context?, font: Int) {
    // A missing context leaves the current typeface.
    context ?: return
    typeface = ResourcesCompat.getFont(context, font)
}

fun TextView.setLatoBold(context: Context?) = setFont(context, R.font.lato_bold)
@JvmName("setLatoBoldOf")
fun setLatoBold(textView: TextView, context: Context?) = textView.setLatoBold(context)

fun TextView.setLatoSemiBold(context: Context?) = setFont(context, R.font.lato_semibold)
@JvmName("setLatoSemiBoldOf")
fun setLatoSemiBold(textView: TextView, context: Context?) = textView.setLatoSemiBold(context)

fun TextView.setLatoRegular(context: Context?) = setFont(context, R.font.lato_regular)
@JvmName("setLatoRegularOf")
fun setLatoRegular(textView: TextView, context: Context?) = textView.setLatoRegular(context)

fun View.hideKeyboard() {
    // With flags 0 the keyboard is hidden no matter how it was opened, using the window this view
    // is attached to.
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}

@JvmName("hideKeyboardOf")
fun hideKeyboard(view: View) = view.hideKeyboard()

fun EditText.showKeyboard(context: Context?) {
    // The field takes focus first so that the input method targets it.
    requestFocus()
    // A null context argument falls back to the field's own context.
    val imm = (context ?: this.context).getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

// Runs the action when the keyboard's done key is pressed.
fun EditText.onSubmit(func: () -> Unit) {
    setOnEditorActionListener { _, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            func()
            // Returning true consumes the done action, so the default editor handling doesn't also
            // run; any other action returns false and is handled normally.
            true
        } else false
    }
}

// Text colour on a TextView, background colour on any other view.
fun TextView.color(@ColorRes color: Int) {
    // Extensions resolve on the static type, so a TextView held in a View variable gets the View
    // overload and a background colour.
    setTextColor(ContextCompat.getColor(context, color))
}

fun View.color(@ColorRes color: Int) {
    setBackgroundColor(ContextCompat.getColor(context, color))
}

// Size in sp, beside TextView's own Float setter.
fun TextView.setTextSize(size: Int) {
    // The member setTextSize(Float) still wins for Float arguments, so only Int calls reach here;
    // for example setTextSize(14) gives 14 sp.
    setTextSize(TypedValue.COMPLEX_UNIT_SP, size.toFloat())
}

@JvmName("setTextSizeOf")
fun setTextSize(textView: TextView, size: Int) = textView.setTextSize(size)

// Margins are in pixels; the view must sit in a layout with margin params.
fun View.setMarginTop(marginTop: Int) {
    val params = layoutParams as ViewGroup.MarginLayoutParams
    params.topMargin = marginTop
    // Assigning the params back makes the view request a new layout, which is what applies the
    // margin.
    layoutParams = params
}

@JvmName("setMarginTopOf")
fun setMarginTop(view: View, marginTop: Int) = view.setMarginTop(marginTop)

// Left and right margins of `margin` dp, and a top margin of `marginTop` pixels.
fun setMarginHorizontal(view: View, margin: Int, marginTop: Int) {
    val params = view.layoutParams as ViewGroup.MarginLayoutParams
    // margin is converted to pixels and truncated; for example 16 dp at density 2.75 gives 44 px.
    val px = (margin * view.resources.displayMetrics.density).toInt()
    params.leftMargin = px
    params.rightMargin = px
    params.topMargin = marginTop
    view.layoutParams = params
}

// The image of an ImageView, the background of any other view.
fun View.setDrawable(@DrawableRes drawable: Int) {
    // The is check smart-casts this to ImageView, so setImageResource can be called on it.
    if (this is ImageView) setImageResource(drawable) else setBackgroundResource(drawable)
}

@JvmName("setDrawableOf")
fun setDrawable(view: View, @DrawableRes drawable: Int) = view.setDrawable(drawable)

fun TextView.leftDrawable(@DrawableRes drawable: Int, @DimenRes size: Int) {
    // If the drawable can't be loaded, the text view is left unchanged.
    val icon = ContextCompat.getDrawable(context, drawable) ?: return
    val px = resources.getDimensionPixelSize(size)
    // setCompoundDrawables uses the bounds set here, a square of the dimension's pixel size. It
    // also clears the top, right and bottom drawables.
    icon.setBounds(0, 0, px, px)
    setCompoundDrawables(icon, null, null, null)
}

fun LottieAnimationView.overlayColor(@ColorRes color: Int) {
    // SRC_ATOP paints the colour only where the animation already has pixels, so shapes keep their
    // outline and alpha but take a single colour.
    val filter = PorterDuffColorFilter(ContextCompat.getColor(context, color), PorterDuff.Mode.SRC_ATOP)
    // KeyPath("**") matches every layer and shape in the animation, and the callback returns the
    // same filter every frame.
    addValueCallback(KeyPath("**"), LottieProperty.COLOR_FILTER) { filter }
}

@JvmName("overlayColorOf")
fun overlayColor(view: LottieAnimationView, @ColorRes color: Int = R.color.dodger_blue) = view.overlayColor(color)

// Grey scale: saturation 0.
fun ImageView.sat0() {
    colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) })
}

fun ImageView.satXColor(color: String) {
    // color is a colour string such as "#RRGGBB"; Color.parseColor throws IllegalArgumentException
    // for one it can't parse.
    setColorFilter(Color.parseColor(color), PorterDuff.Mode.SRC_ATOP)
}

fun View.shake() {
    // The shake animation resource is loaded again on each call.
    startAnimation(AnimationUtils.loadAnimation(context, R.anim.shake))
}

@JvmName("shakeOf")
fun shake(view: View) = view.shake()

// Fades to the given visibility; the view keeps it after the fade and onEnd runs.
fun View.fadeVisibility(visibility: Int, duration: Long = 400, onEnd: () -> Unit = {}) {
    val toVisible = visibility == View.VISIBLE
    if (toVisible) {
        // Alpha is set to 0 before the view becomes visible, so it doesn't flash fully opaque for
        // a frame.
        alpha = 0f
        this.visibility = View.VISIBLE
    }
    // For any target other than VISIBLE the view fades to 0. INVISIBLE and GONE differ only once
    // the end action sets them.
    animate().alpha(if (toVisible) 1f else 0f).setDuration(duration).withEndAction {
        this.visibility = visibility
        // Alpha is reset to 1 so a later plain show() makes the view opaque. For example,
        // fadeVisibility(View.GONE) fades to 0, sets GONE, then sets alpha back to 1.
        alpha = 1f
        onEnd()
    }.start()
}

fun View.setBackgroundLevel(level: Int) {
    // A view without a background is ignored; the level picks an item of a level-aware drawable
    // such as a level-list.
    background?.level = level
}

fun View.setOnSafeClickListener(onSafeClick: (View) -> Unit) {
    setOnClickListener(SafeClickListener { onSafeClick(it) })
}

fun View.setOnSingleClickListener(click: (View) -> Unit) {
    setOnClickListener(OnSingleClickListener(click))
}
