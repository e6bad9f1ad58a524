/*
 * Shared callback that accepts an ItemModel and ignores it.
 */
package com.elratec.renretro.subscription

import com.elratec.renretro.jetpackcompose.ItemModel

internal val ItemModelNoOp: (ItemModel) -> Unit = { }
