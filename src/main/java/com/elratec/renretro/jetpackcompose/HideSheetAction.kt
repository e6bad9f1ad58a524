/*
 * Hides the bottom sheet when invoked, handing the follow-up step to gallerySheetCompletion along
 * with the image launcher and the show-sheet flag.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.elratec.renretro.jetpackcompose

import androidx.compose.material3.ExperimentalMaterial3Api
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class HideSheetAction(
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val launcherImage: ManagedActivityResultLauncher<String, Uri?>,
    private val showSheet: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
    // The completion handler fires after hide() ends, including when the job fails or is
    // cancelled.
    scope.launch {
        sheetState.hide()
    }.invokeOnCompletion(gallerySheetCompletion(sheetState, launcherImage, showSheet))
    }
}
