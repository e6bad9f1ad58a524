/*
 * Asks the demo activity to launch its audio permission flow.
 */
package com.elratec.renretro.activity.main

internal class LaunchAudioPermissionAction(private val activity: DemoActivity) : Function0<Unit> {
  override fun invoke() {
    activity.launchAudioPermission()
  }
}
