/*
 * Defines the contract between the waiting-call screen and its presenter. The Presenter receives
 * user actions and teardown from the screen, and the View exposes the rendering, navigation and
 * permission operations the presenter calls back.
 */
package com.lorlalor.renretro.fragment.callscenes.waitingcall

import com.elratec.renretro.model.user.Score
import com.lorlalor.renretro.room.entity.User
import com.elratec.renretro.utils.Constants

interface WaitingCallContractInterface {

    interface Presenter {
        fun centerViewClicked()
        fun fecthUser()
        fun fetchScore()
        fun showLevelFragment()
        fun clickChannelView()
        fun destroyFragment()
    }

    interface View {
        fun initView()
        fun setUser(user: User)
        fun setRewardedButton(limit: User.Limit)

        fun showPermissonDialog()
        fun checkPermission(): Boolean
        fun goToOutgoing()
        fun setScore(score: Score)
        fun clickChannel()
        fun stateChanger(state: Constants.FragmentState)
        fun openLevelFragment(level: String, id: String)
        /**
         * The presenter checks this before pushing asynchronously delivered users into the view.
         */
        fun isFragmentLive(): Boolean
    }
}
