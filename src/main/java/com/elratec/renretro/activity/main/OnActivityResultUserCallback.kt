package com.elratec.renretro.activity.main

import com.renretro.biduilibrary.models.user.User
import com.elratec.renretro.user.UserViewModel

/**
 * Callback que no hace nada con el usuario obtenido
 */
class OnActivityResultUserCallback : UserViewModel.UserCallBack {
    /**
     * The fetched user is left unused, and no follow-up runs.
     */
    override fun get(user: User) {


    }
}
