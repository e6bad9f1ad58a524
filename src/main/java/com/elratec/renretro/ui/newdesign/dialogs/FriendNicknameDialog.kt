/*
 * Shows a titleless dialog for editing a friend's nickname. The field is prefilled from the given
 * UserFriend, and the dialog shows that friend's avatar, level badge, premium flag and online
 * state. The init block inflates the layout, makes the window background transparent and binds the
 * four views before initView wires the buttons, so the lateinit views are set before any click can
 * arrive. Save passes the typed text to OnNextListener.onNext only when it is 4 to 15 characters
 * long, and cancel closes the dialog without calling the listener.
 */
package com.elratec.renretro.ui.newdesign.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import com.elratec.renretro.R
import com.elratec.renretro.extentions.hideKeyboard
import com.elratec.renretro.model.UserFriend
import com.elratec.renretro.ui.newdesign.custom.BIDAvatar
import com.github.hariprasanths.bounceview.BounceView

class FriendNicknameDialog (context: Context, var userFriend: UserFriend, var listener: OnNextListener) : Dialog(context) {

    /**
     * Receives the accepted nickname once per valid save, called after the dialog has already been
     * dismissed.
     */
    interface OnNextListener {
        fun onNext(nickName: String)
    }

    init {
        init()
    }

    lateinit var avatar              : BIDAvatar
    lateinit var nickNameEditText    : EditText
    lateinit var saveButton          : Button
    lateinit var cancelButton        : Button

    /**
     * Runs from the init block: requestWindowFeature has to come before setContentView, and
     * findViewById only finds these views after the layout is set.
     */
    private fun init() {
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        setContentView(R.layout.dialog_friend_nickname)

        var wmlp: WindowManager.LayoutParams  = WindowManager.LayoutParams()

        val wnd = window
        if (wnd != null) {
            wmlp.copyFrom(wnd.attributes)
        }

        if (wnd != null) {
            wnd.attributes = wmlp
        }
        if (wnd != null) {
            // The transparent background removes the default dialog frame so the layout's own
            // shape is what shows.
            wnd.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        saveButton = findViewById(R.id.save_button)
        cancelButton = findViewById(R.id.cancel_button)
        avatar = findViewById(R.id.avatar)
        nickNameEditText = findViewById(R.id.nickname_et)

        // EDITABLE buffer so the prefilled nickname can be changed in place; focus goes to the
        // field so typing can start at once.
        nickNameEditText.setText(userFriend.nickname, TextView.BufferType.EDITABLE)
        nickNameEditText.requestFocus()

        initView()
    }

    private fun initView() {
        avatar.showLevelBadge(userFriend.level.name)
        var avatarUrl = userFriend.avatar.url
        avatar.data(avatarUrl, userFriend.isPremium)
        avatar.setOnline(userFriend.isOnline)

        BounceView.addAnimTo(saveButton)
        saveButton.setOnClickListener {
            // Length counts every character of the raw text, spaces included: "Al" (2) shows the
            // too-short toast, "Alexander" (9) is accepted, and a 16-character name shows the
            // too-long toast while the dialog stays open.
            if(nickNameEditText.text.toString().length in 4..15) {
                hideKeyboard(nickNameEditText)
                dismiss()
                // The text is read again after dismiss; the view still holds it, so the listener
                // gets the same value that passed the check.
                listener.onNext(nickNameEditText.text.toString())
            }
            else if(nickNameEditText.text.toString().length < 4) {
                Toast.makeText(context, context.resources.getString(R.string.editnicname2), Toast.LENGTH_LONG).show()
                hideKeyboard(nickNameEditText)
            } else {
                Toast.makeText(context, context.resources.getString(R.string.editnickname), Toast.LENGTH_LONG).show()
                hideKeyboard(nickNameEditText)
            }
        }

        cancelButton.setOnClickListener {
            hideKeyboard(nickNameEditText)
            // cancel() rather than dismiss(), so a cancel listener set by the caller also fires;
            // onNext is not called on this path.
            cancel()
        }
    }

}
