package com.elratec.renretro.activity.main

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.elratec.renretro.network.ApiRepository

class MainViewModelFactory(
    private val context: Context,
    private val api: ApiRepository
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * Always builds MainViewModel whatever modelClass asks for, so only request that class.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return MainViewModel(context, api) as T
    }

}
