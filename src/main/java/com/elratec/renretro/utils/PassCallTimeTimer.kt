/*
 * Counts down from millisInFuture with an interval argument of 1000. Each tick writes the
 * remaining time, formatted by millisToMinuteSecond, into the action button's text, and the given
 * Dialog is dismissed when the countdown finishes.
 */
package com.elratec.renretro.utils

import android.app.Dialog
import com.elratec.renretro.countdownlibrary.CountDownTimer
import com.elratec.renretro.databinding.PassCallDialogBinding
import com.elratec.renretro.extentions.millisToMinuteSecond

class PassCallTimeTimer(
    millisInFuture: Long,
    private val dialogInfo: PassCallDialogBinding,
    private val myDialog: Dialog
) : CountDownTimer(millisInFuture, 1000) {
    override fun onTick(remainMillis: Long) {
        dialogInfo.action.text = millisToMinuteSecond(remainMillis)
    }

    override fun onFinish() {
        myDialog.dismiss()
    }
}
