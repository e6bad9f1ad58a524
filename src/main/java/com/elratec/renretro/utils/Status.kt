/*
 * The three states that Resource's factories attach to a result.
 */
package com.elratec.renretro.utils

enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
