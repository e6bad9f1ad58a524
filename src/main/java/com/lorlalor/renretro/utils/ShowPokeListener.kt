/*
 * Callbacks for poking a user again, calling a friend or dismissing.
 */
package com.lorlalor.renretro.utils

import com.lorlalor.renretro.model.UserFriend

interface ShowPokeListener {
    fun rePoke(id : String)
    fun acceptCall(userFriend: UserFriend)
    fun dismiss()
}
