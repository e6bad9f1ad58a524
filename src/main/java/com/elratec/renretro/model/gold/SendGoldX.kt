/*
 * Holder for one mutable type, which is 2 unless a caller passes another value.
 */
package com.elratec.renretro.model.gold

data class SendGoldX(
    var type: Int = 2
)
