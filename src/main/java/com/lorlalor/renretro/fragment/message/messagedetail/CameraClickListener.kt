/*
 * On a tap, reports the photo tap to BIDReporter and then has StorageUtils open the camera.
 */
package com.lorlalor.renretro.fragment.message.messagedetail

import android.view.View
import com.elratec.renretro.utils.BIDReporter
import com.elratec.renretro.utils.StorageUtils

object CameraClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        BIDReporter.reportTakePhotoTap()
        StorageUtils.openCamera()
    }

}
