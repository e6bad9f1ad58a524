/*
 * Dialog that holds a listener and an isGold flag, and declares the okey and reject callbacks the
 * listener implements.
 */
package com.elratec.renretro.ui.newdesign.dialogs

import android.app.Dialog
import android.content.Context

class AddFriendDialog(context: Context, var listener: BIDAddFriendListener,var isGold:Boolean=false) : Dialog(context) {
    interface BIDAddFriendListener {
        fun okey(isGold:Boolean)
        fun reject()
    }
}
