/*
 * Turns an index into a key by applying key to items[index].
 */
package com.elratec.renretro.fragment.channels

private class ItemKeyLookup(private val key: (Any?) -> Any, private val items: List<*>) :
    (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
