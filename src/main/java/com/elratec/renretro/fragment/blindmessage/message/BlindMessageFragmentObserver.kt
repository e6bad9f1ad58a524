/*
 * Wraps a Kotlin function as a LiveData Observer that passes each emitted value to it. Equality
 * and hash code come from the wrapped function, so two wrappers of the same function count as the
 * same observer.
 */
package com.elratec.renretro.fragment.blindmessage.message

import androidx.lifecycle.Observer
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

internal class BlindMessageFragmentObserver(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
    override fun equals(other: Any?): Boolean = other is Observer<*> && other is FunctionAdapter &&  function == other.functionDelegate

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
