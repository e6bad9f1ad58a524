/*
 * Delegated Boolean property that animates the floating buttons after every assignment, even when
 * the value is unchanged: true turns the plus button 45 degrees and slides the button row to x 0,
 * and false turns it back and moves the row left.
 */
package com.elratec.renretro.fragment.message.messagedetail

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class FloatButtonsObservable(
    initialValue: Boolean,
    private val fragment: FriendInMessageFragment
) : ObservableProperty<Boolean>(initialValue) {
    override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
        if(newValue) {
            fragment.binding.plusBtn.animate().rotation(45f).setDuration(600).start()
            fragment.binding.btnsFloat.animate().translationX(0f).setDuration(500).start()
        } else {
            fragment.binding.plusBtn.animate().rotation(0f).setDuration(600).start()
            // The row shifts left by its own measured width, which is 0 before the first layout
            // pass, so it does not move then.
            fragment.binding.btnsFloat.animate().translationX(
                -fragment.binding.btnsFloat.measuredWidth.toFloat()).setDuration(500).start()
        }
    }
}
