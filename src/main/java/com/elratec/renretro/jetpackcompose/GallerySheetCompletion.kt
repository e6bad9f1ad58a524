/*
 * Once the sheet's hide job completes and the sheet is no longer visible, this clears showSheet
 * and opens a picker for any image type.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.elratec.renretro.jetpackcompose

import androidx.compose.material3.ExperimentalMaterial3Api
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState

private class GallerySheetCompletion(
    private val sheetState: SheetState,
    private val launcherImage: ManagedActivityResultLauncher<String, Uri?>,
    private val showSheet: MutableState<Boolean>
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        if (!sheetState.isVisible) {
            writeShowSheet(showSheet, false)
            launcherImage.launch("image/*")
        }
    }
}

/**
 * Callers get the private class only through this factory, which returns it as a plain completion
 * handler.
 */
internal fun gallerySheetCompletion(
    sheetState: SheetState,
    launcherImage: ManagedActivityResultLauncher<String, Uri?>,
    showSheet: MutableState<Boolean>
): (Throwable?) -> Unit = GallerySheetCompletion(sheetState, launcherImage, showSheet)
