package com.elratec.renretro.fragment.renewpassword

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.elratec.renretro.network.ApiRepository

class ChangePasswordViewModelFactory(
    private val api: ApiRepository
): ViewModelProvider.NewInstanceFactory() {

    /**
     * Returns a ChangePasswordViewModel for every modelClass. The unchecked cast fails at the
     * caller if a different type was requested.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ChangePasswordViewModel(api) as T
    }
}
