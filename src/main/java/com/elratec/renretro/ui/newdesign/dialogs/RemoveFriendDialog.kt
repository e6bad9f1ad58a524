/*
 * Offers remove, block or dismiss for a friend; each choice closes the dialog and then calls the
 * matching NextListener method. Construction inflates the layout, applies a bold asset font to the
 * text views and buttons, and wires the buttons, so setFriendName may be called any time after the
 * constructor returns.
 */
package com.elratec.renretro.ui.newdesign.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import com.elratec.renretro.R
import com.github.hariprasanths.bounceview.BounceView

class RemoveFriendDialog(
        context: Context,
        var listener: NextListener) : Dialog(context) {

    lateinit var removeButton: Button
    lateinit var blockButton: Button
    lateinit var dismiss: Button
    lateinit var descripton: TextView
    lateinit var titleText: TextView

    interface NextListener {

        fun remove()
        fun block()
        fun dismiss()
    }


    init {
        init(context)
    }

    private fun init(context: Context) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_remove_friend)
        val wlmp = WindowManager.LayoutParams()
        val window = window
        window?.let {
            wlmp.copyFrom(window.attributes)
        }
        window?.setAttributes(wlmp)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        initView()
    }

    private fun initView() {
        // The font is loaded from assets on every construction. Typeface.createFromAsset throws if
        // the file is missing, which would fail the constructor.
        val typeface = Typeface.createFromAsset(context.assets, "fonts/Lato-Bold.ttf")

        removeButton = findViewById(R.id.remove_button)

        titleText = findViewById(R.id.title)
        titleText.typeface = typeface
        removeButton.typeface = typeface
        blockButton = findViewById(R.id.block_button)
        blockButton.typeface = typeface

        // Only remove and block get the bounce animation; the dismiss button does not.
        BounceView.addAnimTo(removeButton)
        BounceView.addAnimTo(blockButton)

        descripton = findViewById(R.id.description)
        descripton.typeface = typeface

        removeButton.setOnClickListener {
            dismiss()
            listener.remove()
        }

        blockButton.setOnClickListener {
            dismiss()
            listener.block()
        }

        dismiss = findViewById(R.id.dissmis)
        dismiss.typeface = typeface
        // Inside the lambda, dismiss() resolves to Dialog.dismiss and not to the Button field of
        // the same name.
        dismiss.setOnClickListener {
            dismiss()
            listener.dismiss()
        }
    }

    fun setFriendName(nickname: String) {
        // Fills the message template with the nickname, so a nickname of Sam becomes the format
        // argument of dialog_friend_deleted_message.
        descripton.text = context.resources.getString(R.string.dialog_friend_deleted_message, nickname)

    }
}
