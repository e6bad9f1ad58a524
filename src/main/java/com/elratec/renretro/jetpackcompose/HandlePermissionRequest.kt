/*
 * When the user asks for the sheet, this first dismisses an open soft keyboard, then either
 * toggles the sheet or requests the storage permission.
 */
package com.elratec.renretro.jetpackcompose

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun handlePermissionRequest(
    keyboardController: SoftwareKeyboardController?,
    request: ManagedActivityResultLauncher<String, Boolean>,
    permissionStorage: String,
    scope: CoroutineScope,
    isKeyboardOpen: State<Boolean>,
    permissionStatus: MutableState<Status>,
    showSheet: MutableState<Boolean>,
    context: Context
) {
    if (readIsKeyboardOpen(isKeyboardOpen)) {
        keyboardController?.hide()
        // Waits 500 ms so the keyboard can close before the sheet or the permission dialog shows.
        delay(500L)
    }

    when (readPermissionStatus(permissionStatus)) {
        // With permission held, each call flips the sheet, so open becomes closed and closed
        // becomes open.
        Status.GRANTED_ALREADY ->
            writeShowSheet(
                showSheet,
                !readShowSheet(showSheet)
            )

        // The request is still launched here. The coroutine separately waits and opens settings
        // only if the status is still never-ask.
        Status.DENIED_WITH_NEVER_ASK -> {
            request.launch(permissionStorage)
            scope.launch {
                openSettingsAfterDenial(context, permissionStatus)
            }
        }

        else -> request.launch(permissionStorage)
    }
}
