/*
 * An empty () -> Unit for places that need a callback doing nothing.
 */
package com.elratec.renretro.fragment.blindmessage.message

/**
 * Lambda vuota.
 */
private object OnViewCreatedNoOp : () -> Unit {
    override fun invoke() = Unit
}
