/*
 * Connects the profile view to app state. Building the presenter sets up the view at once. Each
 * click handler reports an analytics event and then tells the view which screen to open. Language
 * and avatar data come from globalsX, and the score comes from UserObject, reaching the view only
 * when a score is present.
 */
package com.lorlalor.renretro.fragment.profile

import com.lorlalor.renretro.network.ApiRepository
import com.lorlalor.renretro.room.entity.User
import com.lorlalor.renretro.utils.BIDAppReporter
import com.lorlalor.renretro.utils.BIDPersistanceLayer
import com.lorlalor.renretro.utils.GlobalsX
import com.lorlalor.renretro.utils.Log
import com.lorlalor.renretro.utils.UserObject

class ProfilePresenter(_view: ProfileContractInterface.View,
                       val api: ApiRepository,
                       val persistanceLayer: BIDPersistanceLayer,
                       val globalsX: GlobalsX) : ProfileContractInterface.Presenter {
    private var view: ProfileContractInterface.View = _view
    private var user: User? = null

    /**
     * Runs while the presenter is being constructed, so the view passed in must already accept
     * initView calls at that point.
     */
    init {

        view.initView()
    }

    override fun fetchUser() {
        Log.v("PROFILE", "fetchUser")

    }

    override fun clickSettings() {
        BIDAppReporter.getInstance().reportclick_settings()
        view.openSettings()
    }

    override fun clickProfileEdit() {
        BIDAppReporter.getInstance().report_profile_edit_screen()

        view.openProfileEdit()
    }

    override fun clickChangeLanguage() {
        BIDAppReporter.getInstance().report_change_lang_profile()

        view.openChangeLanguage(globalsX.user!!.language)

    }

    override fun clickAvatar() {
        // The avatar id and premium flag are read from the user returned by getUserSync, which is
        // called again for each value.
        if (globalsX.getUserSync() != null)
            view.openAvatar(globalsX.getUserSync()!!.avatar.id, globalsX.getUserSync()!!.isPremium)
        else  {
            fetchUser()
            clickAvatar()
        }
    }

    override fun fetchScore() {
        val score = UserObject.score
        score?.let{
            view.updateScoreData(it)
        }
    }

    override fun fetchWithUser(user: User) {

        fetchScore()

    }


}
