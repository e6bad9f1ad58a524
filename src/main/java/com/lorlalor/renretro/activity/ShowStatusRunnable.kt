/*
 * Writes a status string into the login screen's status TextView; it must run on the UI thread.
 */
package com.lorlalor.renretro.activity

import android.widget.TextView
import com.lorlalor.renretro.R

class ShowStatusRunnable(private val activity: QBLoginActivity,private val string: String?) : Runnable {
    override fun run() {
        val statusTextView = activity.findViewById<TextView>(R.id.status)
        statusTextView.text = string
    }

}
