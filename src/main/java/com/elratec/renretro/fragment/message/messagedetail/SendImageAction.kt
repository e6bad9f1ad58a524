/*
 * Takes an uploaded image's download Uri and has the fragment's api send it as a string to the
 * current conversation with empty text. The result goes to UploadImageResponseListener.
 */
package com.elratec.renretro.fragment.message.messagedetail

import android.net.Uri
import com.elratec.renretro.utils.Log

internal class SendImageAction(private val fragment: FriendInMessageFragment) : (Uri) -> Unit {
    override fun invoke(imageUrl: Uri) {
        Log.printStorage("URL $imageUrl")
        fragment.api.sendImage(
            fragment.conversationID, "", imageUrl.toString(),
            UploadImageResponseListener(fragment)
        )
    }
}
