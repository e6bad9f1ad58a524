/*
 * Callbacks reporting whether a call was answered or rejected.
 */
package com.lorlalor.renretro.voip

interface CallUserListener {
    fun onCallAnswered()
    fun onCallRejected()
}
