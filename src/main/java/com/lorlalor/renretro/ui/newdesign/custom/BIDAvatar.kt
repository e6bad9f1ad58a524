/*
 * Shows a user's circular avatar image with optional overlays: a premium badge, a change button, a
 * level badge and a colored border. Every constructor runs init, so the child views are bound and
 * the setters can be called right after construction. setOnline and selected both write the same
 * two border properties on the avatar, so whichever runs last decides how the border looks.
 */
package com.lorlalor.renretro.ui.newdesign.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

import com.lorlalor.renretro.R
import com.lorlalor.renretro.extentions.show
import com.lorlalor.renretro.extentions.gone
import com.lorlalor.renretro.ui.BIDCircularImageView
import com.lorlalor.renretro.utils.PiccassoUtil

class BIDAvatar : RelativeLayout {
    constructor(context: Context) : super(context){
        init(context)
    }
    constructor(context: Context, attrs: AttributeSet) : super(context,attrs){
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr){
        init(context)
    }
    lateinit var avatar : BIDCircularImageView
    lateinit var changeButton : AppCompatImageView
    lateinit var premiumBadge : AppCompatImageView
    lateinit var badge : FrameLayout
    lateinit var levelText : TextView

    /**
     * Inflates the layout with this view as the parent, so its children become children of this
     * RelativeLayout. The lookups must come after the inflate, because the children exist only
     * once it has run.
     */
    fun init(context: Context){
        View.inflate(context, R.layout.view_bid_avatar_v2, this)
        avatar = findViewById(R.id.avatar_circle)
        changeButton = findViewById(com.elratec.renretro.R.id.avatar_change)
        premiumBadge = findViewById(com.elratec.renretro.R.id.avatar_premium)
        badge = findViewById(R.id.container_badge)
        levelText = findViewById(com.elratec.renretro.R.id.level_bar)
    }

    /**
     * Loads the avatar from a String source through PiccassoUtil. The premium badge is shown only
     * when isPremium is true and is gone otherwise.
     */
    fun data(res: String, isPremium : Boolean){
        PiccassoUtil.showImage("BIDAvatar",res ,avatar)
        if(isPremium){
            premiumBadge.show()
        } else {
            premiumBadge.gone()
        }
    }

    /**
     * Works the same as the String overload, but takes an Int image reference.
     */
    fun data(res: Int, isPremium : Boolean){
        PiccassoUtil.showImage("BIDAvatar",res ,avatar)
        if(isPremium){
            premiumBadge.show()
        } else {
            premiumBadge.gone()
        }
    }

    fun showChangeButton(){
        changeButton.show()
    }

    /**
     * Sets the border width to 10, then picks green for online and gray for offline. A later call
     * to selected overwrites both values.
     */
    fun setOnline(isOnline : Boolean){
        avatar.borderWidth = 10
        if(isOnline){
            avatar.borderColor = ContextCompat.getColor(context, R.color.button_green_color)
        } else {
            avatar.borderColor = ContextCompat.getColor(context, R.color.renretro_gray_text)
        }
    }

    /**
     * Uses the same width of 10 as setOnline, with a green_blue border.
     */
    fun selected(){
        avatar.borderWidth = 10

        avatar.borderColor = ContextCompat.getColor(context, R.color.green_blue)
    }

    fun showLevelBadge(level : String) {
        levelText.text = level
        badge.show()
    }

    fun showProgress(){

    }
}
