/*
 * Wraps a single non-null Boolean, named type, for sending as a request.
 */
package com.elratec.renretro.model.request

data class RequestUserType(
val type : Boolean
)
