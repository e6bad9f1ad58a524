/*
 * Wraps hideSheet as a suspend function value for callers that pass lambdas.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.elratec.renretro.jetpackcompose

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

internal val hideSheetOnDismiss: suspend (SheetState) -> Unit = { state ->
    hideSheet(state)
}
