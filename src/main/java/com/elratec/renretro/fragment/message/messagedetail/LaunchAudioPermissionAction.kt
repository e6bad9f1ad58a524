/*
 * Function object that, when invoked, asks the fragment to start its audio permission request.
 */
package com.elratec.renretro.fragment.message.messagedetail

internal class LaunchAudioPermissionAction(
        private val fragment: FriendInMessageFragment
) : () -> Unit {

    override operator fun invoke() {
        fragment.launchAudioPermission()
    }

}
