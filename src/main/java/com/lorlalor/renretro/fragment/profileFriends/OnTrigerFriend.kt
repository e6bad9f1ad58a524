/*
 * Declares two callbacks, each receiving a value as a String.
 */
package com.lorlalor.renretro.fragment.profileFriends

interface OnTrigerFriend {
    fun trig(listFriendSize:String)
    fun trigInComingFriend(friend:String)
}
