/*
 * Fragment property delegate whose value is dropped each time the fragment's view is destroyed. On
 * fragment creation it watches viewLifecycleOwnerLiveData and hooks every new view lifecycle, so
 * the value must be set again after each view recreation.
 */
package com.elratec.renretro.utils

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class AutoClearedValue<T : Any>(val fragment: Fragment) : ReadWriteProperty<Fragment,T> {
    private var _value: T? = null

    init {
        fragment.lifecycle.addObserver(object: DefaultLifecycleObserver{
            override fun onCreate(owner: LifecycleOwner) {
                // A null owner, emitted while no view exists, adds no observer because of the safe
                // calls.
                fragment.viewLifecycleOwnerLiveData.observe(fragment) { viewLifeCycleOwner ->
                    viewLifeCycleOwner?.lifecycle?.addObserver(object: DefaultLifecycleObserver{
                        override fun onDestroy(owner: LifecycleOwner) {
                            _value = null
                        }
                    })
                }
            }
        })
    }

    /**
     * Reading while no value is set, before assignment or after view destruction, throws
     * IllegalStateException.
     */
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T
    = _value ?: throw IllegalStateException("should never call auto-cleared-value get when it might not be available")

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        _value = value
    }
}

fun <T : Any> Fragment.autoCleared(): AutoClearedValue<T> {
    return AutoClearedValue(this)
}
