package com.elratec.renretro.activity.main

import com.elratec.renretro.utils.ads.PrinerelUtil

/**
 * Process-wide holder. prinerelUtil stays null until something assigns it.
 */
object Prinerel {
    var prinerelUtil: PrinerelUtil? = null
}
