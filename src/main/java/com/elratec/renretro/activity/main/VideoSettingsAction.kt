/*
 * Opens the app's system settings screen for the demo activity when this no-argument callback is
 * invoked.
 */
package com.elratec.renretro.activity.main

import com.elratec.renretro.openAppSystemSettings

internal class VideoSettingsAction(private val activity: DemoActivity) : Function0<Unit> {
  override fun invoke() {
    openAppSystemSettings(context = activity)
  }
}
