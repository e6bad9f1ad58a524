/*
 * A dialog next-listener whose only action is a verbose log under the Error tag.
 */
package com.lorlalor.renretro.fragment.message.messagedetail

import com.elratec.renretro.utils.BIDDialogManager
import com.elratec.renretro.utils.Log

object ShowErrorNextListener : BIDDialogManager.NextListener {
    override fun next() {
        Log.v("Error", "")
    }
}
