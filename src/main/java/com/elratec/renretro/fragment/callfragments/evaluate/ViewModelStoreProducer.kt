/*
 * Resolves the ViewModelStore by casting the owner producer's result to ViewModelStoreOwner. A
 * result that is not an owner throws ClassCastException.
 */
package com.elratec.renretro.fragment.callfragments.evaluate

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreProducer(private val ownerProducer: () -> Any) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return (ownerProducer() as ViewModelStoreOwner).viewModelStore
    }
}
