/*
 * Checks profile edits before handing them back to the view, which sends the request. Nicknames
 * must be 4 to 15 characters long. A bio may be empty or 3 to 141 characters long. A failed check
 * sends a code string to showError and ends the method. User and avatar data come from the shared
 * UserViewModel.userX, and nothing happens while it is null.
 */
package com.elratec.renretro.fragment.profileEdit

import android.content.Context

import com.elratec.renretro.extentions.copyToClipboard
import com.elratec.renretro.network.ApiRepository
import com.elratec.renretro.user.UserViewModel
import com.elratec.renretro.utils.Log

class ProfileEditPresenter(_view: ProfileEditContractInterface.View,val api:ApiRepository) :
    ProfileEditContractInterface.Presenter {
    private var view: ProfileEditContractInterface.View = _view

    init{
        _view.initView()
    }

    override fun setNickname(nickname: String) {
        // A 3-character nickname fails here with MINERROR. A 16-character one passes this check
        // and fails the next with MAXERROR.
        if(!isValidate(nickname)){
            view.showError("MINERROR")
            return
        }
        if(!isValidateMax(nickname)){
            view.showError("MAXERROR")
            return
        }
        Log.printRepostiry(nickname)
        view.nicknameRequest(nickname)
    }

    override fun setBio(bio: String) {
        // An empty bio passes; a bio of length 1 or 2 fails.
        if(bio.isNotEmpty() && bio.length < 3){
            view.showError("BIOERROR")
            return
        }

        // A bio of 141 characters passes and one of 142 fails. Both bio checks report the same
        // code.
        if(bio.length > 141){
            view.showError("BIOERROR")
            return
        }

         view.bioRequest(bio)
    }

    override fun close() {
        view.close()
    }

    override fun clickAvatar() {
        UserViewModel.userX?.let {user->
            view.openAvatarFragment(user.avatar._id,user.isPremium)
        }
    }

    override fun clickEmail(context: Context, copy: String) {
        context.copyToClipboard(copy)
    }

    override fun fetchUser() {
        UserViewModel.userX?.let {
            view.updateViewData(it)
        }
    }

    private fun isValidate(name:String):Boolean{
        // String.length counts UTF-16 code units, so some emoji count as two characters.
        return name.length >= 4
    }

    private fun isValidateMax(name:String):Boolean{
        return name.length<=15
    }
}
