/*
 * Asks the user whether to spend gold to unlock a photo and shows the cost,
 * GoldConstant.unlockPayload, on the buy button. The buy button closes the dialog and calls the
 * listener, while the dismiss button only closes it and tells the listener nothing.
 */
package com.elratec.renretro.ui.newdesign.dialogs

import android.app.Dialog
import android.content.Context
import android.view.Window
import androidx.appcompat.widget.AppCompatButton
import com.elratec.renretro.R
import com.elratec.renretro.utils.GoldConstant
import com.github.hariprasanths.bounceview.BounceView

class UnlockPhotoDialog(context: Context,var listener: UnLockPhotoClick) : Dialog(context) {

    init {
        initFlow()
    }
    private fun initFlow(){
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_unlock_photo)
        initView()
    }
    private fun initView(){
        findViewById<AppCompatButton>(R.id.buyGoldButton).text = "Fotoğrafı gör (" +
                GoldConstant.unlockPayload + " altın)"
        BounceView.addAnimTo(findViewById<AppCompatButton>(R.id.buyGoldButton))
        findViewById<AppCompatButton>(R.id.buyGoldButton).setOnClickListener {
            dismiss()
            listener.onClick()
        }
        findViewById<AppCompatButton>(R.id.dismiss).setOnClickListener {
            dismiss()
        }

    }

    interface UnLockPhotoClick{
        /**
         * Has an empty default body, so an implementation does not have to override it.
         */
        fun onClick() {
        }
    }
}
