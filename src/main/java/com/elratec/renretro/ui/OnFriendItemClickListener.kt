/*
 * Callbacks that each receive a UserFriend for an item action, plus nickname text for the update
 * call and a standalone fetch flag.
 */
package com.elratec.renretro.ui

import com.elratec.renretro.model.UserFriend

interface OnFriendItemClickListener {
    fun callClick(item: UserFriend)
    fun callVideoClick(item: UserFriend)
    fun pokeClick(item: UserFriend)
    fun createConservation(item: UserFriend)
    fun removeClick(item: UserFriend)
    fun updateFriendNickname(item: UserFriend, text: String)
    fun isFetchOkay(isFetch: Boolean)
}
