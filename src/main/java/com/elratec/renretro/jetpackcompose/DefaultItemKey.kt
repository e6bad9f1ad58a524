/*
 * Item key function that ignores its argument and always returns null.
 */
package com.elratec.renretro.jetpackcompose

object DefaultItemKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
