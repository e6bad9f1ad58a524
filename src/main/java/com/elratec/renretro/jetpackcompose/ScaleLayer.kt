/*
 * Applies an animatable's current float to a graphics layer as equal horizontal and vertical
 * scale.
 */
package com.elratec.renretro.jetpackcompose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.graphics.GraphicsLayerScope

internal class ScaleLayer(private val animatable: Animatable<Float, AnimationVector1D>) :
    (GraphicsLayerScope) -> Unit {
    override fun invoke(scope: GraphicsLayerScope) {
        // The value is read each time the layer block runs. For example, 0.9 draws the content at
        // 90% of its width and height.
        val scale = animatable.value
        scope.scaleX = scale
        scope.scaleY = scale
    }
}
