/*
 * Declares the contract between the profile screen and its presenter: the presenter takes clicks
 * and fetch requests, and answers by calling back into the view to show user or score data or open
 * other screens.
 */
package com.elratec.renretro.fragment.profile

import com.renretro.biduilibrary.models.user.User
import com.elratec.renretro.model.user.Score

interface ProfileContractInterface {
    interface View{
        fun initView()
        fun updateViewData(user : User)
        fun updateScoreData(score : Score)
        fun openAvatar(avatarid: String, premium: Boolean)
        fun openSettings()
        fun openProfileEdit()
        fun openChangeLanguage(lang :String)
    }
    interface Presenter{
        fun clickSettings()
        fun clickProfileEdit()
        fun clickChangeLanguage()
        fun clickAvatar()
        fun fetchUser()
        fun fetchScore()
        fun fetchWithUser(user : User)

    }
}
