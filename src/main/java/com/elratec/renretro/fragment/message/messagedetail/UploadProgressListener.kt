/*
 * Drives the shared UploadingDialog through an upload: uploadStart creates it and shows it in the
 * uploading state, and uploadDone or uploadFail later switch its state. Progress is only logged,
 * and if no dialog exists the state calls do nothing.
 */
package com.elratec.renretro.fragment.message.messagedetail

import com.elratec.renretro.ui.newdesign.dialogs.UploadDialogState
import com.elratec.renretro.ui.newdesign.dialogs.UploadingDialog
import com.elratec.renretro.utils.Log
import com.elratec.renretro.utils.StorageManager

class UploadProgressListener(private val fragment: FriendInMessageFragment) : StorageManager {
    override fun uploadOnProgress() {
        Log.printStorage("Helu: uploadOnProgress")
    }

    override fun uploadStart() {
        Log.printStorage("Helu: UploadStart")
        UploadingDialog.setDialog(fragment.baseContext, UploadDialogState.UPLOADING)
        UploadingDialog.dialog?.show()
    }

    override fun uploadDone() {
        // Only uploadDone posts its change to the UI thread; uploadStart and uploadFail act on the
        // dialog from whatever thread calls them.
        fragment.baseContext.runOnUiThread {
            UploadingDialog.dialog?.setState(UploadDialogState.DONE)
        }
    }

    override fun uploadFail() {
        UploadingDialog.dialog?.setState(UploadDialogState.FAIL)
        Log.printStorage("Helu: uploadFail")
    }

}
