/*
 * Reports a WheelPicker's old and new values, each as a nullable string.
 */
package com.elratec.renretro

interface OnValueChangeListener {

    fun onValueChange(picker: WheelPicker?, oldVal: String?, newVal: String?)
}
