/*
 * Carries one mutable integer, type, which defaults to 2 when constructed without arguments.
 */
package com.lorlalor.renretro.model.gold

data class SendGoldX (
    var type:Int=2
)
