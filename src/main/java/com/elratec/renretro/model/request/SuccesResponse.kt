/*
 * Carries one non-null Boolean named succes as the whole payload.
 */
package com.elratec.renretro.model.request

data class SuccesResponse (
    val succes :Boolean
)
