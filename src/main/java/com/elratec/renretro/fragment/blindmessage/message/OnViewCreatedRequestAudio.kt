/*
 * A () -> Unit that launches the fragment's audio permission launcher for RECORD_AUDIO.
 */
package com.elratec.renretro.fragment.blindmessage.message

import android.Manifest

private class OnViewCreatedRequestAudio(
    private val fragment: BlindMessageFragment
) : () -> Unit {
    override fun invoke() {
        fragment.permissionAudioLauncher.launch(Manifest.permission.RECORD_AUDIO)
    }
}
