/*
 * Groups the presenter and view contracts for the language screen as nested interfaces, with no
 * members of its own.
 */
package com.elratec.renretro.fragment.language

class LanguageContractInterface {

    interface Presenter {
        fun updateLanguage(lang: String, isProfile: Boolean)
        fun close()
    }

    interface View {
        fun initView()
        fun updateData()
        fun backSettings()
        fun backProfile()
        fun close()
    }

}
