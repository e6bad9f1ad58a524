/*
 * Returns the activity's ViewModelStore on each call, so ViewModels resolved through it live as
 * long as the activity.
 */
package com.elratec.renretro.activity.call

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ComponentStoreProducer(
    private val componentActivity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return componentActivity.viewModelStore
    }
}
