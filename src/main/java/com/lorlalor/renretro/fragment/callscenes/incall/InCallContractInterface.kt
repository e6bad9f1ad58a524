/*
 * Declares the contract between the in-call screen and its presenter. View lists what the
 * presenter can ask the screen to show. Presenter lists the actions the screen forwards to it.
 */
package com.lorlalor.renretro.fragment.callscenes.incall

import com.elratec.renretro.model.user.Score
import com.lorlalor.renretro.room.entity.User
import com.elratec.renretro.ui.newdesign.custom.CallActionButton
import com.elratec.renretro.utils.BIDDialogManager
import com.elratec.renretro.voip.CallSessionX

/**
 * Serves only as a namespace that groups the two interfaces and has no members of its own.
 */
class InCallContractInterface {
    interface View {
        fun initView()
        fun setUser(user: User)
        fun setScore(score: Score)
        fun activeGoldButton()
        fun hideChannelAndShowUser(userNickname: String, userBio: String, userAvatarUrl: String, isPremium: Boolean, userScore: String)
        fun soundDoubleTime()
        fun showAddedDialog(callSession: CallSessionX)
        /**
         * InCallPresenter passes true for isWithGold when the user's availableFriendRequest is 0,
         * and false otherwise.
         */
        fun openAddFriendDialog(callSession: CallSessionX, isWithGold: Boolean)
        fun doubleTimeNoGold()
        fun openDoubleTimeDialog(user: User)
        fun showAlreadyFriend()
        fun openAddFriendLimitDialog()
        fun startCallEndingEffects()
        fun stopCallEndingEffects()
        fun showNoGoldDialog(message: String)
    }

    interface Presenter {
        fun fetchUser()
        fun fetchScore()
        fun addFriendRequest(callSession: CallSessionX, withGold: Boolean)
        fun addDoubleTime(button_doubletime: CallActionButton?, nextListener: BIDDialogManager.NextListener)
        fun sendGold()
        fun addFriend(button_addfriend: CallActionButton?)
    }
}
