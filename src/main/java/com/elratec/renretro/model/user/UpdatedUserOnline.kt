/*
 * Mutable pair of flags: one for being online and one for waiting for a call.
 */
package com.elratec.renretro.model.user

data class UpdatedUserOnline (var isOnline:Boolean,var isWaitingForCall:Boolean)
