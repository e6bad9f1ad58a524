/*
 * Builds the action that hides the bottom sheet and then continues into the camera flow. Invoking
 * it launches a coroutine in the given scope that suspends on hideSheetOnDismiss. It also attaches
 * a CameraSheetCompletion built from the same state objects, so showSheet, both permission
 * statuses and tempPhotoUri are shared with that handler. The camera step runs only after the hide
 * job ends, whether it completed normally or was cancelled.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.elratec.renretro.jetpackcompose

import androidx.compose.material3.ExperimentalMaterial3Api
import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class SheetHideAndCompletion(
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val context: Context,
    private val cameraLauncher: ManagedActivityResultLauncher<Uri, Boolean>,
    private val requestCamera: ManagedActivityResultLauncher<String, Boolean>,
    private val showSheet: MutableState<Boolean>,
    private val permissionCameraStatus: MutableState<Status>,
    private val tempPhotoUri: MutableState<Uri>,
    private val permissionStatus: MutableState<Status>
) : () -> Unit {
    override fun invoke() {
        // The handler is registered on the returned Job. If that job has already completed,
        // Job.invokeOnCompletion calls the handler at once.
        scope.launch {
            hideSheetOnDismiss(sheetState)
        }.invokeOnCompletion(
            CameraSheetCompletion(
                sheetState,
                context,
                cameraLauncher,
                requestCamera,
                scope,
                showSheet,
                permissionCameraStatus,
                tempPhotoUri,
                permissionStatus
            )
        )
    }
}

/**
 * This factory exposes the private class only as a plain () -> Unit, for example as a click
 * callback.
 */
internal fun sheetHideAndCompletion(
    scope: CoroutineScope,
    sheetState: SheetState,
    context: Context,
    cameraLauncher: ManagedActivityResultLauncher<Uri, Boolean>,
    requestCamera: ManagedActivityResultLauncher<String, Boolean>,
    showSheet: MutableState<Boolean>,
    permissionCameraStatus: MutableState<Status>,
    tempPhotoUri: MutableState<Uri>,
    permissionStatus: MutableState<Status>
): () -> Unit = SheetHideAndCompletion(
    scope,
    sheetState,
    context,
    cameraLauncher,
    requestCamera,
    showSheet,
    permissionCameraStatus,
    tempPhotoUri,
    permissionStatus
)
