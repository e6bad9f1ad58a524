/*
 * Defines the contract for the profile edit screen: the presenter validates nickname and bio input
 * and handles avatar and email taps, while the view issues the actual save requests, shows errors
 * and opens the avatar screen.
 */
package com.lorlalor.renretro.fragment.profileEdit

import android.content.Context

import com.lorlalor.renretro.room.entity.User

interface ProfileEditContractInterface {

    interface Presenter{
        fun setNickname(nickname: String)
        fun setBio(bio: String)
        fun close()
        fun fetchUser()
        fun clickAvatar()
        fun clickEmail(context: Context, copy: String)
    }

    interface View{
        fun nicknameRequest(nickname: String)
        fun bioRequest(bio: String)
        fun showSave(show: Boolean)
        fun showError(err: String)
        fun close()
        fun openAvatarFragment(avatarId: String, premium: Boolean)
        fun initView()
        fun updateViewData(user: User)

    }

}
