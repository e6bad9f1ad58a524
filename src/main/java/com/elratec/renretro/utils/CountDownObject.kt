package com.elratec.renretro.utils

import com.elratec.renretro.service.CountDownService

object CountDownObject {
    /**
     * Created once, on first access to this object, and shared by every caller.
     */
    @JvmField val intance = CountDownService()

    // Callers use the function forms too.
    fun getIntance() = intance
}
