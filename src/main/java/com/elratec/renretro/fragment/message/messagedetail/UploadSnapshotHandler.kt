/*
 * Given a finished upload snapshot, fetches imageRef's download URL and passes it to
 * SendImageAction; no failure listener is attached, so a failed lookup sends nothing.
 */
package com.elratec.renretro.fragment.message.messagedetail

import com.google.firebase.storage.StorageReference
import com.google.firebase.storage.UploadTask

internal class UploadSnapshotHandler(
        private val imageRef: StorageReference,
        private val fragment: FriendInMessageFragment
) : (UploadTask.TaskSnapshot) -> Unit {
    override fun invoke(taskSnapshot: UploadTask.TaskSnapshot) {
        imageRef.downloadUrl.addOnSuccessListener(SendImageAction(fragment))
    }
}
