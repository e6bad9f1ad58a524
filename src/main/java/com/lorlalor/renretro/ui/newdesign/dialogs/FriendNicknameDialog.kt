/*
 * Shows a friend's avatar next to a nickname field pre-filled from the given UserFriend, and
 * reports the entered text through OnNextListener. The constructor builds everything at once: it
 * inflates the layout, makes the window background transparent, finds the views and then fills the
 * avatar and wires the buttons. Save closes the dialog and passes the current text even when it is
 * unchanged. Cancel never calls the listener.
 */
package com.lorlalor.renretro.ui.newdesign.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.lorlalor.renretro.R
import com.lorlalor.renretro.extentions.hideKeyboard
import com.lorlalor.renretro.model.UserFriend
import com.lorlalor.renretro.ui.newdesign.custom.BIDAvatar

class FriendNicknameDialog(
    context: Context,
    var userFriend: UserFriend,
    var listener: OnNextListener
) : Dialog(context) {

    /**
     * These are assigned in init() while the dialog is being constructed, so they are ready before
     * any caller can show it.
     */
    lateinit var avatar: BIDAvatar
    lateinit var saveButton: Button
    lateinit var cancelButton: Button
    lateinit var nickNameEditText: EditText

    interface OnNextListener {
        /**
         * The value is the field's text exactly as typed, with no trimming, so an empty field
         * arrives as an empty string.
         */
        fun onNext(nickName: String?)
    }

    init {
        init()
    }

    private fun init() {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_friend_nickname)
        val wmlp = WindowManager.LayoutParams()
        window?.apply {
            wmlp.copyFrom(window?.attributes)
            window?.attributes = wmlp
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        saveButton = findViewById(R.id.save_button)
        cancelButton = findViewById(R.id.cancel_button)
        avatar = findViewById(com.elratec.renretro.R.id.avatar)
        nickNameEditText = findViewById(R.id.nickname_et)
        nickNameEditText.setText(userFriend.nickname, TextView.BufferType.EDITABLE)
        nickNameEditText.requestFocus()

        initView()
    }

    private fun initView() {
        avatar.showLevelBadge(userFriend.level.name)
        avatar.data(userFriend.avatar.url, userFriend.isPremium)
        avatar.setOnline(userFriend.isOnline)
        saveButton.setOnClickListener {
            dismiss()
            listener.onNext(nickNameEditText.text.toString())
            hideKeyboard(nickNameEditText)
        }
        cancelButton.setOnClickListener {
            hideKeyboard(nickNameEditText)
            cancel()
        }
    }
}
