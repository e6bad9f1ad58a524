/*
 * Presenter for the settings screen that reads the current user from UserObject when it is built
 * and routes each action to a view command. Most actions forward directly. Language and the
 * subscribe-page prompts depend on the cached user, so they do nothing until fetchUser has found
 * one.
 */
package com.lorlalor.renretro.fragment.settings

import com.lorlalor.renretro.network.ApiRepository
import com.lorlalor.renretro.room.entity.User
import com.lorlalor.renretro.utils.GlobalsX
import com.lorlalor.renretro.utils.UserObject

/**
 * Settings Presenter
 *
 * @param _view SettingsView
 * @param api ApiRepository
 */
internal class SettingsPresenter(
    _view: SettingsContractInterface.View,
    val api: ApiRepository,
    val globals: GlobalsX
) : SettingsContractInterface.Presenter {

    private var view: SettingsContractInterface.View = _view
    /**
     * Stays null, and the view is not updated, while UserObject.getUser returns null.
     */
    private var user: User? = null

    init {
        view.initView()
        // Runs after initView so that updateViewData reaches a view that is already set up.
        fetchUser()
    }

    override fun fetchUser() {
        UserObject.getUser()?.let {
            this.user = it
            view.updateViewData(it)
        }
    }

    override fun openLanguage() {
        user?.let {
            view.openLanguage(it.language)
        }
    }

    override fun clickRenretroPlus() {
        view.openSubscribePage("_FNFCallLimit")
    }

    override fun close() {
        view.close()
    }

    override fun openPassword() {
        view.openPassword()
    }

    override fun openPolicy() {
        view.openPolicy()
    }

    override fun openSupport() {
        view.openSupport()
    }

    override fun clickAddFriend() {
        user?.let {
            // Only exactly 0 opens the page, and any other count does nothing.
            if (it.limits.availableFriendRequest == 0)
                view.openSubscribePage("_FNFCallLimit")
        }
    }

    override fun clickDoubleTime() {
        user?.let {
            // Opens the page for counts below 4: 3 opens it and 4 does not.
            if (it.limits.availableDoubleCall < 4)
                view.openSubscribePage("_FDTime")
        }
    }

    override fun clickGoldTransaction() {
        view.openTransaction()
    }

    override fun exit() {
        view.onExit()
    }
}
