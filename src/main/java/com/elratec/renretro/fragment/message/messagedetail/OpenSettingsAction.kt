/*
 * Opens the app's system settings with the fragment's context; requireContext throws if the
 * fragment is detached.
 */
package com.elratec.renretro.fragment.message.messagedetail

import com.elratec.renretro.openAppSystemSettings

internal class OpenSettingsAction(private val fragment: FriendInMessageFragment) : () -> Unit {
    override operator fun invoke() {
        openAppSystemSettings(fragment.requireContext())
    }
}
