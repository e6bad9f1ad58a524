/*
 * Two states for a call: answered, or still waiting (pending).
 */
package com.elratec.renretro.voip

enum class CallState {
    ANSWERED,
    PENDING
}
