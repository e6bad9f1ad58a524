package com.elratec.renretro

import android.graphics.Canvas
import android.widget.EdgeEffect
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import androidx.recyclerview.widget.RecyclerView

/**
 * An [RecyclerView.EdgeEffectFactory] that makes the given RV bounce at its edges
 */
class BounceEdgeEffectFactory : RecyclerView.EdgeEffectFactory() {

    /**
     * Each edge gets its own effect, and every effect moves the whole RecyclerView rather than
     * drawing a glow.
     */
    override fun createEdgeEffect(recyclerView: RecyclerView, direction: Int): EdgeEffect {
        return object : EdgeEffect(recyclerView.context) {

            var translationAnim: SpringAnimation? = null

            override fun onPull(deltaDistance: Float) {
                super.onPull(deltaDistance)
                handlePull(deltaDistance)
            }

            /**
             * The displacement argument is ignored, so a pull moves the list the same way whatever
             * the touch position.
             */
            override fun onPull(deltaDistance: Float, displacement: Float) {
                super.onPull(deltaDistance, displacement)
                handlePull(deltaDistance)
            }

            private fun handlePull(deltaDistance: Float) {
                // This is called on every pull while the list is scrolled to its edge
                // Using the deltaDistance, we can create the stretch effect ourselves
                // Negative sign here makes sure the RV is pulled in the correct direction
                val sign = if (direction == DIRECTION_BOTTOM) -1 else 1

                // We're pulling the list by deltaDistance * recyclerView.width
                // The multiplication by 0.2f is for tuning the "elasticity" of the list
                val translationYDelta =
                    sign * recyclerView.width * deltaDistance * OVERSCROLL_TRANSLATION_MAGNITUDE
                // Pulls add up. With a width of 1080 and deltaDistance 0.1, one pull shifts 1080 *
                // 0.1 * 0.2 = 21.6 px.
                recyclerView.translationY += translationYDelta

                // cancel any running animations
                translationAnim?.cancel()
            }

            override fun onRelease() {
                super.onRelease()
                // With no offset left, no spring is created and isFinished stays true.
                if (recyclerView.translationY != 0f) {
                    // if still translated, start a spring back animation
                    translationAnim = createAnim()?.apply { start() }
                }
            }

            override fun onAbsorb(velocity: Int) {
                super.onAbsorb(velocity)
                val sign = if (direction == DIRECTION_BOTTOM) -1 else 1
                // For example, a velocity of 2000 gives a start speed of 1000 px/s, which is
                // negated at the bottom edge.
                val translationVelocity = sign * velocity * FLING_TRANSLATION_MAGNITUDE
                translationAnim?.cancel()
                translationAnim =
                    createAnim()?.setStartVelocity(translationVelocity)?.apply {
                        start()
                    }
            }

            // the edge effect is finished only when no translation animation is running
            override fun isFinished(): Boolean {
                return translationAnim == null || !translationAnim!!.isRunning
            }

            // spring animation that brings the list back to its resting position
            private fun createAnim(): SpringAnimation? {
                return SpringAnimation(recyclerView, SpringAnimation.TRANSLATION_Y)
                    .setSpring(
                        SpringForce().setFinalPosition(0f)
                            .setDampingRatio(SpringForce.DAMPING_RATIO_MEDIUM_BOUNCY)
                            .setStiffness(SpringForce.STIFFNESS_LOW)
                    )
            }

            // Don't do any drawing
            override fun draw(canvas: Canvas): Boolean {
                // Returning false asks for no redraw, because the bounce comes only from
                // translationY.
                return false
            }
        }
    }
}

private const val OVERSCROLL_TRANSLATION_MAGNITUDE = 0.2f
private const val FLING_TRANSLATION_MAGNITUDE = 0.5f
