/*
 * Stores one deep-link string in a process-wide singleton, opens Instagram or Twitter profiles in
 * their own app with a web fallback, and builds a fixed list of sample links. setURI writes the
 * stored string and getDeeplin reads it back; neither the social helpers nor the sample list use
 * it. The Instagram helper tries first and falls back only when launching fails, while the Twitter
 * helper checks whether the app is installed before it builds its intent.
 */
package com.elratec.renretro.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

import com.elratec.renretro.model.Notification

import java.util.ArrayList

object BIDDeepLinkManager {


        /**
         * Starts empty and is shared by every caller. Each setURI call overwrites it with no
         * checks, so getDeeplin returns only the most recent value.
         */
        private var uri : String =""

    fun setURI(string : String) {
        uri = string
    }

    fun getDeeplin(): String {
        return uri
    }

    fun openInstagram(context: Context, instagramNickname: String) {
        val uri: Uri = Uri.parse("http://instagram.com/_u/$instagramNickname")
        val likeIng = Intent(Intent.ACTION_VIEW, uri)
        likeIng.setPackage("com.instagram.android")
        // An intent restricted to the Instagram package throws ActivityNotFoundException when no
        // activity in that package can handle it. The catch then opens the plain profile URL with
        // no package, so any app that handles the link can open it.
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

    fun startTwitter(context: Context, nickname: String) {
        // getPackageInfo throws when the Twitter package is missing. Any exception therefore
        // selects the https profile URL, and only the in-app intent gets FLAG_ACTIVITY_NEW_TASK.
        val intent: Intent = try {
            context.packageManager.getPackageInfo("com.twitter.android", 0)
            Intent(Intent.ACTION_VIEW, Uri.parse("twitter://user?screen_name=$nickname")).apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
        } catch (e: Exception) {

            Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/$nickname"))
        }

        context.startActivity(intent)
    }


    /**
     * Returns a new list on each call, with eight entries in insertion order. Every entry passes
     * true first; seven use the renretro scheme and the last uses web.
     */
    fun getDeeplinkSamples(): ArrayList<Notification> {
        val notification_arrat: ArrayList<Notification> = arrayListOf()
        notification_arrat.add(
            Notification(
                true,
                "Instagram",
                "renretro://instagram/sampleprofile"
            )
        )
        notification_arrat.add(
            Notification(
                true,
                "Twitter",
                "renretro://twitter/sampleprofile"
            )
        )
        notification_arrat.add(
            Notification(
                true,
                "FriendList",
                "renretro://friendlist"
            )
        )
        notification_arrat.add(
            Notification(
                true,
                "gold",
                "renretro://gold"
            )
        )
        notification_arrat.add(
            Notification(
                true,
                "plus",
                "renretro://plus"
            )
        )

        notification_arrat.add(
            Notification(
                true,"channels",
                "renretro://channels"
            )
        )

        notification_arrat.add(
            Notification(
                true,
                "profile",
                "renretro://profile"
            )
        )



        notification_arrat.add(
            Notification(
                true,
                "Web open google",
                "web://google.com"
            )
        )
        return notification_arrat
    }
}
