/*
 * ViewModel holding observable user data; the getter exposes the mutable LiveData itself, so any
 * holder can post values.
 */
package com.elratec.renretro.ui.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renretro.biduilibrary.models.user.User
import com.elratec.renretro.utils.Log

class CallViewModel: ViewModel() {

    private val _user: MutableLiveData<User> = MutableLiveData<User>()
    val user: MutableLiveData<User> get() = _user

    init {
        Log.print("ViewModel")
    }

}
