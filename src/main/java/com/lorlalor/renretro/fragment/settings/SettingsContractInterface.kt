/*
 * Defines the settings screen's view and presenter pair. The view calls Presenter methods when the
 * user acts, and the presenter answers by calling View commands for navigation, data display, exit
 * and close.
 */
package com.lorlalor.renretro.fragment.settings

import com.lorlalor.renretro.room.entity.User

/**
 * Interface Contract For Settings
 */
internal interface SettingsContractInterface {

  /**
   * Interface For Settings - View
   */
  interface View {
    fun openPassword()
    fun openLanguage(userLang: String)
    fun openPolicy()
    fun openSupport()
    /**
     * page is an identifier string that the presenter chooses.
     */
    fun openSubscribePage(page: String)
    fun updateViewData(user: User)
    fun openTransaction()

    fun onExit()
    fun close()
    fun initView()
  }

  /**
   * Interface For Settings - Presenter
   */
  interface Presenter {
    fun fetchUser()
    fun openLanguage()
    fun openPassword()
    fun openPolicy()
    fun openSupport()
    fun clickRenretroPlus()
    fun clickAddFriend()
    fun clickDoubleTime()
    fun clickGoldTransaction()
    fun exit()
    fun close()
  }
}
