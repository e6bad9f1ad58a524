/*
 * Static factories for NotificationChannel and AudioFocusRequest.Builder, plus noOp, which does
 * nothing.
 */
package com.elratec.renretro.utils

import android.app.NotificationChannel
import android.media.AudioFocusRequest

object DialogExternalSyntheticApiModelOutline0 {
    /**
     * Both platform types exist only from API level 26, so callers must check the SDK version
     * before calling these.
     */
    @JvmStatic
    fun newNotificationChannel(id: String, name: CharSequence, importance: Int): NotificationChannel {
        return NotificationChannel(id, name, importance)
    }

    @JvmStatic
    fun newAudioFocusRequestBuilder(focusGain: Int): AudioFocusRequest.Builder {
        return AudioFocusRequest.Builder(focusGain)
    }

    @JvmStatic
    fun noOp() {
    }
}
