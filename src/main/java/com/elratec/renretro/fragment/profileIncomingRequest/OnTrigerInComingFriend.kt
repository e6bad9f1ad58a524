/*
 * Receives friend counts as strings from whoever triggers it.
 */
package com.elratec.renretro.fragment.profileIncomingRequest

interface OnTrigerInComingFriend {
    fun trigFriend(friendSize: String)
    fun trig(listFriendSize: String)
}
