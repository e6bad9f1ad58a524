/*
 * Holds the Mode enum, whose two values are Single and Multiple.
 */
package com.elratec.renretro.swipeitemlibrary.util

class Attributes {
    enum class Mode {
        Single, Multiple
    }
}
