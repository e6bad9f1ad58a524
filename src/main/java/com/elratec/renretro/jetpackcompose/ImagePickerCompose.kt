package com.elratec.renretro.jetpackcompose

import android.Manifest
import android.content.Context
import android.net.Uri
import android.os.Build
import android.view.ViewTreeObserver
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.core.content.FileProvider
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.elratec.renretro.R
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * A Composable function that allows the user to select an image from various sources such as image library, camera.
 *
 * @param uriSelected The callback function that will be called when an image is selected. It takes a Uri as a parameter which is the location of the selected image.
 * @param showCameraItem A Boolean indicating whether the camera item should be shown. This corresponds to the actual photo the user will take.
 * @param showImageItem A Boolean indicating whether the gallery image item should be shown. This corresponds to the selectable photo's from the user device storage.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ImagePickerCompose(
    showCameraItem: Boolean = true,
    showImageItem: Boolean = true,
    uriSelected: (Uri) -> Unit
) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    val viewModel: PickerVM = viewModel()
    val listData = viewModel.photoList.collectAsStateWithLifecycle()

    // This runs on every recomposition, so load must tolerate repeated calls with the same context
    // and flags.
    viewModel.load(context, showCameraItem, showImageItem)

    val showSheet = remember { mutableStateOf(false) }
    val sheetState = rememberModalBottomSheetState()
    val uri = remember { mutableStateOf(Uri.parse("")) }
    val keyboardController = LocalSoftwareKeyboardController.current
    val file = context.createImageFile()
    val uriOld = FileProvider.getUriForFile(
        context,
        context.packageName + ".provider",
        file
    )
    val tempPhotoUri = remember { mutableStateOf(Uri.EMPTY) }
    // The result callback reads tempPhotoUri, so that state must be set before each launch.
    val cameraLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.TakePicture()
    ) { result ->
        if (result) {
            uri.value = tempPhotoUri.value
            uriSelected.invoke(uri.value)
        }
    }

    val isKeyboardOpen = keyboardAsState()
    val launcherImage = rememberLauncherForActivityResult(
        ActivityResultContracts.GetContent()
    ) {
        // GetContent yields null when the user backs out, and then neither uri nor the callback is
        // touched.
        if (it != null) {
            uri.value = it
            uriSelected.invoke(uri.value)
        }
    }

    val permissionStatus = remember {
        mutableStateOf(Status.INITIAL)
    }
    val permissionCameraStatus = remember {
        mutableStateOf(Status.INITIAL)
    }
    // From API 33 (TIRAMISU) image reads need READ_MEDIA_IMAGES; older versions use
    // READ_EXTERNAL_STORAGE.
    val permissionRead =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES
        else Manifest.permission.READ_EXTERNAL_STORAGE
    // Define the storage permission request
    val requestStorage = requestPermission(permissionRead) { granted ->
        if (permissionStatus.value == Status.NOT_ASKED || permissionStatus.value == Status.DENIED_WITH_RATIONALE) {
            // The sheet toggles only when the previous status was NOT_ASKED or
            // DENIED_WITH_RATIONALE and the new one is GRANTED_ALREADY; any other result only
            // records the status.
            if (granted == Status.GRANTED_ALREADY) {
                showSheet.value = !showSheet.value
            }
        }

        // Stored after the check, so the check above always compares against the status from
        // before this result.
        permissionStatus.value = granted
    }
    // Define the camera permission request
    val requestCamera = requestPermission(Manifest.permission.CAMERA) { granted ->
        if (permissionCameraStatus.value == Status.NOT_ASKED || permissionCameraStatus.value == Status.DENIED_WITH_RATIONALE) {
            // Same rule as storage: the camera opens straight away only on that transition out of
            // NOT_ASKED or DENIED_WITH_RATIONALE.
            if (granted == Status.GRANTED_ALREADY) {
                // A fresh file per launch keeps each capture from overwriting an earlier one.
                tempPhotoUri.value = context.createTempPictureUri()
                cameraLauncher.launch(tempPhotoUri.value)
            }
        }
        permissionCameraStatus.value = granted
    }
    // Main UI
    Row(
        modifier = Modifier
            .fillMaxSize(),
        horizontalArrangement = Arrangement.SpaceAround,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Clickable image to open the image picker
        Image(
            painter = painterResource(id = R.drawable.camera),
            contentDescription = "",
            modifier = Modifier
                .bounceClick {
                    coroutineScope.launch {
                        handlePermissionRequest(
                            keyboardController,
                            requestStorage,
                            permissionRead,
                            coroutineScope,
                            isKeyboardOpen,
                            permissionStatus,
                            showSheet,
                            context
                        )

                    }
                }
                .fillMaxSize()
        )

        // Show image picker UI
        if (showSheet.value) {
            ModalBottomSheet(
                onDismissRequest = { showSheet.value = false },
                sheetState = sheetState,
                containerColor = colorResource(id = R.color.white),
                dragHandle = { BottomSheetDefaults.DragHandle() }
            )
            {
                // Three fixed columns, whatever the screen width.
                LazyVerticalGrid(
                    modifier = Modifier.padding(horizontal = 3.dp),
                    columns = GridCells.Fixed(3)
                ) {
                    // Add items to the grid
                    ImagePickerGridContent(
                        listData,
                        coroutineScope,
                        sheetState,
                        context,
                        cameraLauncher,
                        requestCamera,
                        showSheet,
                        permissionCameraStatus,
                        tempPhotoUri,
                        permissionStatus,
                        launcherImage,
                        uriSelected,
                        uri
                    )(this)
                }
            }

        }
    }
}

