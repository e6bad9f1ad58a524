/*
 * The permission states that LetsCheckPermission reports to its callers.
 */
package com.elratec.renretro

enum class Status {
    INITIAL,
    GRANTED_ALREADY,
    DENIED_WITH_RATIONALE,
    NOT_ASKED,
    DENIED_WITH_NEVER_ASK
}
