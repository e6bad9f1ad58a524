/*
 * Adds app-specific entries to the Bee debug panel: extra info rows, a button that mails the
 * collected log lines, and a checkbox that sets AppConfigObj.rejectGoldAcceptSetting. Bee finds
 * the actions through their @Button, @CheckBox and @Title annotations. Once the panel has built
 * its info map, contentBee keeps a reference to it.
 */
package com.elratec.renretro.utils

import android.content.Intent
import android.net.Uri
import android.os.Build
import com.orhanobut.bee.BeeConfig
import com.orhanobut.bee.widgets.Button
import com.orhanobut.bee.widgets.CheckBox
import com.orhanobut.bee.widgets.Title

class BeeCongif : BeeConfig() {


    var contentBee: MutableMap<String, String>? = null
    private val TAG = "BeeCongif"

    override fun onInfoContentCreated(contentMap: MutableMap<String, String>?) {
        super.onInfoContentCreated(contentMap)
        // The rows are added only when Bee passes in a non-null map. contentBee then points at
        // that same map, so later reads see these entries.
        contentMap?.put("Current End Point", "https://prod-api.example/")
        contentMap?.put("AppName", "RenreTro + 8")
        contentBee = contentMap
    }

    override fun onClose() {
        super.onClose()
    }

    @Button
    @Title("SendLogs")
    fun sendLogs() {
        var _logs: String = ""
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            var logs: List<String> = Log.logs
            for (logRow in logs) {
                // Every row is followed by a newline, so rows "a" and "b" become "a\nb\n"; an
                // empty log list sends an empty body.
                _logs = _logs + logRow + "\n"

            }
        } else {
            for (logRow in Log.logs) {
                _logs = _logs + logRow + "\n"
            }
        }
        sendEmail(_logs)
    }

    @CheckBox
    @Title("Rejcet gold spent on/off")
    fun onShowSplashChecked(isSelected: Boolean) {
        // The checkbox state is copied straight into the shared setting, with no other side
        // effects.
        AppConfigObj.rejectGoldAcceptSetting = isSelected
    }

    /**
     * The log text goes in as the plain-text body, with the recipient and subject as extras. A
     * chooser then lets the user pick any app that handles the send.
     */
    fun sendEmail(log: String) {
        Log.i("Send email", "")
        val recipients = arrayOf("support@logs.example")

        val emailIntent = Intent(Intent.ACTION_SEND)

        emailIntent.data = Uri.parse("mailto:")
        emailIntent.type = "text/plain"
        emailIntent.putExtra(Intent.EXTRA_EMAIL, recipients)

        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Renretro User Logs")
        emailIntent.putExtra(Intent.EXTRA_TEXT, log)
        getContext().startActivity(
            Intent.createChooser(
                emailIntent,
                "Send mail..."
            )
        )
        Log.i("Finished sending email...", "")
    }
}
