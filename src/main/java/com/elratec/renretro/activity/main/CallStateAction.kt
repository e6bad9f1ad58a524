/*
 * Declares one callback, finishCall, that an implementer runs to end a call.
 */
package com.elratec.renretro.activity.main

interface CallStateAction {
    fun finishCall()
}
