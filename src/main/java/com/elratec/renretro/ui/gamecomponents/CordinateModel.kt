package com.elratec.renretro.ui.gamecomponents

/**
 * A point on the XO board, in pixels.
 */
data class CordinateModel(val x: Float, val y: Float)
