/*
 * Stores the pass-call products usable on Android in Constants.passSkus; a null result leaves the
 * previous list in place.
 */
package com.elratec.renretro.activity.main

import com.elratec.renretro.model.PassCallModelElement
import com.elratec.renretro.utils.Constants

internal object PassSkusHandler : Function2<List<PassCallModelElement>?, Throwable?, Unit> {
  override fun invoke(result: List<PassCallModelElement>?, error: Throwable?) {
    if (result != null) {
      // Keeps only active "android" or "both" entries, sorted ascending by minutes, so ios 10,
      // android 60 and both 30 become both 30, android 60.
      Constants.passSkus = result.filter { (it.platform == "android" || it.platform == "both") && it.active }.sortedWith(PassCallMinutesComparator()).toMutableList()
    }
  }
}
