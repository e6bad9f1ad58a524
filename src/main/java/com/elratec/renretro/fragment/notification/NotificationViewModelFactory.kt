/*
 * Gives a ViewModelProvider a NotificationViewModel built on the given API repository, whatever
 * class it requests.
 */
package com.elratec.renretro.fragment.notification

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.elratec.renretro.network.ApiRepository

class NotificationViewModelFactory(private val api: ApiRepository) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = NotificationViewModel(api) as T
}
