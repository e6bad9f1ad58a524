/*
 * Gives a ViewModelProvider a MessageListViewModel built on the given API repository, whatever
 * class it requests.
 */
package com.elratec.renretro.fragment.message.messagelist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.elratec.renretro.network.ApiRepository

class MessageListViewModelFactory(private val api: ApiRepository) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = MessageListViewModel(api) as T
}
