/*
 * Call kinds; CallSessionX.getCallType maps incoming call-type text onto these.
 */
package com.elratec.renretro.voip

enum class CallType {
    FRIEND,
    RANDOM,
    QUESTION,
    LASTCALL,
    VIDEOFRIEND

}
