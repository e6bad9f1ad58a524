/*
 * Deferred action that calls the openAppSystemSettings extension on the fragment's context;
 * requireContext throws if the fragment is detached.
 */
package com.elratec.renretro.fragment.message.messagedetail

import com.elratec.renretro.openAppSystemSettings

class OpenAppSettingsAction(private val fragment: FriendInMessageFragment) : () -> Unit {
    override fun invoke() {
        fragment.requireContext().openAppSystemSettings()
    }
}
