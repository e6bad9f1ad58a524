/*
 * Asks the user to spend gold to see a photo. The buy button's label includes the
 * GoldConstant.unlockPayload amount. Buying closes the dialog and then calls the listener's
 * onClick(). The other button only closes the dialog.
 */
package com.lorlalor.renretro.ui.newdesign.dialogs

import android.app.Dialog
import android.content.Context
import android.view.Window
import androidx.appcompat.widget.AppCompatButton
import com.lorlalor.renretro.R
import com.lorlalor.renretro.utils.GoldConstant

/**
 * The listener is required and non-null, so the buy path always reaches onClick().
 */
class UnlockPhotoDialog(context: Context, var listener: UnLockPhotoClick) : Dialog(context) {

    init {
        initFlow()
    }

    private fun initFlow() {
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        setContentView(R.layout.dialog_unlock_photo)

        initView()
    }

    private fun initView() {
        findViewById<AppCompatButton>(R.id.buyGoldButton).text = "Fotoğrafı gör (${GoldConstant.unlockPayload} altın)"
        findViewById<AppCompatButton>(R.id.buyGoldButton).setOnClickListener {
            dismiss()
            listener.onClick()
        }
        findViewById<AppCompatButton>(R.id.dismiss).setOnClickListener {
            dismiss()
        }
    }

    interface UnLockPhotoClick {
        /**
         * The default empty body lets implementers skip this method, in which case buying only
         * closes the dialog.
         */
        fun onClick() {}
    }

}
