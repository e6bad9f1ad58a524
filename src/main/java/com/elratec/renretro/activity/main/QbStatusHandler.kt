/*
 * Reads the QBStatus config value into Constants and shows the pass-call view when that value is
 * true; a null result changes nothing.
 */
package com.elratec.renretro.activity.main

import com.elratec.renretro.extentions.show
import com.elratec.renretro.model.AppConfig
import com.elratec.renretro.utils.Constants

internal class QbStatusHandler(private val activity: DemoActivity) : Function2<AppConfig?, Throwable?, Unit> {
  override fun invoke(result: AppConfig?, error: Throwable?) {
    if (result != null) {
      // toBoolean is true only for "true" in any letter case, so any other text sets the flag
      // false.
      Constants.QBStatus = result.value.toString().toBoolean()
      if (Constants.QBStatus) {
        activity.binding?.passCall?.show()
     }
    }
  }
}
