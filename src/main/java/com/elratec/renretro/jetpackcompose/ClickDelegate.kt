/*
 * Wraps a click callback in a function object, and invoking that object runs the callback.
 */
package com.elratec.renretro.jetpackcompose

internal class ClickDelegate(private val onClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}
