/*
 * Requests RECORD_AUDIO permission through the activity's registered audio permission launcher.
 */
package com.elratec.renretro.activity.main

import android.Manifest

internal class RequestAudioPermissionAction(private val activity: DemoActivity) : Function0<Unit> {
  override fun invoke() {
    activity.permissionAudioLauncher.launch(Manifest.permission.RECORD_AUDIO)
  }
}
