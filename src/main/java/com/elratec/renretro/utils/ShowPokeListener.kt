/*
 * Callback interface: acceptCall takes a UserFriend, rePoke a string id, and dismiss nothing.
 */
package com.elratec.renretro.utils

import com.elratec.renretro.model.UserFriend

interface ShowPokeListener {
    fun acceptCall(userFriend: UserFriend)
    fun rePoke(id : String)
    fun dismiss()
}
