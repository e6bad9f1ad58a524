/*
 * Logs each User value that LiveData delivers; a null user is logged as the text "null".
 */
package com.lorlalor.renretro.activity

import androidx.lifecycle.Observer

import com.renretro.biduilibrary.models.user.User
import com.lorlalor.renretro.utils.Log

object UserObserver : Observer<User> {

    override fun onChanged(user: User?) {
        Log.printUserView(user.toString())
    }
}
