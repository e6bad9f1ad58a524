/*
 * Declares one callback, onNewFriendCallSession, for reacting when a new friend call session
 * starts.
 */
package com.elratec.renretro.activity.main

interface OnNewCallSession {
    fun onNewFriendCallSession()
}
