/*
 * Returns the activity's default ViewModelProvider.Factory on every invocation, for creating
 * ViewModels scoped to that activity.
 */
package com.elratec.renretro.activity.call

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class SecondFactoryProducer(
    private val componentActivity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return componentActivity.defaultViewModelProviderFactory
    }
}
