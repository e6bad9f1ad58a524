/*
 * Completion handler for the sheet-hide job that applies the chosen asset once the sheet is gone.
 * It does not read the error argument and checks visibility instead, so a hide that leaves the
 * sheet showing applies nothing.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.elratec.renretro.jetpackcompose

import androidx.compose.material3.ExperimentalMaterial3Api
import android.net.Uri
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState

internal class SelectAfterHide(
    private val sheetState: SheetState,
    private val item: AssetInfo,
    private val uriSelected: (Uri) -> Unit,
    private val uriState: MutableState<Uri>,
    private val showSheet: MutableState<Boolean>
) : (Throwable?) -> Unit {
    override fun invoke(sheetError: Throwable?) {
        // Only apply the selection once the sheet is actually hidden
        if (!sheetState.isVisible) {
            uriState.value = item.uri
            // The callback receives the value just stored in uriState.
            uriSelected(uriState.value)
            showSheet.value = false
        }
    }
}
