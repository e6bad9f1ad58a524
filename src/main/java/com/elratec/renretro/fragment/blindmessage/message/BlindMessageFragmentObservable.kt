/*
 * Animates the plus button and the floating button row each time a Boolean property delegated to
 * this class is assigned: true rotates the plus button 45 degrees and slides the row back to its
 * resting position, false reverses both. afterChange runs on every assignment, even one that
 * repeats the current value, so the animation restarts.
 */
package com.elratec.renretro.fragment.blindmessage.message

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class BlindMessageFragmentObservable(initialValue: Boolean, private val fragment: BlindMessageFragment) : ObservableProperty<Boolean>(initialValue) {
    override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
        if (newValue) { // begin animate the actionButtons and change plus button rotation
            fragment.binding.plusBtn.animate().rotation(45.0f).setDuration(600L).start()
            fragment.binding.btnsFloat.animate().translationX(0f).setDuration(500L).start()
        } else { // hide buttons
            fragment.binding.plusBtn.animate().rotation(0.0f).setDuration(600L).start()
            // Moves the row left by its own measured width; if the row has not been measured yet,
            // that width is 0 and the row stays in place.
            fragment.binding.btnsFloat.animate().translationX(-fragment.binding.btnsFloat.measuredWidth.toFloat()).setDuration(500L).start()
        }
    }
}
