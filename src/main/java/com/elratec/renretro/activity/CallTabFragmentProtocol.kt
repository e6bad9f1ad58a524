/*
 * Callbacks through which a call tab asks its host to show or hide the tab layout, play or stop
 * sounds, switch the speaker, recolor the background and show a friend's call.
 */
package com.elratec.renretro.activity

import com.renretro.biduilibrary.models.user.User
import com.elratec.renretro.utils.Constants
import com.elratec.renretro.voip.CallSessionX

interface CallTabFragmentProtocol {
    fun showTabLayout(location: String)
    fun hideTabLayout()

    fun startTone(type: Constants.SoundType)
    fun stopTone(type: Constants.SoundType)
    fun startDialTone()
    fun stopDialTone()
    fun toggleSpeaker(status :Boolean)
    fun changeBackgroundColor(color: Int)
    fun showFriendCall(callSession: CallSessionX,user: User)
}
