/*
 * Starts the activity's camera permission request each time this action is invoked.
 */
package com.elratec.renretro.activity.call

internal class LaunchCameraPermissionAction(private val activity: CallActivity) : () -> Unit {
    override fun invoke() {
        activity.launchCameraPermission()
    }
}
