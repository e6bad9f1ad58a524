/*
 * A () -> Unit whose invoke does nothing, held as one shared object.
 */
package com.elratec.renretro.utils

internal object UniversalInfo2NoOp:() -> Unit {
    override fun invoke() {}
}
