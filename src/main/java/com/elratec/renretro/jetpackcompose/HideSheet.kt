/*
 * Animates the given sheet state to hidden and suspends until that finishes.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.elratec.renretro.jetpackcompose

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

internal suspend fun hideSheet(sheetState: SheetState) {
    sheetState.hide()
}
