/*
 * Builds a titleless confirm-or-deny dialog from the in-call hangup layout and routes each button
 * to an optional NextListener. The listener is supplied after construction through setListener; if
 * none is set, both buttons only close the dialog.
 */
package com.elratec.renretro.ui.newdesign.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import com.elratec.renretro.R
import com.github.hariprasanths.bounceview.BounceView

class HangupDialog(context: Context) : Dialog(context) {

    var clickListener: NextListener? = null
    lateinit var img: ImageView
    lateinit var title: TextView
    lateinit var description: TextView
    lateinit var oke: AppCompatButton
    lateinit var deny: AppCompatButton

    interface NextListener {

        fun next()

        fun deny()
    }

    init {
        init(context)
    }

    private fun init(context: Context) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.incall_dialog_hangup)
        // Copies the window's current attributes into a fresh params object and applies them back,
        // then clears the background so only the layout's own drawing shows.
        val wlmp = WindowManager.LayoutParams()
        val window = window
        window?.let {
            wlmp.copyFrom(window.attributes)
        }
        window?.attributes = wlmp
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        initView()
    }

    private fun initView() {
        title = findViewById(R.id.title)
        description = findViewById(R.id.description)
        oke = findViewById(R.id.ok_button)
        deny = findViewById(R.id.deny_button)
        // Adds BounceView's press animation to both buttons.
        BounceView.addAnimTo(oke)
        BounceView.addAnimTo(deny)
        oke.setOnClickListener {

            dismiss()
            // With a null listener the tap only dismisses.
            clickListener?.next()
        }
        deny.setOnClickListener {

            dismiss()
            clickListener?.deny()
        }

    }

    fun setListener(nextListener: NextListener) {
        clickListener = nextListener
    }
}
