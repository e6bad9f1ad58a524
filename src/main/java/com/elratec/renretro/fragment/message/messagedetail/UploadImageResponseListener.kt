/*
 * Handles the result of sending an uploaded image. Both outcomes hide the fragment's spinner;
 * success also reports the upload, and failure shows an upload-error dialog.
 */
package com.elratec.renretro.fragment.message.messagedetail

import com.elratec.renretro.R
import com.elratec.renretro.network.ResponseListener
import com.elratec.renretro.utils.BIDReporter
import com.elratec.renretro.utils.Dialog
import com.elratec.renretro.utils.Log

class UploadImageResponseListener(private val fragment: FriendInMessageFragment) :
        ResponseListener<Boolean> {
    override fun loading(isLoading: Boolean) {
    }

    override fun onResponseSuccess(response: Boolean?) {
        BIDReporter.reportUploadSuccess()
        Log.printStorage("Done $response")
        fragment.hideSpinner()
    }

    override fun onResponseFailed(responseCode: Int, errorBody: Throwable?) {
        Log.printStorage("Failed $responseCode $errorBody")
        fragment.hideSpinner()
        // The dialog is shown only while the fragment is live, because layoutInflater and
        // requireActivity need an attached fragment.
        if (fragment.isFragmentLive) Dialog.universalInfo(fragment.layoutInflater, fragment.requireActivity(), fragment.getString(R.string.upload_error))
    }
}
