package com.elratec.renretro.jetpackcompose

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable

// Drag handle shown at the top of the image picker bottom sheet
@Suppress("ObjectPropertyName", "UnusedReceiverParameter", "ktlint:standard:property-naming")
@OptIn(ExperimentalMaterial3Api::class)
internal val imagePickerDragHandle: @Composable () -> Unit = {
    BottomSheetDefaults.DragHandle()
}
