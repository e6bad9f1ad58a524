/*
 * A content-type function that ignores its argument and always returns null.
 */
package com.elratec.renretro.fragment.channels

private object NullItemKey : (Any?) -> Nothing? {
    override fun invoke(p1: Any?): Nothing? {
        return null
    }
}
