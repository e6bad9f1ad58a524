/*
 * Declares an empty entry point, so running it does nothing.
 */
package com.renretro.biduilibrary

fun main() {

}
