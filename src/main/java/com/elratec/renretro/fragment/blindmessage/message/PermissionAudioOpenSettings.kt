/*
 * A () -> Unit that opens the app's system settings via the fragment's requireContext().
 */
package com.elratec.renretro.fragment.blindmessage.message

import com.elratec.renretro.openAppSystemSettings

private class PermissionAudioOpenSettings(
    private val fragment: BlindMessageFragment
) : () -> Unit {
    override fun invoke() {
        fragment.requireContext().openAppSystemSettings()
    }
}
