/*
 * A property delegate that logs the new value and then the old value after each assignment.
 */
package com.elratec.renretro.activity.main

import com.elratec.renretro.utils.Log
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class ValueChangeLogger(initialValue: Any?) : ObservableProperty<Any?>(initialValue) {
    override fun afterChange(property: KProperty<*>, oldValue: Any?, newValue: Any?) {
        // Both values are cast to Boolean, so a non-Boolean value throws ClassCastException.
        Log.d("TAG", "New Value ${newValue as Boolean}")
        Log.d("TAG", "Old Value ${oldValue as Boolean}")
    }
}
