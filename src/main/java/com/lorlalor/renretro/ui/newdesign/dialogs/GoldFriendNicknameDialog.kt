/*
 * Shows a dialog for editing a friend's nickname. The field starts with the nickname from the
 * given UserFriend, and the dialog shows that friend's avatar, level badge and online state.
 * Construction runs init, which builds the window and binds the views, and then initView, which
 * fills the avatar and wires the buttons. Saving dismisses the dialog and passes the edited text
 * to OnNextListener.onNext. Cancelling hides the keyboard and cancels without calling the
 * listener.
 */
package com.lorlalor.renretro.ui.newdesign.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import com.lorlalor.renretro.R
import com.lorlalor.renretro.extentions.hideKeyboard
import com.lorlalor.renretro.model.UserFriend
import com.lorlalor.renretro.ui.newdesign.custom.BIDAvatar
import com.lorlalor.renretro.utils.GoldConstant

class GoldFriendNicknameDialog(
    context: Context,
    var userFriend: UserFriend,
    var isPremium: Boolean,
    var listener: OnNextListener,
) : Dialog(context) {
    lateinit var saveButton: AppCompatButton
    lateinit var cancelButton: AppCompatButton
    lateinit var nickNameEditText: EditText
    lateinit var avatar: BIDAvatar

    init {
        init()
    }

    /**
     * initialize the layout of the dialog
     */
    private fun init() {
        // This call comes before setContentView, because a window feature cannot be requested once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_friend_nickname)
        val wlmp = WindowManager.LayoutParams()
        window?.let {
            wlmp.copyFrom(it.attributes)
        }
        window?.attributes = wlmp
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        saveButton = findViewById(R.id.save_button)
        cancelButton = findViewById(R.id.cancel_button)
        avatar = findViewById(com.elratec.renretro.R.id.avatar)
        nickNameEditText = findViewById(R.id.nickname_et)
        // The current nickname is put in the field first, so saving without editing passes the old
        // nickname back.
        nickNameEditText.setText(userFriend.nickname, TextView.BufferType.EDITABLE)
        nickNameEditText.requestFocus()
        initView()
    }

    private fun initView() {
        avatar.showLevelBadge(userFriend.level.name)
        avatar.data(userFriend.avatar.url, userFriend.isPremium)
        avatar.online = userFriend.isOnline
        // This flag is the constructor argument, not userFriend.isPremium, which the avatar uses.
        // When it is true, the label becomes coin_add_friend with GoldConstant.addFriend formatted
        // into it.
        if (isPremium) {
            saveButton.text =
                context.getString(R.string.coin_add_friend, GoldConstant.addFriend)
        }
        saveButton.setOnClickListener {
            dismiss()
            // The listener gets the raw text, which may be empty or unchanged, because nothing
            // here trims or checks it.
            listener.onNext(nickNameEditText.text.toString())
            nickNameEditText.hideKeyboard()
        }
        cancelButton.setOnClickListener {
            nickNameEditText.hideKeyboard()
            cancel()
        }
    }

    interface OnNextListener {
        fun onNext(nickName: String)
    }
}
