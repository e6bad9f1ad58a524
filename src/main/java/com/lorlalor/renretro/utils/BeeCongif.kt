/*
 * Configures the Bee debug panel. onInfoContentCreated adds fixed endpoint and app entries, plus
 * the stored user's voice id, to the info map and keeps that map in contentBee. The SendLogs
 * button joins the Log.logs entries and opens an email chooser with them as the body.
 */
package com.lorlalor.renretro.utils

import android.content.Intent
import android.net.Uri
import android.os.Build
import com.lorlalor.renretro.room.RoomDatabase
import com.lorlalor.renretro.room.dao.UserDao
import com.lorlalor.renretro.room.entity.User
import com.orhanobut.bee.BeeConfig
import com.orhanobut.bee.widgets.Button
import com.orhanobut.bee.widgets.Title

class BeeCongif : BeeConfig() {
  private val TAG = BeeCongif::class.java.simpleName

  var contentBee: Map<String, String>? = null

  override fun onInfoContentCreated(content: MutableMap<String, String>?) {
    super.onInfoContentCreated(content)
    content?.put("Current End Point", "https://backend.example/")
    content?.put("AppName", "RenreTro + 8")

    // userDao.all[0] throws when no user is stored. The catch logs the error, and the panel is
    // then built without VoiceId.
    try {
      val userDao: UserDao = RoomDatabase.getAppDatabase(context).userDao()
      val user = userDao.all[0] as User
      content?.put("VoiceId", user.voiceId.toString())
    } catch (e: Exception) {
      Log.v("Bee", e.localizedMessage)
    }

    contentBee = content
  }

  override fun onClose() {
    super.onClose()
  }


  @Button
  @Title("SendLogs")
  fun sendLogs() {
    // Each log entry is followed by a newline, so entries a and b become a, newline, b, newline.
    var logContent: String = ""
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      Log.logs.forEach {
        logContent += ("$it\n")
      }
    } else {
      Log.logs.forEach {
        logContent += ("$it\n")
      }
    }
    sendEmail(logContent)
  }

  /**
   * Sends a text/plain ACTION_SEND through a chooser, so the user picks the mail app. The
   * recipient and subject are fixed.
   */
  fun sendEmail(string: String) {
    Log.i("Send email", "")
    val TO = arrayOf("logs@company.example")
    val emailIntent = Intent(Intent.ACTION_SEND)
    emailIntent.data = Uri.parse("mailto:")
    emailIntent.type = "text/plain"

    emailIntent.putExtra(Intent.EXTRA_EMAIL, TO)
    emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Renretro User Logs")
    emailIntent.putExtra(Intent.EXTRA_TEXT, string)

    context.startActivity(Intent.createChooser(emailIntent, "Send mail..."))
    Log.i("Finished sending email...", "")
  }

}
