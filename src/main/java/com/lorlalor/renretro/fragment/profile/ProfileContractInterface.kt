/*
 * Defines the two-way contract for the profile screen: the presenter receives user actions and
 * fetch requests, and answers by calling back into the view to open screens or show user and score
 * data.
 */
package com.lorlalor.renretro.fragment.profile

import com.lorlalor.renretro.model.user.Score
import com.lorlalor.renretro.room.entity.User

interface ProfileContractInterface {

    interface Presenter {
        fun fetchUser()
        fun clickSettings()
        fun clickProfileEdit()
        fun clickChangeLanguage()
        fun clickAvatar()
        fun fetchScore()
        fun fetchWithUser(user: User)
    }

    interface View {
        fun initView()
        fun updateViewData(user: User)
        fun openSettings()
        fun openProfileEdit()
        fun openChangeLanguage(lang: String)
        fun openAvatar(avatarid: String, premium: Boolean)
        fun updateScoreData(score: Score)

    }


}
