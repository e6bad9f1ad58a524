/*
 * Creates the in-call view model from the API repository and persistence layer passed to the
 * constructor, when a ViewModelProvider asks for it.
 */
package com.elratec.renretro.fragment.callfragments.incall

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.elratec.renretro.network.ApiRepository
import com.elratec.renretro.utils.BIDPersistanceLayer

class InCallViewModelFactory(
    private val api: ApiRepository,
    private val persistanceLayer: BIDPersistanceLayer
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * Always builds InCallViewModel whatever modelClass asks for, so only request that class.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The cast to T is unchecked, so a wrong request fails later with ClassCastException where
        // the result is used.
        return InCallViewModel(api, persistanceLayer) as T
    }
}