/**
 * Return if the keyboard is visible or not.
 *
 * @return A boolean value indicating whether the keyboard is visible or not.
 */
@Composable
fun keyboardAsState(): State<Boolean> {
    val view = LocalView.current
    val isImeVisible = remember { mutableStateOf(false) }
    // Keyed on the window info, so the listener is removed and added again when that value
    // changes.
    DisposableEffect(LocalWindowInfo.current) {
        val listener = ViewTreeObserver.OnPreDrawListener {
            // Checked before every draw; a view with no root insets yet counts as keyboard hidden.
            isImeVisible.value = ViewCompat.getRootWindowInsets(view)?.isVisible(
                WindowInsetsCompat.Type.ime()
            ) ?: false
            // Returning true lets the pending draw go ahead.
            true
        }
        view.viewTreeObserver.addOnPreDrawListener(listener)
        onDispose {
            // Without removal the listener would keep writing to this state after the caller
            // leaves composition.
            view.viewTreeObserver.removeOnPreDrawListener(listener)
        }
    }
    // Reading isImeVisible.value here makes the caller recompose when the keyboard shows or hides.
    return rememberUpdatedState(isImeVisible.value)
}
/**
 * Creates a temporary image file in the external cache directory.
 *
 * @return A temporary image file.
 */
fun Context.createImageFile(): File {
    // The timestamp only has second resolution; createTempFile adds its own random part, so two
    // calls in the same second still get different names.
    val imageFileName = "JPEG_" + SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date()) + "_"
    // With a null externalCacheDir, File.createTempFile falls back to the default temporary
    // directory.
    val image = File.createTempFile(
        imageFileName,  /* prefix */
        ".jpg",         /* suffix */
        externalCacheDir      /* directory */
    )
    return image
}
/**
 * Creates a temporary image file in the cache directory.
 *
 * @return A content Uri for the temporary file.
 */
fun Context.createTempPictureUri(
    provider: String = "com.elratec.renretro.provider",
    fileName: String = "picture_${System.currentTimeMillis()}",
    fileExtension: String = ".png"
): Uri {
    val tempFile = File.createTempFile(
        fileName, fileExtension, cacheDir
    ).apply {
        createNewFile()
    }
    // The provider authority must match a FileProvider declared for this app, and cacheDir must be
    // one of its configured paths, or getUriForFile throws IllegalArgumentException.
    return FileProvider.getUriForFile(
        applicationContext,
        provider,
        tempFile
    )
}

/**
* A Composable function to animate a view to scale down and then up, simulating a bounce effect.
*
* @param scaleDown The scale factor to be applied when the view is pressed.
* @param onClick The function to be called when the view is clicked.
* @return The modified Modifier with the bounce effect and click listener.
*/
private fun Modifier.bounceClick(scaleDown: Float = 0.92f, onClick: () -> Unit) = composed {
    val interactionSource = remember { MutableInteractionSource() }
    // Scale starts at 1f, full size, and animateBounce moves it toward scaleDown while pressed.
    val scale = remember { Animatable(1f) }

    // Handle bounce animation when interaction (press/release) occurs.
    LaunchedEffect(interactionSource) {
        // interactionSource is remembered, so this effect starts once and lives as long as the
        // modifier.
        interactionSource.collectBounce(scale, scaleDown)
    }

    // Apply the bounce effect using graphicsLayer and add click listener.
    graphicsLayer {
        ScaleLayer(scale)(this)
    }.clickable(
        interactionSource = interactionSource,
        indication = null,  // Disable default ripple effect.
        onClick = onClick
    )
}
