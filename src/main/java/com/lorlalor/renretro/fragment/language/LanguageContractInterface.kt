/*
 * Contracts between the language screen's fragment and presenter; the presenter drives view setup
 * and closing through View.
 */
package com.lorlalor.renretro.fragment.language

class LanguageContractInterface {
    interface View {
        fun backProfile()
        fun backSettings()
        fun close()
        fun initView()
        fun updateData()
    }

    interface Presenter {
        fun close()
        fun updateLanguage(lang: String, isProfile: Boolean)
    }
}
