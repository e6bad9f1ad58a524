/*
 * Builds a MainViewModel around the given ApiRepository for every request; modelClass is not
 * consulted, and the unchecked cast returns the result as T.
 */
package com.elratec.renretro.activity.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.elratec.renretro.network.ApiRepository

class MainViewModelFactory(
    private val api: ApiRepository
) : ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return MainViewModel(api) as T
    }

}
