package com.elratec.renretro.activity.main

import com.elratec.renretro.utils.ads.PrinerelUtil

/**
 * Process-wide holder. prinerelUtil stays null until something assigns it.
 */
object Prinerel {
    @JvmField var prinerelUtil: PrinerelUtil? = null

    // Callers use the function form too.
    fun getPrinerelUtil() = prinerelUtil
}
