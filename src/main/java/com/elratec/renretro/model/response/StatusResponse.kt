/*
 * Wraps one Boolean status, declared as var so callers can change it after creation.
 */
package com.elratec.renretro.model.response

data class StatusResponse(
    var status:Boolean)
