/*
 * Wraps the activity's rebirth call, aimed at the activity itself, as a no-argument function.
 */
package com.elratec.renretro.activity.main

internal class CheckQbStatusRebirthSecond(private val activity: DemoActivity) : () -> Unit {

    override fun invoke() = activity.triggerRebirth(activity)

}
