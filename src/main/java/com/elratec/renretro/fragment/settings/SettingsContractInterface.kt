/*
 * Declares the settings screen's contract, in which the presenter takes the user's actions and the
 * view shows the results. updateViewData carries the User to the view, and openSubscribePage takes
 * a page key string.
 */
package com.elratec.renretro.fragment.settings

import com.renretro.biduilibrary.models.user.User

interface SettingsContractInterface {

    interface Presenter {
        fun close()
        fun fetchUser()
        fun openLanguage()
        fun clickRenretroPlus()
        fun openPassword()
        fun openPolicy()
        fun openSupport()
        fun clickAddFriend()
        fun clickDoubleTime()
        fun clickGoldTransaction()
    }

    interface View {
        fun close()
        fun initView()
        fun openSubscribePage(page: String)
        fun updateViewData(user: User)
        fun openLanguage(userLang: String)
        fun openPassword()
        fun openPolicy()
        fun openSupport()
        fun openTransaction()
    }

}
