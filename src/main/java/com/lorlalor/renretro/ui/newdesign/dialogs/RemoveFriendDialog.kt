/*
 * Shows a dialog that lets the user remove a friend, block a friend, or close the dialog. Each
 * button first dismisses the dialog and then calls the matching NextListener method: remove, block
 * or dismiss. setFriendName fills the description with the friend's nickname through the
 * dialog_friend_deleted_message string.
 */
package com.lorlalor.renretro.ui.newdesign.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import com.lorlalor.renretro.R

class RemoveFriendDialog
/**
 * Create Remove Friend Dialog
 *
 * @param context the context of the activity
 */(context: Context, var listener: NextListener) : Dialog(context) {

    lateinit var removeButton: Button
    lateinit var blockButton: Button
    lateinit var descripton: TextView
    lateinit var dismiss: Button

    /**
     * Used as callback for block or remove friend click
     */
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
        window?.let {
            wlmp.copyFrom(it.attributes)
        }
        window?.attributes = wlmp
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        initView()
    }

    private fun initView() {
        removeButton = findViewById(R.id.remove_button)
        blockButton = findViewById(R.id.block_button)
        // This view is bound during construction, so setFriendName can be called any time after
        // the constructor returns.
        descripton = findViewById(com.elratec.renretro.R.id.description)
        removeButton.setOnClickListener {
            if (listener != null) {
                dismiss()
                listener.remove()
            }
        }
        blockButton.setOnClickListener {
            if (listener != null) {
                dismiss()
                listener.block()
            }
        }
        dismiss = findViewById(R.id.dissmis)
        // This button also calls listener.dismiss. A back-press cancel only closes the dialog,
        // because no dismiss listener is set.
        dismiss.setOnClickListener {
            dismiss()
            listener.dismiss()
        }
    }

    fun setFriendName(nickname: String) {
        descripton.text =
            context.resources.getString(R.string.dialog_friend_deleted_message, nickname)
    }
}
