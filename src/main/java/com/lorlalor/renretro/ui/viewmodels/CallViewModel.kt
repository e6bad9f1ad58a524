/*
 * Keeps a user value in a ViewModel for observers and logs once on creation; nothing shown here
 * sets that value.
 */
package com.lorlalor.renretro.ui.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lorlalor.renretro.room.entity.User
import com.lorlalor.renretro.utils.Log

class CallViewModel:ViewModel() {

    private val _user=MutableLiveData<User>()
    val user:MutableLiveData<User> get()=_user

    init {
        Log.print("ViewModel")
    }

}
