package com.elratec.renretro.activity.call

import com.elratec.renretro.openAppSystemSettings

internal class OpenSettingsAction(
    private val activity: CallActivity
) : (() -> Unit) {
    /**
     * Opens the app's system settings screen from the given activity.
     */
    override fun invoke() = openAppSystemSettings(activity)
}
