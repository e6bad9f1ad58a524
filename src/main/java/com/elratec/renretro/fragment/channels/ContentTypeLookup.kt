/*
 * Maps a list index to a content type by applying contentType to the item at that index.
 */
package com.elratec.renretro.fragment.channels

private class ContentTypeLookup(private val contentType: (Any?) -> Any?, private val items: List<*>) :
    (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])

    }

}
