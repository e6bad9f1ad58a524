/*
 * Lets a ViewModelProvider create a CallProfileViewModel bound to the given API repository.
 */
package com.elratec.renretro.fragment.callfragments.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.elratec.renretro.network.ApiRepository

class CallProfileViewModelFactory(
    private val api: ApiRepository
): ViewModelProvider.NewInstanceFactory() {

    /**
     * Returns a CallProfileViewModel for every modelClass.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The cast is unchecked, so a wrongly requested class fails at the caller, not here.
        return CallProfileViewModel(api) as T
    }
}
