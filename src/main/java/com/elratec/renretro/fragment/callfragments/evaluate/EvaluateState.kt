/*
 * Three evaluation stages of a finished call: unrated, liked, disliked.
 */
package com.elratec.renretro.fragment.callfragments.evaluate

enum class EvaluateState {
    INITIAL,
    LIKED,
    DISLIKED
}
