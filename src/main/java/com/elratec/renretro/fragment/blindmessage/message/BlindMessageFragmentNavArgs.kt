/*
 * Supplies the fragment's arguments bundle on demand, throwing IllegalStateException instead of
 * returning null when the fragment has no arguments.
 */
package com.elratec.renretro.fragment.blindmessage.message

import android.os.Bundle
import androidx.fragment.app.Fragment

class BlindMessageFragmentNavArgs(private val fragment: Fragment) : Function0<Bundle?> {
    override fun invoke(): Bundle = fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
