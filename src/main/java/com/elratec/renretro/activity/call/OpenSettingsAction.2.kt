package com.elratec.renretro.activity.call

import com.elratec.renretro.openAppSystemSettings

/**
 * Function object that calls openAppSystemSettings on the activity.
 */
internal class OpenSettingsAction(private val activity: CallActivity) : () -> Unit {
    override fun invoke() {
        activity.openAppSystemSettings()
    }
}
