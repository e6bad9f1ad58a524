/*
 * Gives composables click feedback that scales them instead of showing a ripple. The clickable and
 * a coroutine share one remembered interaction source, so the clickable's press events drive a
 * remembered scale animation. graphicsLayer then applies that scale to the drawn content.
 */
package com.elratec.renretro.fragment.channels

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.graphicsLayer

// Shrinks the element to [scaleDown] while pressed and runs [onClick] without a ripple.
fun Modifier.bounceClick(scaleDown: Float = 0.96f, onClick: () -> Unit): Modifier = this.then(
    composed(factory = {
        val interactionSource = remember { MutableInteractionSource() }
        val scale = remember { Animatable(1f) }
        LaunchedEffect(interactionSource) {
            // The collection lasts as long as the composition. A press animates to scaleDown, and
            // a release or cancel animates back to 1, so a tap with the default goes 1 → 0.96 → 1.
            interactionSource.interactions.collect { interaction ->
                when (interaction) {
                    is PressInteraction.Press -> scale.animateTo(scaleDown)
                    is PressInteraction.Release, is PressInteraction.Cancel -> scale.animateTo(1f)
                }
            }
        }
        Modifier.graphicsLayer {
            scaleX = scale.value
            scaleY = scale.value
        }.clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = remember(onClick) { {onClick()} }
        )
    })
)
