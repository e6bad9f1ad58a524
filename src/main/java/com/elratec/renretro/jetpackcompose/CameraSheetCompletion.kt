/*
 * Runs when the job that hides the bottom sheet completes, and starts the camera flow once the
 * sheet is really gone. It clears showSheet, then picks a path from the camera permission status.
 * If permission is held, it takes a new temporary picture URI. If it is denied with never-ask, it
 * requests permission and, after a delay, may open app settings. Otherwise it only requests
 * permission. SheetHideAndCompletion attaches it with invokeOnCompletion.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.elratec.renretro.jetpackcompose

import androidx.compose.material3.ExperimentalMaterial3Api
import android.Manifest
import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class CameraSheetCompletion(
    private val sheetState: SheetState,
    private val context: Context,
    private val cameraLauncher: ManagedActivityResultLauncher<Uri, Boolean>,
    private val requestCamera: ManagedActivityResultLauncher<String, Boolean>,
    private val scope: CoroutineScope,
    private val showSheet: MutableState<Boolean>,
    private val permissionCameraStatus: MutableState<Status>,
    private val tempPhotoUri: MutableState<Uri>,
    private val permissionStatus: MutableState<Status>
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        // The completion cause is never read. Whether the job finished or failed, only the sheet's
        // visibility decides, and a sheet that is still visible leaves everything unchanged.
        if (!sheetState.isVisible) {
            writeShowSheet(showSheet, false)
            when (readPermissionCameraStatus(permissionCameraStatus)) {
                Status.GRANTED_ALREADY -> {
                    // The new URI is stored first and then read back, so the camera writes to the
                    // value kept in tempPhotoUri.
                    writeTempPhotoUri(tempPhotoUri, context.createTempPictureUri())
                    cameraLauncher.launch(readTempPhotoUri(tempPhotoUri))
                }
                Status.DENIED_WITH_NEVER_ASK -> {
                    requestCamera.launch(Manifest.permission.CAMERA)
                    scope.launch {
                        openCameraSettingsAfterDenial(context, permissionStatus)
                    }
                }
                else -> requestCamera.launch(Manifest.permission.CAMERA)
            }
        }
    }
}
