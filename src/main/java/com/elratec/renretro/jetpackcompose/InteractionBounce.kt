/*
 * Feeds each interaction that this source emits to a new BounceClickCollector, built from the
 * animatable and scaleDown, and suspends while that collection runs.
 */
package com.elratec.renretro.jetpackcompose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.interaction.MutableInteractionSource

suspend fun MutableInteractionSource.collectBounce(
    animatable: Animatable<Float, AnimationVector1D>,
    scaleDown: Float
) {
    interactions.collect(BounceClickCollector(animatable, scaleDown))
}
