/*
 * A do-nothing action, for places where a cancel callback is required.
 */
package com.elratec.renretro.fragment.channels

object PromotionCancelAction : Function0<Unit> {
    override fun invoke() {}
}
