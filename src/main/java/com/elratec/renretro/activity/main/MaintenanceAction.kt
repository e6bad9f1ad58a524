/*
 * Puts the UI into maintenance mode by marking the splash screen for removal, clearing the shared
 * QBStatus flag and showing the maintenance info dialog.
 */
package com.elratec.renretro.activity.main

import com.elratec.renretro.R
import com.elratec.renretro.utils.Constants
import com.elratec.renretro.utils.Dialog

internal class MaintenanceAction(private val activity: DemoActivity) : Function0<Unit> {
  override fun invoke() {
    activity.removeSplashScreen = true
    Constants.QBStatus = false
    Dialog.universalInfo(activity.layoutInflater, activity, activity.getString(R.string.modeMaintanence))
  }
}
