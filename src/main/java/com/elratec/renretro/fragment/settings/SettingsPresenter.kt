/*
 * Sends settings actions on to the view and decides from the cached user's limits whether to open
 * subscription pages. The constructor calls initView and then fetchUser, which caches the user
 * taken from UserViewModel.getUserX. The language, friend and double-call actions do nothing until
 * that cache is set.
 */
package com.elratec.renretro.fragment.settings

import com.renretro.biduilibrary.models.user.User
import com.elratec.renretro.network.ApiRepository
import com.elratec.renretro.user.UserViewModel

class SettingsPresenter(
    private var view: SettingsContractInterface.View,
    val api: ApiRepository
) : SettingsContractInterface.Presenter {

    /**
     * Stays null when getUserX returned null, and every action that needs the user then silently
     * does nothing.
     */
    private var user: User? = null

    init {
        view.initView()

        fetchUser()
    }

    override fun close() = view.close()
    override fun fetchUser() {
        UserViewModel.getUserX()?.let {
            user = it
            view.updateViewData(it)
        }
    }
    override fun openLanguage() {
        user?.let {
            view.openLanguage(it.language)
        }
    }
    override fun clickRenretroPlus() = view.openSubscribePage("_FNFCallLimit")
    override fun openPassword() = view.openPassword()
    override fun openPolicy() = view.openPolicy()
    override fun openSupport() = view.openSupport()
    override fun clickAddFriend() {
        user?.let {
            // Only a count of exactly 0 opens the page; any other count does nothing.
            if (it.limits.availableFriendRequest == 0) {
                view.openSubscribePage("_FNFCallLimit")
            }
        }
    }
    override fun clickDoubleTime() {
        user?.let {
        // For example, a count of 3 opens the _FDTime page, and a count of 4 or more does nothing.
        if (it.limits.availableDoubleCall < 4) {
            view.openSubscribePage("_FDTime")
        }
        }
    }

    override fun clickGoldTransaction() = view.openTransaction()
}
