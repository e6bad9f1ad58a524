/*
 * Callbacks run when the other side answers or rejects a call.
 */
package com.elratec.renretro.voip

interface CallUserListener {
    fun onCallAnswered()
    fun onCallRejected()
}
