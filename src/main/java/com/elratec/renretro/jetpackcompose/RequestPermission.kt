package com.elratec.renretro.jetpackcompose

import android.app.Activity
import android.content.pm.PackageManager
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.LocalContext
import androidx.core.app.ActivityCompat
import com.elratec.renretro.LetPermissionPreferences
import com.elratec.renretro.extentions.activity

/**
 * Remembers a request for one permission. onStatus hears the current status once, when first
 * composed, and again after every answer, with the same rules as LetsCheckPermission.of.
 */
@Composable
fun requestPermission(permission: String, onStatus: (Status) -> Unit): ManagedActivityResultLauncher<String, Boolean> {
    val activity = LocalContext.current.activity()
    LaunchedEffect(permission) {
        activity?.let { onStatus(permissionStatus(it, permission, null)) }
    }
    return rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        activity?.let { onStatus(permissionStatus(it, permission, granted)) }
    }
}

/**
 * granted is null before any answer. A rationale clears the first-time flag, so a later silent
 * denial reads as DENIED_WITH_NEVER_ASK.
 */
private fun permissionStatus(activity: Activity, permission: String, granted: Boolean?): Status = when {
    granted ?: (ActivityCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) -> Status.GRANTED_ALREADY
    ActivityCompat.shouldShowRequestPermissionRationale(activity, permission) -> {
        if (granted != null) LetPermissionPreferences(activity).firstTimeAsking(permission, false)
        Status.DENIED_WITH_RATIONALE
    }
    LetPermissionPreferences(activity).isFirstTimeAsking(permission) -> Status.NOT_ASKED
    else -> Status.DENIED_WITH_NEVER_ASK
}

// State reads and writes of the picker, named for what they hold.
internal fun readIsKeyboardOpen(isKeyboardOpen: State<Boolean>) = isKeyboardOpen.value
internal fun readPermissionStatus(permissionStatus: MutableState<Status>) = permissionStatus.value
internal fun readPermissionCameraStatus(permissionCameraStatus: MutableState<Status>) = permissionCameraStatus.value
internal fun readShowSheet(showSheet: MutableState<Boolean>) = showSheet.value
internal fun writeShowSheet(showSheet: MutableState<Boolean>, value: Boolean) { showSheet.value = value }
internal fun readTempPhotoUri(tempPhotoUri: MutableState<Uri>) = tempPhotoUri.value
internal fun writeTempPhotoUri(tempPhotoUri: MutableState<Uri>, value: Uri) { tempPhotoUri.value = value }
