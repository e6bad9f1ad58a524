/*
 * A composite avatar view that inflates view_bid_avatar_v2 into itself. It keeps references to an
 * avatar image, a change button, a premium badge and a level badge. Every constructor calls init,
 * so these children are bound before any other method runs. After that, data, setOnline, selected
 * and showLevelBadge update the children directly.
 */
package com.elratec.renretro.ui.newdesign.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

import com.elratec.renretro.R
import com.elratec.renretro.extentions.gone
import com.elratec.renretro.extentions.show
import com.elratec.renretro.ui.BIDCircularImageView
import com.elratec.renretro.utils.PiccassoUtil

class BIDAvatar : RelativeLayout {

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    /**
     * These fields are bound by init from the inflated layout. Reading them before init would
     * throw, but every constructor runs init first.
     */
    lateinit var avatar: BIDCircularImageView
    lateinit var changeButton: AppCompatImageView
    lateinit var premiumBadge: AppCompatImageView
    lateinit var badge: FrameLayout
    lateinit var levelText: TextView
    fun init(context: Context) {
        inflate(context, R.layout.view_bid_avatar_v2, this)
        avatar = findViewById(R.id.avatar_circle)
        changeButton = findViewById(R.id.avatar_change)
        premiumBadge = findViewById(R.id.premiumImage)
        badge = findViewById(R.id.container_badge)
        levelText = findViewById(R.id.levelBar)
    }

    /**
     * Loads a String source through PiccassoUtil with the tag "BIDAvatar", then shows or hides the
     * premium badge. The Int overload below does the same for an Int source.
     */
    fun data(res: String, isPremium: Boolean) {
        PiccassoUtil.showImage("BIDAvatar",res, avatar)
        if (isPremium) {
            premiumBadge.show()
        } else {
            premiumBadge.gone()
        }
    }

    fun data(res: Int, isPremium: Boolean) {
        PiccassoUtil.showImage("BIDAvatar",res, avatar)
        if (isPremium)
            premiumBadge.show()
        else
            premiumBadge.gone()

    }

    fun showChangeButton() {
        changeButton.show()
    }


    /**
     * Both branches use the same border width of 10 and differ only in color: greenOnline when
     * online, renretro_gray_text when offline.
     */
    fun setOnline(isOnline: Boolean) {
        avatar.setBorderWidth(10)
        if (isOnline)
            avatar.setBorderColor(ContextCompat.getColor(context, R.color.greenOnline))
        else
            avatar.setBorderColor(ContextCompat.getColor(context, R.color.renretro_gray_text))
    }

    /**
     * Uses the same width as setOnline but the green_blue color, so whichever of the two runs last
     * sets the border color.
     */
    fun selected(){
        avatar.setBorderWidth(10)
        avatar.setBorderColor(ContextCompat.getColor(context, R.color.green_blue))
    }

    fun showProgress() {

    }
    /**
     * The level text is set before the badge container is shown, so the badge appears with the new
     * value.
     */
    fun showLevelBadge(level:String){
        levelText.text = level
        badge.show()
    }



}
