/*
 * A lambda-compatible producer that returns the same fragment on every invocation.
 */
package com.elratec.renretro.fragment.callfragments.evaluate

import androidx.fragment.app.Fragment

internal class FragmentOwnerProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
