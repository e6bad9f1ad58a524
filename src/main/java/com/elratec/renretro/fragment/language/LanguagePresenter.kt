/*
 * Drives the language view: building the presenter calls initView, and close is passed straight to
 * the view.
 */
package com.elratec.renretro.fragment.language

import com.elratec.renretro.network.ApiRepository

class LanguagePresenter (_view: LanguageContractInterface.View, val api: ApiRepository): LanguageContractInterface.Presenter {
    private var view: LanguageContractInterface.View = _view

    /**
     * This runs on construction, so the view must already have its layout.
     */
    init {
        view.initView ()
    }

    override fun close() {
        view.close()
    }

    override fun updateLanguage(lang: String, isProfile: Boolean) {

    }
}
