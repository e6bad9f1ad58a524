/*
 * Presenter for the profile screen that turns clicks into view navigation. Settings, edit and
 * language clicks first record an analytics event. The language and avatar clicks read values from
 * the shared UserViewModel.userX. Score data is read from the cached UserObject.score. The
 * constructor calls initView on the view at once, so the view must be able to build its UI before
 * the presenter exists.
 */
package com.elratec.renretro.fragment.profile

import com.renretro.biduilibrary.models.user.User
import com.elratec.renretro.network.ApiRepository
import com.elratec.renretro.user.UserViewModel
import com.elratec.renretro.utils.BIDAppReporter
import com.elratec.renretro.utils.BIDPersistanceLayer
import com.elratec.renretro.utils.Log
import com.elratec.renretro.utils.UserObject

class ProfilePresenter(_view: ProfileContractInterface.View, val api : ApiRepository,val persistanceLayer: BIDPersistanceLayer) :
    ProfileContractInterface.Presenter {

    private var user : User? =null
    private var view: ProfileContractInterface.View = _view

    init {
        _view.initView()
    }

    override fun fetchUser() {
        Log.v("PROFILE","fetchUser")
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
        // The analytics event above is still recorded while userX is null, but no language screen
        // opens.
        UserViewModel.userX?.let {
            view.openChangeLanguage(it.language)
        }
    }

    override fun clickAvatar() {
       UserViewModel.userX?.let {
           view.openAvatar(it.avatar._id,it.isPremium)
       }
    }

    override fun fetchScore() {
        // Nothing reaches the view until a score has been cached.
        UserObject.score?.let {
            view.updateScoreData(it)
        }
    }

    override fun fetchWithUser(user: User) {
        fetchScore()

    }

}
