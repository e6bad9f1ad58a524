/*
 * Callbacks carrying the friend count and an incoming-friend value, both as strings.
 */
package com.elratec.renretro.fragment.profileFriends

interface OnTrigerFriend {
    fun trig(listFriendSize: String)
    fun trigInComingFriend(friend: String)
}
