/*
 * Two states of a call: answered, or still pending.
 */
package com.lorlalor.renretro.voip

enum class CallState {
    ANSWERED,
    PENDING
}
