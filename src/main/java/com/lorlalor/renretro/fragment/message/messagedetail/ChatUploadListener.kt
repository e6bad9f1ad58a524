/*
 * Mirrors upload progress from the storage layer in the shared UploadingDialog. uploadStart
 * creates and shows the dialog; the done and fail callbacks only switch its state, so they act on
 * whichever dialog was set up first and do nothing while it is null.
 */
package com.lorlalor.renretro.fragment.message.messagedetail

import com.elratec.renretro.ui.newdesign.dialogs.UploadDialogState
import com.elratec.renretro.ui.newdesign.dialogs.UploadingDialog
import com.elratec.renretro.utils.Log
import com.elratec.renretro.utils.StorageManager
import com.elratec.renretro.fragment.message.messagedetail.MessageDetailFragment

class ChatUploadListener internal constructor(private val fragment: MessageDetailFragment) : StorageManager {
    override fun uploadStart() {
        Log.printStorage("Helu: UploadStart")
        UploadingDialog.setDialog(fragment.baseContext, UploadDialogState.UPLOADING)
        UploadingDialog.dialog?.show()
    }

    override fun uploadDone() {
        // The whole state change is skipped when baseContext is null.
        fragment.baseContext?.runOnUiThread { UploadingDialog.dialog?.setState(UploadDialogState.DONE) }
    }

    override fun uploadFail() {
        UploadingDialog.dialog?.setState(UploadDialogState.FAIL)
        Log.printStorage("Helu: uploadFail")
    }

    override fun uploadOnProgress() {
        Log.printStorage("Helu: uploadOnProgress")
    }
}
