/*
 * Builds view models with the API repository and persistence layer injected; create returns a
 * UserViewModel for every requested class, cast unchecked to T.
 */
package com.elratec.renretro.user

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.elratec.renretro.network.ApiRepository
import com.elratec.renretro.utils.BIDPersistanceLayer

class UserViewModelFactory(
    private val  api: ApiRepository,
    private val bIDPersistanceLayer: BIDPersistanceLayer
): ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return UserViewModel(api,bIDPersistanceLayer) as T
    }
}
