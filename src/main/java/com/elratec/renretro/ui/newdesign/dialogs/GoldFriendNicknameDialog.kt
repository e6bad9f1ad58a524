/*
 * Shows a friend's avatar with a prefilled, focused nickname field and passes the edited text to
 * an OnNextListener when Save is tapped. The init block runs init() during construction, which
 * binds every lateinit view before initView() sets them up, so all fields are ready before any
 * click can read them.
 */
package com.elratec.renretro.ui.newdesign.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton

import com.elratec.renretro.R
import com.elratec.renretro.extentions.hideKeyboard
import com.elratec.renretro.model.UserFriend
import com.elratec.renretro.ui.newdesign.custom.BIDAvatar
import com.elratec.renretro.utils.GoldConstant

class GoldFriendNicknameDialog(
    context: Context,
    var userFriend: UserFriend,
    var isPremium: Boolean,
    var listener: OnNextListener
) : Dialog(context) {
    lateinit var cancelButton: AppCompatButton
    lateinit var saveButton: AppCompatButton
    lateinit var avatar: BIDAvatar
    lateinit var nickNameEditText: EditText


    init {
        init()
    }

    private fun init() {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_friend_nickname)
        val lp = WindowManager.LayoutParams()
        val window = window
        if (window != null) {
            // The window attributes are copied and written back unchanged, so the size and gravity
            // stay as the theme sets them.
            lp.copyFrom(window?.attributes)
        }
        if (window != null) {
            window.attributes = lp;
        }
        if (window != null) {
            // A transparent window background means only the layout's own drawing shows, not the
            // default dialog frame.
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        }

        saveButton = findViewById(R.id.save_button)
        cancelButton = findViewById(R.id.cancel_button)
        avatar= findViewById(R.id.avatar)
        nickNameEditText = findViewById(R.id.nickname_et)
        // BufferType.EDITABLE stores the text as an Editable, so the user edits the current
        // nickname in place.
        nickNameEditText.setText(userFriend.nickname, TextView.BufferType.EDITABLE);
        nickNameEditText.requestFocus()

        initView()

    }

    private fun initView() {
        avatar.showLevelBadge(userFriend.level.name)

        val avatar_ = userFriend.avatar.url
        // The avatar uses the friend's own premium flag. The dialog's isPremium only changes the
        // save button label.
        avatar.data(avatar_,userFriend.isPremium)
        avatar.setOnline(userFriend.isOnline)

        if (isPremium)
            // Only when isPremium is true does the label become the coin string filled with
            // GoldConstant.addFriend. Otherwise the layout's text stays.
            saveButton.text = context.getString(R.string.coin_add_friend,GoldConstant.addFriend)

        saveButton.setOnClickListener {
            dismiss()
            // The text is read after dismiss(). Dismissing hides the dialog but keeps its views,
            // so the typed nickname is still there.
            listener.onNext(nickNameEditText.text.toString())
            nickNameEditText.hideKeyboard()
        }
        cancelButton.setOnClickListener {
            nickNameEditText.hideKeyboard()
            // cancel() also fires any OnCancelListener before dismissing, which dismiss() alone
            // would not.
            cancel()
        }
    }

    interface OnNextListener {
        fun onNext(nickName: String)
    }
}
