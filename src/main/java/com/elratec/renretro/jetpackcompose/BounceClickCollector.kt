/*
 * Acts as the collector of an Interaction flow and drives a shared Animatable<Float> from press
 * events, so whatever reads its value sees it move between scaleDown and 1.
 */
package com.elratec.renretro.jetpackcompose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import kotlinx.coroutines.flow.FlowCollector

/**
 * Scales down while pressed and back to full size on release or cancel.
 */
class BounceClickCollector(
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val scaleDown: Float,
) : FlowCollector<Interaction> {
    /**
     * Each animateTo suspends until its animation ends, so with a plain collect, a release
     * arriving mid-press waits for the scale-down to finish first.
     */
    override suspend fun emit(value: Interaction) {
        // Used as a statement, this when ignores hover, focus and other interactions.
        when(value) {
            is PressInteraction.Press -> animatable.animateTo(scaleDown)
            is PressInteraction.Release -> animatable.animateTo(1f)
            is PressInteraction.Cancel -> animatable.animateTo(1f)
        }
    }
}
