/*
 * Call kinds; CallSessionX.getCallType maps incoming strings onto these.
 */
package com.lorlalor.renretro.voip

enum class CallType {
    FRIEND,
    RANDOM,
    QUESTION,
    LASTCALL
}
