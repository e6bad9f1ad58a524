/*
 * Forwards close requests to the view, and its init block calls view.initView() at construction,
 * so creating this presenter immediately sets up the view it is given.
 */
package com.lorlalor.renretro.fragment.language

import com.lorlalor.renretro.network.ApiRepository
import com.lorlalor.renretro.utils.GlobalsX

class LanguagePresenter constructor(_view: LanguageContractInterface.View,
                                    val api: ApiRepository, val globalsX: GlobalsX
) :
    LanguageContractInterface.Presenter {
    private var view: LanguageContractInterface.View = _view

    override fun close() {
        view.close()
    }

    override fun updateLanguage(lang: String, isProfile: Boolean) {
    }

    init {
        view.initView()
    }
}
