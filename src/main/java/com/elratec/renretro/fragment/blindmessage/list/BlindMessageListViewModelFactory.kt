package com.elratec.renretro.fragment.blindmessage.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.elratec.renretro.network.ApiRepository

class BlindMessageListViewModelFactory(
    private val api: ApiRepository
): ViewModelProvider.NewInstanceFactory() {

    /**
     * Returns a BlindMessageListViewModel for every modelClass. The unchecked cast fails at the
     * caller if a different type was requested.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return BlindMessageListViewModel(api) as T
    }
}
