/*
 * Holds a deep-link string set from outside and opens social profiles. Each opener targets the
 * native app first and falls back to a web URL. Instagram sets the intent package and retries
 * without it when no activity handles it. Twitter checks whether its app package is installed
 * before choosing the app scheme. getDeeplinkSamples returns fixed notification entries that use
 * the app's own scheme.
 */
package com.lorlalor.renretro.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

import com.lorlalor.renretro.model.Notification

object BIDDeepLinkManager {

    /**
     * Empty until setURI is called; getDeeplin returns the last value set, without parsing it.
     */
    private var uri = ""
    fun setURI(string: String) {
        uri = string
    }

    fun getDeeplin(): String = uri



    fun openInstagram(context: Context, instagramNickname: String) {
        val uri = Uri.parse("http://instagram.com/_u/" + instagramNickname)
        val likeIng = Intent(Intent.ACTION_VIEW, uri)
        // Restricting the package makes startActivity throw ActivityNotFoundException when the app
        // is missing, which triggers the web fallback below.
        likeIng.`package` = "com.instagram.android"

        try {
            context.startActivity(likeIng)
        } catch (e: ActivityNotFoundException) {
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://instagram.com/$instagramNickname")
                )
            )
        }

    }

    fun startTwitter(context: Context, nickname: String){
        val intent = try {
            // getPackageInfo throws when the package is not installed, and any exception selects
            // the https profile URL. Only the app intent gets FLAG_ACTIVITY_NEW_TASK.
            context.packageManager.getPackageInfo("com.twitter.android", 0)
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("twitter://user?screen_name=$nickname")
            ).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
        } catch (e: Exception) {
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://twitter.com/$nickname")
            )
        }
        context.startActivity(intent)
    }


    /**
     * Builds a new list of seven entries on each call, so callers may modify it freely.
     */
    fun getDeeplinkSamples(): ArrayList<Notification> {
        val notifList = ArrayList<Notification>()
        notifList.add(Notification(true,"Instagram","renretro://instagram/exampleaccount"))
        notifList.add(Notification(true,"Twitter","renretro://twitter/exampleaccount"))
        notifList.add(Notification(true,"FriendList","renretro://friendlist"))
        notifList.add(Notification(true,"gold","renretro://gold"))
        notifList.add(Notification(true,"plus","renretro://plus"))
        notifList.add(Notification(true,"channels","renretro://channels"))
        notifList.add(Notification(true,"profile","renretro://profile"))
        return notifList
    }

}
