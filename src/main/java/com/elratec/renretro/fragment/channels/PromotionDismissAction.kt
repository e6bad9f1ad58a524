/*
 * A do-nothing action, for places where a dismiss callback is required.
 */
package com.elratec.renretro.fragment.channels

object PromotionDismissAction : Function0<Unit> {
    override fun invoke() {}
}
