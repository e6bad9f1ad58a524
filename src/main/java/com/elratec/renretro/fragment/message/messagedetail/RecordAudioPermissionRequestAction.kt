/*
 * Deferred action that launches the fragment's permission launcher for RECORD_AUDIO. The grant
 * result goes to the callback registered with that launcher.
 */
package com.elratec.renretro.fragment.message.messagedetail

import android.Manifest

internal class RecordAudioPermissionRequestAction(private val fragment: FriendInMessageFragment) : () -> Unit {
    override fun invoke() {
        fragment.permissionAudioLauncher.launch(Manifest.permission.RECORD_AUDIO)
    }
}
