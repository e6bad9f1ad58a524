/*
 * Hides the sheet for a chosen asset and then commits the choice: invoke launches hide() in the
 * scope, and SelectAfterHide runs when that job completes to write the asset's URI and close the
 * sheet.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.elratec.renretro.jetpackcompose

import androidx.compose.material3.ExperimentalMaterial3Api
import android.net.Uri
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class HideSheetAndSelect(
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val item: AssetInfo,
    private val uriSelected: (Uri) -> Unit,
    private val uriState: MutableState<Uri>,
    private val showSheet: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // Selection waits for this job to finish.
        scope.launch {
            sheetState.hide()
        }.invokeOnCompletion(
            SelectAfterHide(sheetState, item, uriSelected, uriState, showSheet)
        )
    }
}
