/*
 * Full-screen dialog with a transparent window background that offers to buy an avatar for gold.
 * The constructor inflates the layout and wires both buttons and the cancel handler. Callers then
 * assign listener and call setAvatar to fill in the price and image. Each button dismisses the
 * dialog first and then calls buyGold or dismiss.
 */
package com.elratec.renretro.ui.newdesign.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import com.elratec.renretro.R
import com.elratec.renretro.utils.PiccassoUtil

class AvatarBuyDialog(context: Context) : Dialog(context) {


    /**
     * Optional, and each callback is skipped while it is null, so it can be assigned after
     * construction.
     */
    var listener: Listener? = null

    init {
        init()
    }

    private fun init() {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_no_gold_avatar)

        val params = WindowManager.LayoutParams()
        val window = window
        if (window != null) params.copyFrom(window.attributes)

        // These override the copied attributes so the dialog fills the screen in both directions.
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.MATCH_PARENT

        window?.attributes = params
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        initView()

        // This runs only when the dialog is cancelled (back press or outside touch), not on
        // dismissals from the buttons below, which notify the listener themselves.
        setOnCancelListener {
            if (listener != null)
                listener!!.dismiss()
        }
    }
    fun setAvatar(avatarUrl:String,avatarGold:String){

        // For avatarGold "50" the label reads buy_it, then " (50 ", then golden, then ")".
        findViewById<AppCompatButton>(R.id.buyGoldButton).text =
            context.getString(R.string.buy_it) + " (" + avatarGold + " " + context.getString(R.string.golden) + ")"


        // Non-http URLs are ignored, and the image already in the layout stays.
        if (avatarUrl.startsWith("http")){
            PiccassoUtil.showImage("AVATAR", avatarUrl, findViewById<AppCompatImageView>(R.id.avatar_change))
        }

    }

    private fun initView() {

        findViewById<AppCompatButton>(R.id.buyGoldButton).setOnClickListener {
            dismiss()
            if (listener != null )
                listener!!.buyGold()
        }


        findViewById<AppCompatButton>(R.id.dismiss).setOnClickListener {
            dismiss()
            if (listener != null )
                listener!!.dismiss()
        }

    }

    interface Listener{
        fun dismiss()
        fun buyGold()
    }

}
