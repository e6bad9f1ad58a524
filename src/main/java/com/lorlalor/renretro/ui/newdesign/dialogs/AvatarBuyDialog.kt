/*
 * Full-screen dialog offering to buy an avatar with gold or to close. Construction sizes the
 * window and wires the buttons. setAvatar is called afterwards to fill in the price label and the
 * image. Each outcome ends in one listener call: buyGold from the buy button, or dismiss from the
 * close button or from a cancel.
 */
package com.lorlalor.renretro.ui.newdesign.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.view.WindowManager

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView

import com.lorlalor.renretro.R
import com.lorlalor.renretro.utils.PiccassoUtil

class AvatarBuyDialog(context: Context) : Dialog(context) {

    var listener: Listener? = null


    init {
        init()
    }

    private fun init() {
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.setContentView(R.layout.dialog_no_gold_avatar)


        // Width and height are set even when there is no window, but the result is applied only
        // when one exists.
        val layoutParams = WindowManager.LayoutParams()
        val window = this.window
        window?.let {
            layoutParams.copyFrom(window.attributes)
        }
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT

        window?.attributes = layoutParams
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        initView()


        // Only a cancel (back press or outside touch) reaches listener.dismiss() through this
        // hook; both buttons notify the listener themselves.
        setOnCancelListener {
            listener?.dismiss()
        }
    }

    /**
     * For example, avatarGold "50" gives the buy_it text, then " (50 ", then the golden text, then
     * ")". The image loads only for URLs starting with http, so any other value leaves the
     * layout's image unchanged.
     */
    fun setAvatar(avatarUrl: String, avatarGold: String) {

        val buttonText = context.getString(R.string.buy_it) + " (" + avatarGold + " " + context.getString(R.string.golden) + ")"
        findViewById<AppCompatButton>(R.id.buyGoldButton).text = buttonText

        if (avatarUrl.startsWith("http"))
            PiccassoUtil.showImage("AVATAR", avatarUrl, findViewById<AppCompatImageView>(R.id.avatar_change))
    }

    private fun initView() {

        findViewById<AppCompatButton>(R.id.buyGoldButton).setOnClickListener {
            dismiss()
            listener?.buyGold()
        }

        findViewById<AppCompatButton>(R.id.dismiss).setOnClickListener {
            dismiss()
            listener?.dismiss()
        }
    }



    interface Listener {
        fun buyGold()
        fun dismiss()
    }

}
