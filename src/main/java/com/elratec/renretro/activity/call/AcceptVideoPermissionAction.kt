package com.elratec.renretro.activity.call

import android.Manifest

internal class AcceptVideoPermissionAction(
    private val activity: CallActivity
) : (() -> Unit) {
    override fun invoke() {
        // Requests camera permission, and the result goes to the activity's launcher callback.
        activity.permissionCameraLauncher.launch(Manifest.permission.CAMERA)
    }
}
