/*
 * Declares two callbacks, one for accepting and one for denying.
 */
package com.elratec.renretro.extentions

interface ContextDealAlert {
    fun accept()
    fun denied()
}
