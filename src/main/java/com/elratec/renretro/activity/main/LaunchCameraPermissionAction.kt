/*
 * Asks the demo activity to launch its camera permission flow.
 */
package com.elratec.renretro.activity.main

internal class LaunchCameraPermissionAction(private val activity: DemoActivity) : Function0<Unit> {
  override fun invoke() {
    activity.launchCameraPermission()
  }
}
