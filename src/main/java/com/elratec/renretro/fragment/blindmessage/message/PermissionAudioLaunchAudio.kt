/*
 * A () -> Unit that forwards to the fragment's launchAudioPermission().
 */
package com.elratec.renretro.fragment.blindmessage.message

private class PermissionAudioLaunchAudio(
    private val fragment: BlindMessageFragment
) : () -> Unit {
    override fun invoke() {
        fragment.launchAudioPermission()
    }
}
