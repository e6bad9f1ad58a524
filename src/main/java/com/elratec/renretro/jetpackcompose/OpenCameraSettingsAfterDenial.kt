package com.elratec.renretro.jetpackcompose

import android.content.Context
import androidx.compose.runtime.MutableState
import com.elratec.renretro.extentions.activity
import com.elratec.renretro.openAppSystemSettings
import kotlinx.coroutines.delay

internal suspend fun openCameraSettingsAfterDenial(
    context: Context,
    permissionStatus: MutableState<Status>
) {
    // Gives the permission request just launched a second to update the status or show its dialog
    // before the check below.
    delay(1000L)
    // Still denied and no permission dialog holds the focus: open the app settings.
    if (readPermissionStatus(permissionStatus) == Status.DENIED_WITH_NEVER_ASK) {
        context.activity()?.takeIf { it.hasWindowFocus() }?.let { openAppSystemSettings(context) }
    }
}
