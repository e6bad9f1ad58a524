/*
 * Builds an avatar view by inflating a layout into this RelativeLayout: a circular image, a change
 * button, a premium badge and a level badge. Every constructor calls init, which binds the child
 * views and starts the avatar in the unselected state with a white border 8 wide. Both data
 * overloads load the image through PiccassoUtil and set the premium badge to match the flag.
 * Selection is stored only in the avatar's border width: selectedUser sets 9, and isSelectedUser
 * compares against 9.
 */
package com.elratec.renretro.ui.newdesign.custom

import android.content.Context
import android.graphics.Color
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

class BIDAvatarGame : RelativeLayout {

    lateinit var avatar : BIDCircularImageView
    lateinit var changeButton : AppCompatImageView
    lateinit var premiumBadge : AppCompatImageView
    lateinit var badge : FrameLayout
    lateinit var levelText : TextView

    constructor(context: Context) : super(context){
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs){
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr){
        init(context)
    }

    /**
     * Binds the lateinit fields, so it must run before any other method touches them; every
     * constructor calls it first.
     */
    fun init(ctx : Context){
        RelativeLayout.inflate(ctx, R.layout.view_bid_avatar_game, this)

        avatar = findViewById(R.id.avatar_circle)
        avatar.setBorderWidth(8)
        avatar.setBorderColor(Color.WHITE)
        changeButton = findViewById(R.id.avatar_change)
        premiumBadge = findViewById(R.id.premiumImage)
        badge = findViewById(R.id.container_badge)
        levelText = findViewById(R.id.levelBar)
        unSelectedUser()
    }


    fun showProgress(){

    }

    /**
     * The badge visibility is set on every call, so a reused view does not keep the badge from
     * earlier data.
     */
    fun data(res : String, isPremium : Boolean){
        PiccassoUtil.showImage("BIDAvatar", res, avatar)
        if(isPremium){
            premiumBadge.show()
        }else{
            premiumBadge.gone()
        }
    }

    fun data(res : Int, isPremium : Boolean){
        PiccassoUtil.showImage("BIDAvatar", res, avatar)
        if(isPremium){
            premiumBadge.show()
        }else{
            premiumBadge.gone()
        }
    }


    fun showChangeButton(){
        changeButton.show()
    }

    /**
     * Only the color changes to the accept color. The width stays 8, so isSelectedUser still
     * returns false afterwards.
     */
    fun selected() {
        avatar.setBorderWidth(8)
        avatar.setBorderColor(ContextCompat.getColor(context, R.color.acceptCol))
    }

    fun selectedUser() {
        // Width 9 is the value isSelectedUser checks, so changing it here means changing that
        // comparison too.
        avatar.setBorderWidth(9)
        avatar.setBorderColor(Color.YELLOW)
    }

    fun unSelectedUser() {
        avatar.setBorderWidth(8)
        avatar.setBorderColor(Color.WHITE)
    }

    // The selected user is marked by the wider border
    fun isSelectedUser(): Boolean {
        return avatar.getBorderWidth() == 9
    }

    /**
     * Nothing in this class hides the badge again once it is shown.
     */
    fun showLevelBadge(levelNumber : String){
        levelText.text = levelNumber
        badge.show()
    }
}
