package com.elratec.renretro.activity.main

/**
 * Guarda los datos necesarios para realizar la llamada de segunda oportunidad
 */
class SecondChanceCall(
    private val activity: DemoActivity,
    private val location: String,
    private val isVideoCall: Boolean
) : () -> Unit {
    /**
     * Each invocation repeats the call with the location and type captured at construction.
     */
    override fun invoke() {
        activity.secondChanceCall(location, isVideoCall)
    }

}
