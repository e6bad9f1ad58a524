/*
 * Requests CAMERA permission through the activity's registered camera permission launcher.
 */
package com.elratec.renretro.activity.main

import android.Manifest

internal class RequestCameraPermissionAction(private val activity: DemoActivity) : Function0<Unit> {
  override fun invoke() {
    activity.permissionCameraLauncher.launch(Manifest.permission.CAMERA)
  }
}
