/*
 * Orders items by their minutes value after casting each one to PassCallModelElement, so an item
 * of any other type throws ClassCastException.
 */
package com.elratec.renretro.activity.main

import com.elratec.renretro.model.PassCallModelElement
import kotlin.comparisons.compareValues

internal class PassCallMinutesComparator<T> : Comparator<T> {
  override fun compare(a: T, b: T): Int = compareValues((a as PassCallModelElement).minutes, (b as PassCallModelElement).minutes)
}
