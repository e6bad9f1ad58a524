/*
 * Declares callbacks for friend-item actions; all but isFetchOkay receive the UserFriend acted on,
 * and updateFriendNickname also gets the new text.
 */
package com.lorlalor.renretro.ui

import com.lorlalor.renretro.model.UserFriend

interface OnFriendItemClickListener {
    fun isFetchOkay(isFetch: Boolean)
    fun pokeClick(item: UserFriend)
    fun callClick(item: UserFriend)
    fun createConservation(item: UserFriend)
    fun removeClick(item: UserFriend)
    fun updateFriendNickname(item: UserFriend, text: String)
}
