/*
 * Defines how the profile-edit screen and its presenter talk: the view forwards edits and clicks,
 * and the presenter checks them and calls back nicknameRequest, bioRequest, showError or a
 * navigation method.
 */
package com.elratec.renretro.fragment.profileEdit

import android.content.Context

import com.renretro.biduilibrary.models.user.User

interface ProfileEditContractInterface{
    interface View{
        fun initView()
        fun updateViewData(user : User)

        fun nicknameRequest(nickname : String)
        fun bioRequest(bio : String)
        fun openAvatarFragment(avatarId: String, premium: Boolean)

        fun showSave(show : Boolean)
        /**
         * Receives the presenter's short code strings such as MINERROR, MAXERROR or BIOERROR.
         */
        fun showError(err : String)
        fun close()
    }
    interface Presenter{
        fun fetchUser()
        fun setNickname(nickname : String)
        fun setBio(bio : String)
        fun close()
        fun clickAvatar()
        fun clickEmail(context: Context, copy : String)
    }
}
