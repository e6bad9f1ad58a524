/*
 * Exposes the image picker's drag handle composable through a singleton holder for use within this
 * module.
 */
package com.elratec.renretro.jetpackcompose

import androidx.compose.runtime.Composable

@Suppress("ObjectPropertyName", "UnusedReceiverParameter", "ktlint:standard:property-naming")
object ComposableSingletonsImagePickerComposeKt {
    internal val dragHandle: @Composable () -> Unit = imagePickerDragHandle
}
